package app.tasks2;

import events.ErrorEventSource;

/**
 * A lazy log entry of the waterfall loaders: the kind, the loader and a delay in milliseconds,
 * joined only when the logger asks for the text.
 */
public final class GpsRequestContinuation implements ErrorEventSource {
    public final Object target;
    public final long delayMs;
    public final int kind;

    public GpsRequestContinuation(Object target, long delayMs, int kind) {
        this.target = target;
        this.delayMs = delayMs;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        return this.kind + " (" + this.target + ", " + this.delayMs + " ms)";
    }
}
