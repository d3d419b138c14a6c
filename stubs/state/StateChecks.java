/* Stand-in for a minified Kotlin precondition helper (check) that the writer calls under this name; called members only. */
package state;

public final class StateChecks {
    private StateChecks() {
    }

    /** Fails with IllegalStateException when the state is not as required. */
    public static void check(boolean value) {
        if (!value) {
            throw new IllegalStateException("Check failed.");
        }
    }
}
