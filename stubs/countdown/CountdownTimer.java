/* Stand-in for a bundled Moloco internal (named so in the tree); called members only. */
package countdown;

public final class CountdownTimer {
    private CountdownTimer() {
    }

    /** Shows the countdown; nothing is drawn here. */
    public static void render(Object countdown, Object seconds, Object total, androidx.compose.runtime.lpt3 composer, int changed) {
    }
}
