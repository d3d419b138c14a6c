package io.bidmachine.analytics.internal.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;

import org.junit.Test;

/** The analytics log reader splits a logcat line into time stamp, level, tag and message. */
public class LogLineParserTest {

    private final LogLineParser parser = new LogLineParser();

    @Test
    public void parsesALogcatLine() throws Exception {
        LogLineParser.ParsedLine line = parser.parse("01-02 03:04:05.678 D/Tag( 123): hi there");
        assertEquals("Tag", line.getTag());
        assertEquals("D", line.getLevel());
        assertEquals("hi there", line.getMessage());
        Calendar expected = Calendar.getInstance();
        expected.clear();
        expected.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.JANUARY, 2, 3, 4, 5);
        expected.set(Calendar.MILLISECOND, 678);
        assertEquals(expected.getTimeInMillis(), line.getTimestamp());
    }

    @Test
    public void anImpossibleDateFallsBackToZero() throws Exception {
        assertEquals(0L, parser.parse("13-45 03:04:05.678 W/Tag(1): x").getTimestamp());
    }

    @Test
    public void otherLinesGiveNull() throws Exception {
        assertNull(parser.parse("--------- beginning of main"));
    }
}
