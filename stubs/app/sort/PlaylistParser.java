/* Stand-in for a bundled Media3 internal (an HLS playlist parser, named so in the tree); called members only. */
package app.sort;

import android.net.Uri;

import app.path.SleepRecord;
import playlist.FilterablePlaylist;

public interface PlaylistParser {
    FilterablePlaylist parsePlaylist(Uri uri, SleepRecord input);
}
