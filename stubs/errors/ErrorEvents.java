/* Stand-in for a bundled Digital Turbine Ignite internal renamed into the tree; called members only. */
package errors;

import com.digitalturbine.ignite.authenticator.events.com2_2;

/** An error event: the failure and the kind it is reported as. */
public final class ErrorEvents {
    public final Throwable error;
    public final com2_2 kind;

    private ErrorEvents(Throwable error, com2_2 kind) {
        this.error = error;
        this.kind = kind;
    }

    public static ErrorEvents wrap(Throwable error, com2_2 kind) {
        return new ErrorEvents(error, kind);
    }

    @Override
    public String toString() {
        return kind + ": " + error;
    }
}
