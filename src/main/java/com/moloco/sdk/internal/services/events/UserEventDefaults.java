/*
 * Supplies a shared fallback config with both reporting and tracking switched off.
 */
package com.moloco.sdk.internal.services.events;

public abstract class UserEventDefaults {

    public static final UserEventConfig DEFAULT_CONFIG = new UserEventConfig("", "", false, false);
}
