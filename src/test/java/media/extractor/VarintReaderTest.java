package media.extractor;

import static org.junit.Assert.assertEquals;

import extractor.ExtractorInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * EBML varints as the Matroska role reads track numbers: the length comes from the first set bit,
 * the marker bit is dropped on request, and a varint longer than allowed is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VarintReaderTest {

    private static ExtractorInput input(int... bytes) {
        return new ExtractorInput() {
            int position;

            @Override
            public void readFully(byte[] target, int offset, int length) {
                readFully(target, offset, length, false);
            }

            @Override
            public boolean readFully(byte[] target, int offset, int length, boolean allowEndOfInput) {
                if (position >= bytes.length && allowEndOfInput) {
                    return false;
                }
                for (int i = 0; i < length; i++) {
                    target[offset + i] = (byte) bytes[position++];
                }
                return true;
            }

            @Override
            public void skipFully(int length) {
                position += length;
            }
        };
    }

    @Test
    public void readsLengthFromFirstSetBit() {
        VarintReader reader = new VarintReader();
        assertEquals(0x123, reader.readVarint(input(0x41, 0x23), false, true, 8));
        assertEquals(2, reader.varintLength);
        assertEquals(0x4123, reader.readVarint(input(0x41, 0x23), false, false, 8));
        assertEquals(1, reader.readVarint(input(0x81), false, true, 8));
    }

    @Test
    public void refusesTooLongAndEndsCleanly() {
        VarintReader reader = new VarintReader();
        assertEquals(-2, reader.readVarint(input(0x10, 0, 0, 0), false, true, 3));
        // the state is reset, so the next varint starts at its first byte
        assertEquals(5, reader.readVarint(input(0x85), false, true, 8));
        assertEquals(-1, reader.readVarint(input(), true, true, 8));
        assertEquals(0, reader.readVarint(input(0x00), false, true, 8));
    }
}
