package loadgate;

/**
 * Switch for finishing loads. enabled is read and written under LOCK; while it is off a finished
 * load is reported as failed.
 */
public final class LoadGate {
    private LoadGate() {
    }

    public static final Object LOCK = new Object();

    public static boolean enabled = true;
}
