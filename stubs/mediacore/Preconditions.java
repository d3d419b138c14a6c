/* Stand-in for a bundled Media3 internal (the player's Assertions; machine-made name); called members only. */
package mediacore;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws IllegalStateException when expression is false. */
    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
