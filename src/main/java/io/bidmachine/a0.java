/*
 * Log formatter that builds text through the parent's protected_ and checks the shared b0_2
 * instance's catch_ flag on every message.
 */
package io.bidmachine;

import provider.ValueProvider;

// Prefixes log messages while test mode is on
public final class a0 extends io.ktor.client.engine.lpt2 {

    public a0(int flags) {
        super(flags);
    }

    @Override
    public final String protected_(Object tag, String msg, ValueProvider messageFactory, Throwable throwable) {
        String message = super.protected_(tag, msg, messageFactory, throwable);
        return b0_2.throws_().catch_ ? "(TEST MODE) ".concat(message) : message;
    }
}
