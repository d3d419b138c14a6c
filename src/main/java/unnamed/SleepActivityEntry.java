package unnamed;

import hu.selronia.tibowa.db.SleepStage;

/**
 * One sleep phase of a night on the sleep screens: its stage, start and length (ms); sequence is
 * its place in the night, id its row.
 */
public class SleepActivityEntry {
    public long id;
    public int sequence;
    public long startTime;
    public long duration;
    public SleepStage type;

    public SleepStage getType() {
        return type;
    }
}
