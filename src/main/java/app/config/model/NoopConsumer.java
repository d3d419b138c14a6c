package app.config.model;

import mediautil.Callback;

/**
 * The type field is never read here. A null or non-Message2 argument throws, and anything else is
 * ignored.
 */
public final class NoopConsumer implements Callback {
    public NoopConsumer(int arity) {
        this.type = arity;
    }

    public final int type;

    @Override
    public final void invoke(Object obj1) {
        Message2 message = (Message2) obj1;
        // Every event type only requires a non-null listener.
        message.getClass();
    }
}
