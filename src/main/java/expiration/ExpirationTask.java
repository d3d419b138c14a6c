package expiration;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A delayed task of an expiration timer; a scheduler marks it cancelled when the timer stops.
 */
public abstract class ExpirationTask implements Runnable {

    public final AtomicBoolean cancelled = new AtomicBoolean(false);
}
