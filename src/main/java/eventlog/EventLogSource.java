package eventlog;

import events.ErrorEventSource;

/**
 * The log line of an SDK event about to be sent, built only when the logger asks for it (the
 * error event's line is ads.tracking.ErrorEventLog). Kind 4 is a player's new audio session id (action), the event
 * it hands its listener set.
 */
public final class EventLogSource implements ErrorEventSource {
    public final int action;
    public final int kind;

    public EventLogSource(int action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return "Sending event to server - " + action;
    }
}
