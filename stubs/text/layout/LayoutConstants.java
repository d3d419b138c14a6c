/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.layout;

public final class LayoutConstants {
    public static final WatchFileType DEFAULT = new WatchFileType();

    private LayoutConstants() {
    }
}
