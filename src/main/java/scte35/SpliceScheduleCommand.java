/*
 * Holds the per-event list the parser builds for command type 4, wrapped as unmodifiable.
 */
package scte35;

import j$.util.DesugarCollections;

import java.util.ArrayList;
import java.util.List;

public final class SpliceScheduleCommand extends SpliceCommand {
    public final List spliceEvents;

    public SpliceScheduleCommand(ArrayList arrayList) {
        this.spliceEvents = DesugarCollections.unmodifiableList(arrayList);
    }
}
