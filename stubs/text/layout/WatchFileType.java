/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.layout;

/** The layout's line-break settings. */
public final class WatchFileType {
}
