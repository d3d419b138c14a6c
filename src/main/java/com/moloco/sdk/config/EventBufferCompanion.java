/*
 * Empty class held as the event buffer's static Companion field.
 */
package com.moloco.sdk.config;

public final class EventBufferCompanion {
}
