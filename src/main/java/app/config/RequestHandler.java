package app.config;

/**
 * A request whose outcome is handed to its callback on the thread it was posted to: the state it
 * ended in, its result or error, and whether it was canceled before the callback could run.
 */
public class RequestHandler {
    public Callback callback;
    public volatile RequestState currentState = RequestState.Idle;
    public Object requestResult;
    public Object errorResult;
    public boolean delivered;

    public boolean isCanceled() {
        return currentState == RequestState.Canceled;
    }

    /** The outcome is being delivered: a request is delivered once. */
    public static void _access$100(RequestHandler handler) {
        handler.delivered = true;
    }

    /** Gets the request's result, or its error when it failed. */
    public interface Callback {
        void onSuccess(Object result);

        void onFailure(Object error);
    }
}
