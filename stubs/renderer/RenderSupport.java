/* Stand-in for a bundled Kotlin stdlib internal (machine-made name); called members only. */
package renderer;

/** Keeps a second error with the first. */
public final class RenderSupport {
    private RenderSupport() {
    }

    public static void addSuppressed(Throwable cause, Throwable suppressed) {
        if (cause != suppressed) {
            cause.addSuppressed(suppressed);
        }
    }
}
