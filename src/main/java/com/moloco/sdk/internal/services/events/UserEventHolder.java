/*
 * Mutable holder whose public config field stays null until a caller assigns it.
 */
package com.moloco.sdk.internal.services.events;

public final class UserEventHolder {

    public UserEventConfig config;
}
