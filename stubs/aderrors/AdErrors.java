/* Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only. */
package aderrors;

/** A load failure: its message and cause. */
public final class AdErrors {
    public final String message;
    public final Throwable cause;

    public AdErrors(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public static AdErrors loadFailed(String message, Throwable cause) {
        return new AdErrors(message, cause);
    }
}
