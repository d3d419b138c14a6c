package app.media.seek;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IndexSeekMapTest {
    private final IndexSeekMap map =
            new IndexSeekMap(new long[] {1000, 2000, 3000}, new long[] {100, 200, 300}, 4000);

    @Test
    public void timeBetweenEntriesGivesTheEntriesAroundIt() {
        SeekPoints points = map.getSeekPoints(1500);
        assertEquals(new SeekPoint(1000, 100), points.first);
        assertEquals(new SeekPoint(2000, 200), points.second);
        // The leading entry added for a first position above 0 starts the file at time 0.
        assertEquals(new SeekPoint(0, 0), map.getSeekPoints(400).first);
        assertEquals(new SeekPoint(1000, 100), map.getSeekPoints(400).second);
    }

    @Test
    public void exactHitAndTimesPastTheLastEntryGiveOnePoint() {
        SeekPoints exact = map.getSeekPoints(2000);
        assertEquals(new SeekPoint(2000, 200), exact.first);
        assertEquals(exact.first, exact.second);
        SeekPoints late = map.getSeekPoints(9000);
        assertEquals(new SeekPoint(3000, 300), late.first);
        assertEquals(late.first, late.second);
        assertTrue(map.isSeekable());
    }

    @Test
    public void emptyIndexIsNotSeekable() {
        IndexSeekMap empty = new IndexSeekMap(new long[0], new long[0], 0);
        assertFalse(empty.isSeekable());
        assertEquals(SeekPoint.START, empty.getSeekPoints(5).first);
        assertEquals("[timeUs=0, position=0]", empty.getSeekPoints(5).second.toString());
    }
}
