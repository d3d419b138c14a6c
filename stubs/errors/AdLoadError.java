/* Stand-in for a bundled ad SDK's load error (renamed package); called members only. */
package errors;

/** A failed ad load: what failed (kind), the network's error code and message. */
public class AdLoadError {
    public static final String LOAD_FAILED = "LOAD_FAILED";

    public final String kind;
    public final int code;
    public final String message;

    public AdLoadError(String kind, int code, String message) {
        this.kind = kind;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return kind + " " + code + ": " + message;
    }
}
