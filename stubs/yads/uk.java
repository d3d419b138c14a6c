package yads;

/**
 * Stand-in for a Yandex ads SDK internal (the SDK is not in the app): the controller that the
 * minifier's merged tasks (app.audio.AudioActionTask's last kind) hand a flag to. The program never
 * builds it, so the call refuses.
 */
public class uk {
    public void a(boolean flag) {
        throw new IllegalStateException("Yandex ads SDK is not in the app");
    }

    /** The SDK is not in the app: the message has nowhere to go. */
    public void b(String message) {
    }

    /** The SDK is not in the app: the request has nowhere to go. */
    public void b(yv0 request, ia0 listener) {
    }

    /** The SDK is not in the app: the error has nowhere to go. */
    public void c(Exception error) {
    }

    /** The SDK is not in the app: the error has nowhere to go. */
    public void d(Exception error) {
    }
}
