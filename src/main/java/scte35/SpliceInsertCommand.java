/*
 * Holds the raw program splice PTS, the adjuster's value for it, and the splice event list wrapped
 * as unmodifiable.
 */
package scte35;

import j$.util.DesugarCollections;

import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
    public final long programSplicePlaybackPositionUs;
    public final long programSplicePts;
    public final List spliceEvents;

    /**
     * The parser passes the events, then the raw PTS, then the adjusted value, in this order.
     */
    public SpliceInsertCommand(List list, long programSplicePts, long programSplicePlaybackPositionUs) {
        this.programSplicePts = programSplicePts;
        this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
        this.spliceEvents = DesugarCollections.unmodifiableList(list);
    }

    /**
     * Omits spliceEvents, and puts an extra space after the second "=".
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SCTE-35 SpliceInsertCommand { programSplicePts=");
        sb.append(this.programSplicePts);
        sb.append(", programSplicePlaybackPositionUs= ");
        return sb.append(this.programSplicePlaybackPositionUs).append(" }").toString();
    }
}
