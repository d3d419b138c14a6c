/*
 * Labeled, bounded list of tag pairs tied to an event sink, with a timestamp field that starts at
 * zero.
 */
package com.moloco.sdk.config;

import com.appodeal.ads.adapters.iab.unified.EventSink;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EventTrace {

    @NotNull
    public static final EventTraceCompanion Companion = new EventTraceCompanion();

    public long timestamp;

    public final EventSink sink;

    public final ArrayList entries;

    public final String label;

    public EventTrace(String str, EventSink eventSink) {
        this.sink = eventSink;
        this.entries = new ArrayList();
        this.label = str;
    }

    public final void add(String name, String value) {
        // Keeps at most 10 pairs, each with a name and value of up to 50 characters, and drops any
        // others silently. While fewer than 10 entries exist, a null name or value throws.
        if (this.entries.size() >= 10 || name.length() > 50 || value.length() > 50) {
            return;
        }
        this.entries.add(new EventTag(name, value));
    }
}
