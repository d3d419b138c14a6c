/* Stand-in for a bundled Compose runtime internal (named so in the tree); called members only. */
package dispatch;

import java.util.List;

/** Gives the entries under a group (all of them for null). */
public interface Transport {
    List getChildren(Integer groupKey);
}
