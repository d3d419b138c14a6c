/*
 * Process-wide initialization flag that starts false and is shared through a static AtomicBoolean.
 */
package io.bidmachine;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GlobalFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
