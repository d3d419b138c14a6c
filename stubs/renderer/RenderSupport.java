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

    /** Hands the ad's events to the actions while its state shows; nothing reaches them outside the SDK's composition. */
    public static void adEventsEffect(Object ad, Object state, slots.ActionSlot secondAction, slots.ActionSlot firstAction, androidx.compose.runtime.lpt3 composer, int changed) {
    }
}
