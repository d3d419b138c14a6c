package tracking;

/**
 * Argument checks of the main-thread dispatcher.
 */
public final class Transport {
    private Transport() {
    }

    /** A null task throws NullPointerException; removing tells which call was refused. */
    public static void validate(Object task, boolean removing) {
        if (task == null) {
            throw new NullPointerException(removing ? "task to remove is null" : "task to post is null");
        }
    }
}
