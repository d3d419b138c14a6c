/* Stand-in for a bundled Media3 internal (an HLS playlist parser factory, named so in the tree); called members only. */
package playlist;

import app.sort.PlaylistParser;

public interface ParserFactory {
    PlaylistParser createPlaylistParser();

    PlaylistParser createParser(BaseWatchSupport multivariant, PatternHolder previous);
}
