/* Stand-in for a bundled Media3 internal (an HLS multivariant playlist, named so in the tree); called members only. */
package playlist;

public class BaseWatchSupport {
    public static final BaseWatchSupport DEFAULT = new BaseWatchSupport();
}
