/*
 * AdEventBase event that carries a ChartboostError.Show and compares by that error's own equality.
 */
package app.ads2;

import com.chartboost.sdk.events.ChartboostError;

public final class ShowFailedEvent extends AdEventBase {

    public final ChartboostError.Show exception;

    public ShowFailedEvent(ChartboostError.Show exception) {
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof ShowFailedEvent) {
            ShowFailedEvent that = (ShowFailedEvent)o;
            // Calls equals on this event's exception directly, so a null exception throws
            // NullPointerException; hashCode has the same need.
            if (exception.equals(that.exception)) return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return exception.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text like ShowFailed(exception=...) using the error's toString.
        return "ShowFailed(exception=" + exception + ')';
    }
}
