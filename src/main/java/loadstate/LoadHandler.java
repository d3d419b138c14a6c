package loadstate;

/**
 * One pending load: complete() reports success to the callback, a failure goes to callback.fail.
 */
public final class LoadHandler {
    public final Callback callback;

    public LoadHandler(Callback callback) {
        this.callback = callback;
    }

    public void complete() {
        callback.succeed();
    }

    /** Hears the outcome of the load, once. */
    public interface Callback {
        void succeed();

        void fail(Throwable error);
    }
}
