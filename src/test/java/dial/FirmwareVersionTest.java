package dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FirmwareVersionTest {

    /** 38 bytes as hex, with the given hex digits written from digit offset on. */
    private static String hex(Object... offsetsAndDigits) {
        char[] digits = new char[76];
        java.util.Arrays.fill(digits, '0');
        for (int i = 0; i < offsetsAndDigits.length; i += 2) {
            String part = (String) offsetsAndDigits[i + 1];
            part.getChars(0, part.length(), digits, (Integer) offsetsAndDigits[i]);
        }
        return new String(digits);
    }

    @Test
    public void versionStringDropsLeadingZerosOfEachPart() {
        FirmwareVersion version = new FirmwareVersion(hex(0, "000012", 14, "000034", 24, "0005"));
        assertEquals("12.34.5", version.toVersionString());
    }

    @Test
    public void zeroMinorPrintsAsFourZeros() {
        FirmwareVersion version = new FirmwareVersion(hex(0, "000001", 24, "0002"));
        assertEquals("1.0000.2", version.toVersionString());
    }

    @Test
    public void icTypeFollowsTheFirstSetFlag() {
        // Bit 27 is byte 6, mask 1 << 3; bit 8 is byte 8, mask 1.
        FirmwareVersion version = new FirmwareVersion(hex(12, "08", 16, "01"));
        assertEquals(IcType.IC_568X, version.getIcType());
        assertEquals(IcType.IC_8762C, new FirmwareVersion(hex(16, "01")).getIcType());
        assertEquals(IcType.IC_UNKNOWN, new FirmwareVersion(hex()).getIcType());
    }

    @Test
    public void setFlagWritesTheBaseFlagsReadFrom256On() {
        FirmwareVersion version = new FirmwareVersion(hex());
        version.setFlag(5, true);
        assertTrue(version.isBitSet(256 + 5));
        version.setFlag(5, false);
        assertFalse(version.isBitSet(256 + 5));
        // Flag 8 is stored inverted.
        version.setFlag(8, true);
        assertFalse(version.isBitSet(256 + 8));
    }
}
