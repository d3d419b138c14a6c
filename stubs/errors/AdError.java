/* Stand-in for the bundled IAB MRAID/VAST library's error (renamed package); called members only. */
package errors;

/** An ad error: a numeric code and a message. */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static AdError withMessage(String message) {
        return new AdError(0, message);
    }

    public static AdError fromThrowable(String message, Throwable throwable) {
        return new AdError(0, message + ": " + throwable);
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
