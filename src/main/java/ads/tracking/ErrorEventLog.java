/*
 * Supplies a log message for an error event through get(), and the wording depends on kind.
 * EventSender uses kind 0 when it posts an error, and TrackingBase uses kind 1 when it dispatches
 * fatal error URLs.
 */
package ads.tracking;

import ads4.AdError2;

import events.ErrorEventSource;

public final class ErrorEventLog implements ErrorEventSource {

    public final AdError2 error;
    public final int action;

    public final int kind;


    public ErrorEventLog(int action, AdError2 error, int kind) {
        this.kind = kind;
        this.action = action;
        this.error = error;
    }

    @Override
    public final Object get() {
        // Kind 0 uses the error's string form, while any other kind reads error.code and
        // error.description directly.
        switch (this.kind) {
            case 0:
                return "Sending error event to server - " + this.action + ", error - " + this.error;
            default:
                return new StringBuilder().append("Dispatching error event to server - (").append(this.action).append("-").append(this.error.code).append(") - ")
                        .append(this.error.description).toString();
        }
    }
}
