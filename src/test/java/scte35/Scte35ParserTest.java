package scte35;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.model2.StampedValue;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import metadata.ParseResult;

import org.junit.Test;

public class Scte35ParserTest {

    /** Writes values of any bit width, most significant bit first. */
    private static final class Bits {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        int current;
        int count;

        Bits put(long value, int width) {
            for (int i = width - 1; i >= 0; i--) {
                current = current << 1 | (int) (value >> i & 1);
                if (++count == 8) {
                    out.write(current);
                    current = 0;
                    count = 0;
                }
            }
            return this;
        }

        byte[] bytes() {
            return out.toByteArray();
        }
    }

    /** splice_info_section header up to and including splice_command_type. */
    private static Bits section(long ptsAdjustment, int commandLength, int commandType) {
        return new Bits().put(0xFC, 8).put(0, 4).put(0, 12).put(0, 8).put(0, 7)
                .put(ptsAdjustment, 33).put(0, 8).put(0xFFF, 12)
                .put(commandLength, 12).put(commandType, 8);
    }

    private static StampedValue sample(long timeUs, long offsetUs) {
        StampedValue sample = new StampedValue(0);
        sample.baseTimestamp = timeUs;
        sample.timestamp = offsetUs;
        return sample;
    }

    private static ParseResult parse(Scte35Parser parser, StampedValue sample, byte[] data) {
        return parser.w(sample, ByteBuffer.wrap(data));
    }

    @Test
    public void spliceInsertGivesPtsAndPlaybackPosition() {
        byte[] data = section(0, 20, 5)
                .put(42, 32).put(0x7F, 8)           // event id, not cancelled
                .put(0xC0 | 0x0F, 8)                // out of network + program splice, not immediate
                .put(0xFE, 7).put(90000, 33)        // splice_time: specified, PTS 1 s
                .put(7, 16).put(1, 8).put(2, 8)     // unique program id, avail num, avails expected
                .bytes();

        ParseResult result = parse(new Scte35Parser(), sample(0, 0), data);

        assertEquals(1, result.length());
        SpliceInsertCommand command = (SpliceInsertCommand) result.get(0);
        assertEquals(90000, command.programSplicePts);
        assertEquals(1000000, command.programSplicePlaybackPositionUs);
        assertTrue(command.spliceEvents.isEmpty());
    }

    @Test
    public void componentSpliceKeepsOneEntryPerComponent() {
        byte[] data = section(0, 20, 5)
                .put(1, 32).put(0x7F, 8)
                .put(0x80 | 0x10, 8)                // component splice, immediate: no times
                .put(2, 8).put(1, 8).put(2, 8)      // two components, tags only
                .put(7, 16).put(1, 8).put(2, 8)
                .bytes();

        SpliceInsertCommand command = (SpliceInsertCommand) parse(new Scte35Parser(), sample(0, 0), data).get(0);

        assertEquals(2, command.spliceEvents.size());
        assertEquals(-9223372036854775807L, command.programSplicePts);
        assertEquals(-9223372036854775807L, command.programSplicePlaybackPositionUs);
    }

    @Test
    public void cancelledInsertReadsNoMoreFields() {
        byte[] data = section(0, 5, 5).put(9, 32).put(0xFF, 8).bytes();

        SpliceInsertCommand command = (SpliceInsertCommand) parse(new Scte35Parser(), sample(0, 0), data).get(0);

        assertEquals(-9223372036854775807L, command.programSplicePts);
        assertTrue(command.spliceEvents.isEmpty());
    }

    @Test
    public void timeSignalAddsAdjustmentAndWrapsAt33Bits() {
        byte[] data = section(2, 5, 6).put(0xFE, 7).put(0x1FFFFFFFFL, 33).bytes();

        ActivityRecord command = (ActivityRecord) parse(new Scte35Parser(), sample(0, 0), data).get(0);

        assertEquals(1, command.kind);
        assertEquals(1, command.first);
    }

    @Test
    public void commandTypesOtherThanTheKnownGiveNothing() {
        assertTrue(parse(new Scte35Parser(), sample(0, 0), section(0, 0, 0).bytes()).get(0) instanceof SpliceNullCommand);
        assertEquals(0, parse(new Scte35Parser(), sample(0, 0), section(0, 0, 7).bytes()).length());
    }

    @Test
    public void privateCommandSkipsItsPayload() {
        byte[] data = section(5, 8, 255).put(0x43554549L, 32).put(0xAABBCCDDL, 32).bytes();

        ActivityRecord command = (ActivityRecord) parse(new Scte35Parser(), sample(0, 0), data).get(0);

        assertEquals(0, command.kind);
        assertEquals(0x43554549L, command.first);
        assertEquals(5, command.second);
    }

    @Test
    public void adjusterIsKeptWhileTheSampleOffsetStaysTheSame() {
        Scte35Parser parser = new Scte35Parser();
        byte[] data = section(0, 0, 0).bytes();

        parse(parser, sample(1000, 0), data);
        Object first = parser.timestampAdjuster;
        parse(parser, sample(2000, 0), data);
        assertSame(first, parser.timestampAdjuster);
        parse(parser, sample(2000, 500), data);
        assertNotSame(first, parser.timestampAdjuster);
    }
}
