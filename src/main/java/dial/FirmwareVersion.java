/*
 * Wraps the byte buffer held in the inherited extends_ field and reads firmware details from fixed
 * positions in it. isBitSet maps a flag number to a byte and a bit, and it returns the opposite
 * value for a few flags. getIcType and toVersionString both read from the same buffer, and setFlag
 * writes to it. The buffer comes from the string given to the first constructor, or directly from
 * the second.
 */
package dial;

import androidx.datastore.preferences.protobuf.lpt1;

import com.google.common.base.CharMatcher;

import hu.selronia.tibowa.ui.watch_face.BundleFactory;

public final class FirmwareVersion extends lpt1 {
    public FirmwareVersion(final String version) {
        // The size passed up is the length of the decoded version, but never less than 38; a
        // 20-entry result still gives 38.
        super(androidx.appcompat.app.Com1_2.try_(version).length >= 38
                        ? androidx.appcompat.app.Com1_2.try_(version).length : 38,
                androidx.appcompat.app.Com1_2.try_(version));
    }

    public void setFlag(final int bit, final boolean enabled) {
        byte[] configData = (byte[]) this.extends_;
        boolean val = enabled;
        // flag 8 is stored inverted
        if (bit == 8) {
            val = !enabled;
        }
        BundleFactory.setBit(configData, default_ - 1, bit, val);
    }

    public String toVersionString() {
        String version = null;
        if ((byte[]) extends_ != null) {
            // Each part has its leading zeros trimmed, so "000012" becomes "12". A patch of all
            // zeros ends up empty.
            String major = CharMatcher.is('0').trimLeadingFrom(default_(0, 6));
            String minor = CharMatcher.is('0').trimLeadingFrom(default_(14, 6));
            String patch = CharMatcher.is('0').trimLeadingFrom(default_(24, 4));
            // Only an empty minor is replaced, by "0000".
            version = major + "." + (minor.isEmpty() ? "0000" : minor) + "." + patch;
        }
        return version;
    }

    public boolean isBitSet(int bit) {
        byte[] data = (byte[]) extends_;
        boolean set = false;
        if (bit < 256) {
            // Flags 0 to 31 are counted backwards from byte 9. For example, flag 10 tests bit 2 of
            // data[8].
            if (data != null && bit <= 31 && (data[9 - bit / 8] & 0xff & 1 << bit % 8) > 0) {
                set = true;
            }
        } else if (bit < 512) {
            int offset = bit - 256;
            // Flags 256 to 303 are counted backwards from byte 37. For example, offset 47 reaches
            // data[32].
            if (data != null && offset <= 47 && (data[37 - offset / 8] & 0xff & 1 << offset % 8) > 0) {
                set = true;
            }
        } else {
            int offset = bit - 512;
            if (data != null && data.length >= 40) {
                int index = offset / 8;
                // byte 38 holds the number of extended flag bytes starting at byte 39
                if (index < data[38]) {
                    index += 39;
                    if (index < data.length && (data[index] & 1 << offset % 8) > 0) {
                        set = true;
                    }
                }
            }
        }
        // these flags are stored inverted
        if (bit != 18 && bit != 256 && bit != 294) {
            return set;
        }
        return !set;
    }

    public IcType getIcType() {
        // The checks run in a fixed order, and the first flag found set decides the result.
        if (isBitSet(27)) {
            return IcType.IC_568X;
        } else if (isBitSet(26)) {
            return IcType.IC_8773;
        } else if (isBitSet(15)) {
            return IcType.IC_6621;
        } else {
            return isBitSet(8) ? IcType.IC_8762C : IcType.IC_UNKNOWN;
        }
    }

    public FirmwareVersion(int size, byte[] data) {
        super(size, data);
    }
}
