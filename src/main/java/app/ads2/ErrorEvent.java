/*
 * Wraps a ChartboostError as a Helpers value, with equality, hash and text all taken from the
 * wrapped error.
 */
package app.ads2;

import com.chartboost.sdk.events.ChartboostError;

public final class ErrorEvent extends Helpers {

    public final ChartboostError exception;

    public ErrorEvent(ChartboostError exception) {
        this.exception = exception;
    }

    @Override
    public String toString() {
        return "Error(exception=" + this.exception + ')';
    }

    @Override
    public int hashCode() {
        // The error must not be null, since hashCode and equals both call methods on it.
        return this.exception.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ErrorEvent)) {
            return false;
        } else {
            ErrorEvent event = (ErrorEvent) other;
            return this.exception.equals(event.exception);
        }
    }
}
