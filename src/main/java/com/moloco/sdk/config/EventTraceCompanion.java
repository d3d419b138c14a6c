/*
 * Empty class held as the event trace's static Companion field.
 */
package com.moloco.sdk.config;

public final class EventTraceCompanion {
}
