package ble.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** The watch's sleep records: their stage by state, and their order (time, then state). */
public class SleepDataTest {

    @Test
    public void recordsSortByTimeThenStateAndKeepTheirStage() {
        List<SleepData> records = new ArrayList<>(Arrays.asList(
                new SleepData(2000L, 5), new SleepData(1000L, 6), new SleepData(1000L, 1)));
        Collections.sort(records);

        assertEquals(1, records.get(0).state);
        assertEquals(SleepStage.enter, records.get(0).stage);
        assertEquals(SleepStage.quit, records.get(1).stage);
        assertEquals(SleepStage.deep, records.get(2).stage);
        assertEquals(5, records.get(2).stage.getValue());
    }

    @Test
    public void unknownStateHasNoStageAndPrintsAsSummaryCode() {
        SleepData record = new SleepData(1000L, 42);

        assertNull(record.stage);
        assertEquals(42, record.state);
        assertEquals(true, record.toString().endsWith("e_sleep_node=8}"));
    }
}
