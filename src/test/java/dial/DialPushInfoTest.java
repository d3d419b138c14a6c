package dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class DialPushInfoTest {

    /** A watch with no IC flags: 2-byte dial numbers and versions, no components. */
    private static final FirmwareVersion PLAIN = new FirmwareVersion(new String(new char[76]).replace('\0', '0'));

    @Test
    public void parsesHeaderAndSpaces() {
        byte[] bytes = {
                0, 7, 0, 9,             // ui number, ui serial
                0, 3, 0, 5,             // dial number, bin version
                42, 2, 5,               // lcd, tool version 2.5
                2,                      // two spaces
                1, 1, 2, 0, 4, 2,       // type 1, dial 0x0102, version 4, size 2 x 32
                0, (byte) 0xFF, (byte) 0xFF, 0, 1, 1}; // type 0, empty slot, version 1, size 32
        DialPushInfo info = DialPushInfo.parse(PLAIN, bytes);

        assertEquals(7, info.getUiNum());
        assertEquals(9, info.getUiSerial());
        assertEquals(3, info.getCurrentDialNum());
        // The shown dial (position 0) supplies the version, over the header's 5.
        assertEquals(4, info.getCurrentBinVersion());
        assertEquals("2.5", info.getToolVersion());
        assertNull(info.getShape());
        assertEquals(2, info.dialSpaces.size());
        assertEquals(new DialSpace((byte) 1, 0x0102, 4, null, (byte) 0xA1, 64), info.dialSpaces.get(0));
        // An all-ones dial number is an empty slot; type 0 spaces get no flag.
        assertEquals(new DialSpace((byte) 0, -1, 1, null, (byte) 0, 32), info.dialSpaces.get(1));
    }

    @Test
    public void stopsAtSpaceWithTruncatedHeader() {
        byte[] bytes = {
                0, 7, 0, 9,             // ui number, ui serial
                0, 3, 0, 5,             // dial number, bin version
                42, 2, 5,               // lcd, tool version 2.5
                3,                      // three spaces announced
                1, 1, 2, 0, 4, 2,       // type 1, dial 0x0102, version 4, size 2 x 32
                0, (byte) 0xFF};        // type 0, then the data ends inside the dial number
        DialPushInfo info = DialPushInfo.parse(PLAIN, bytes);

        assertEquals(1, info.dialSpaces.size());
        assertEquals(new DialSpace((byte) 1, 0x0102, 4, null, (byte) 0xA1, 64), info.dialSpaces.get(0));
        assertEquals(4, info.getCurrentBinVersion());
    }
}
