/*
 * Named, bounded list of tag pairs that starts at generation 1. add keeps at most 10 entries and
 * ignores pairs whose name or value is longer than 50 characters.
 */
package com.moloco.sdk.config;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EventBuffer {

    @NotNull
    public static final EventBufferCompanion Companion = new EventBufferCompanion();

    public final ArrayList entries;

    public final String name;

    public int generation;

    public EventBuffer(String str) {
        this.entries = new ArrayList();
        this.name = str;
        this.generation = 1;
    }

    public final void add(String name, String value) {
        // Rejected pairs are dropped without error; for example, an 11th pair or a 51-character
        // value is skipped.
        if (this.entries.size() >= 10 || name.length() > 50 || value.length() > 50) {
            return;
        }
        this.entries.add(new EventTag(name, value));
    }
}
