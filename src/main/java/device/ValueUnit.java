/*
 * One type-length-value entry; parseUnits splits a byte array into entries and serializeUnits
 * joins them back with a type and a length byte before each data block.
 */
package device;

import app.device.MiBandSupport;

import java.util.ArrayList;
import java.util.Arrays;

public final class ValueUnit {
    public int type;
    public int length;
    public byte[] data;

    public ValueUnit(int type, int length, int intValue) {
        this.type = type;
        this.length = length;
        this.data = com.bumptech.glide.com3_2.try_(intValue, length);
    }

    /**
     * length is kept apart from data; serializeUnits copies exactly length bytes, so data must
     * hold that many.
     */
    public ValueUnit(int type, int length, byte[] data) {
        this.type = type;
        this.length = length;
        this.data = data;
    }

    // Reads consecutive type-length-value entries: one type byte, one length byte, then the data
    public static ArrayList parseUnits(byte[] bytes) {
        ArrayList<ValueUnit> units = new ArrayList<>();
        for (int i = 0; i < bytes.length; ) {
            byte type = bytes[i];
            // Masking reads the length as 0 to 255; input ending on a type byte throws here.
            int length = bytes[i + 1] & 0xFF;
            // A declared length past the end is padded with zeros, e.g. length 5 with 2 bytes left
            // gives 3 trailing zeros.
            byte[] data = Arrays.copyOfRange(bytes, i + 2, i + 2 + length);
            units.add(new ValueUnit(type, length, data));
            i += (length + 2);
        }
        return units;
    }

    public static byte[] serializeUnits(ArrayList units) {
        // An empty list gives null, not an empty array.
        if (units.size() == 0) return null;

        int totalLength = units.size() * 2;
        for (int i = 0; i < units.size(); i++) {
            ValueUnit unit = (ValueUnit) units.get(i);
            totalLength += unit.length;
        }

        byte[] bytes = new byte[totalLength];
        for (int i = 0, bytesCount = 0; i < units.size(); i++) {
            ValueUnit unit = (ValueUnit) units.get(i);
            int type = unit.type;
            int length = unit.length;
            bytes[bytesCount] = (byte) type;
            // Casts keep only the low eight bits, so type and length must fit in one byte.
            bytes[bytesCount + 1] = (byte) length;
            System.arraycopy(unit.data, 0, bytes, bytesCount + 2, length);
            bytesCount += (length + 2);
        }
        return bytes;
    }

    @Override
    public final String toString() {
        return "ValueUnit{type=" + this.type + ", length=" + this.length + ", data=" + Arrays.toString(this.data) + ", " + MiBandSupport.bytesToHexList(this.data) + '}';
    }

    public ValueUnit() {}
}
