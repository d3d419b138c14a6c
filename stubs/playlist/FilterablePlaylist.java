/* Stand-in for a bundled Media3 internal (a playlist that stream keys can filter, named so in the tree); called members only. */
package playlist;

import java.util.List;

public interface FilterablePlaylist {
    /** The playlist kept to the streams the keys name. */
    Object copy(List streamKeys);
}
