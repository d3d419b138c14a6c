/*
 * Holds one sleep sample: a timestamp and an integer state, mapped to a SleepStage at
 * construction. Samples order by timestamp, then by state.
 */
package ble.data;

public final class SleepData implements Comparable {
    public final long timestamp;
    public final int state;
    public final SleepStage stage;

    public SleepData(long timestamp, int state) {
        this.timestamp = timestamp;
        this.state = state;

        SleepStage stage = null;
        // Codes 0 through 8 map to the nine stages in order; any other code leaves stage null.
        stage = switch (state) {
            case 0 -> SleepStage.activity;
            case 1 -> SleepStage.enter;
            case 2 -> SleepStage.wake;
            case 3 -> SleepStage.rem;
            case 4 -> SleepStage.light;
            case 5 -> SleepStage.deep;
            case 6 -> SleepStage.quit;
            case 7 -> SleepStage.unknown;
            case 8 -> SleepStage.summary;
            default -> null;
        };

        this.stage = stage;
    }

    @Override
    public final int compareTo(Object another) {
        if(another == null) return 0;

        int timestampComp = Long.compare(timestamp, ((SleepData)another).timestamp);

        // Equal timestamps fall back to state, so at the same instant state 1 sorts before state
        // 4.
        return timestampComp == 0 ? Long.compare(state, ((SleepData)another).state) : timestampComp;
    }

    @Override
    public final String toString() {
        // The %t conversions read the long as milliseconds since the epoch in the default time
        // zone. A null stage prints as 8.
        return "EABleSleepData{" +
                "time_stamp=" + String.format("%1$tY.%1$tm.%1$td %1$tH:%1$tM:%1$tS:%1$tL", timestamp) +
                ", e_sleep_node=" + (stage != null ? stage.getValue() : 8) +
                '}';
    }
}
