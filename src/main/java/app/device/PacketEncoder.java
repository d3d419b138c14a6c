/*
 * Encodes a byte frame of tagged fields and answers feature and field-visibility queries for a
 * device described by DeviceCapabilities. buildMessage writes a length-prefixed sequence: a
 * hide-buttons mask, temperature, voltage, a field holding either a zero byte or the current time,
 * and an optional text field. The two feature checks pick a preference key by matching the
 * capabilities' model name, then read that boolean through PrefsAccessor.
 */
package app.device;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import watchface.WatchElement;

public class PacketEncoder extends PacketBase {


    @Override
    public String getUrlSuffix() {
        return "";
    }

    public static final String
            FEATURE_KEY_A = BandProtocol.xorDecode(new byte[]{}, ""),

    FEATURE_KEY_B = BandProtocol.xorDecode(new byte[]{}, ""),

    FEATURE_KEY_C = BandProtocol.xorDecode(new byte[]{}, "");

    public PacketEncoder(DeviceCapabilities mu2Caps) {
        super(mu2Caps);
    }

    @Override
    public int getFieldVisibility(WatchElement element) {
        // visibility is decided by the element's ordinal
        switch (element.ordinal()) {
            // Hard-coded ordinals 0, 1, 18 and 24 return 1. This ties the result to WatchElement's
            // declaration order, so inserting or moving a constant there changes which elements
            // get 1.
            case 0:
            case 1:
            case 18:
            case 24:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public boolean isFeatureSupportedLegacy() {
        DeviceCapabilities deviceCapabilities = this.capabilities;
        try {

            // Model names are compared constant-first, so a null name falls through to false. A
            // null capabilities throws inside the try and is caught, also giving false, and the
            // first matching model decides the key.
            if (DeviceCapabilities.MODEL_A.equals(deviceCapabilities.getModelName())) {
                return PrefsAccessor.readBoolPref(FEATURE_KEY_A, false);
            }
            if (DeviceCapabilities.MODEL_B.equals(deviceCapabilities.getModelName())) {
                return PrefsAccessor.readBoolPref(FEATURE_KEY_B, false);
            }
            if (DeviceCapabilities.MODEL_C.equals(deviceCapabilities.getModelName())) {
                return PrefsAccessor.readBoolPref(FEATURE_KEY_C, false);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public boolean isFeatureSupported() {
        DeviceCapabilities deviceCapabilities = this.capabilities;
        try {

            // This is the same model-to-key lookup as isFeatureSupportedLegacy, with a false
            // default and any exception swallowed.
            if (DeviceCapabilities.MODEL_A.equals(deviceCapabilities.getModelName())) {
                return PrefsAccessor.readBoolPref(FEATURE_KEY_A, false);
            }
            if (DeviceCapabilities.MODEL_B.equals(deviceCapabilities.getModelName())) {
                return PrefsAccessor.readBoolPref(FEATURE_KEY_B, false);
            }
            if (DeviceCapabilities.MODEL_C.equals(deviceCapabilities.getModelName())) {
                return PrefsAccessor.readBoolPref(FEATURE_KEY_C, false);
            }
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public String getUrl() {
        return "https://watch-guide.example/".concat(getUrlSuffix());
    }

    @Override
    public final byte[] buildMessage(boolean text, int mode, String message, int temperatureDegrees, int voltage, boolean btnAllClock, boolean btnSetting, boolean btnSpeedTest, boolean btnCall, boolean btnCamera, boolean btnLookup, boolean btnMore) {
        // Mode 0 returns a fixed 13-byte frame in which 0x0B declares the 11 bytes that follow. It
        // writes 0x00 for both the time field and the text length, so neither the time nor the
        // message is sent in this mode.
        if (mode == 0) {
            return new byte[]{
                    0x0A, 0x0B, // total size
                    0x0A, 0x01, hideButtonsBitMask(text, btnAllClock, btnSetting, btnSpeedTest, btnCall,
                    btnCamera, btnLookup, btnMore),
                    0x10, (byte) temperatureDegrees,
                    0x18, (byte) voltage,
                    0x20, 0x00,
                    0x2A, 0x00
            };
        }
        byte[] PEDOMETER_FIELD;
        // Any one of the seven button flags set sends a single zero byte instead of the time. Only
        // when all seven are false is System.currentTimeMillis() passed to
        // FeatureSupport.encodeVarLong.
        if (btnAllClock || btnSetting || btnSpeedTest || btnCall || btnCamera || btnLookup || btnMore) {
            PEDOMETER_FIELD = new byte[]{0x00};
        } else {
            /* current time */
            long epoch = System.currentTimeMillis();
            PEDOMETER_FIELD = FeatureSupport.encodeVarLong(epoch);
        }
        byte[] TEXT_FIELD;
        // Null and empty messages are treated alike, and the text tag is then followed by a zero
        // length byte.
        if (message == null || message.isEmpty()) {
            TEXT_FIELD = null;
        } else {
            TEXT_FIELD = BaseWatchSupport.truncateUtf8(23, 23, message);
        }
        // The 10 counts the fixed bytes after the length: three for 0x0A, 0x01 and the mask, two
        // each for temperature and voltage, and one each for the 0x20 tag, the 0x2A tag and the
        // text length. For example, with a button set and no text, 10 + 1 = 11, and if
        // encodeVarInt(11) is one byte the buffer is 1 + 1 + 11 = 13.
        int byteSize = 10 + PEDOMETER_FIELD.length + (TEXT_FIELD == null ? 0 : TEXT_FIELD.length);
        byte[] lengthByte = FeatureSupport.encodeVarInt(byteSize);
        // Capacity equals the bytes written below, so adding a put without raising byteSize
        // overflows the buffer.
        ByteBuffer byteBuffer = ByteBuffer.allocate(1 + lengthByte.length + byteSize);
        byteBuffer.put((byte) 0x0A);
        byteBuffer.put(lengthByte);//total size
        byteBuffer.put((byte) 0x0A);
        byteBuffer.put((byte) 0x01);
        byteBuffer.put(hideButtonsBitMask(text, btnAllClock, btnSetting, btnSpeedTest, btnCall, btnCamera, btnLookup, btnMore));
        byteBuffer.put((byte) 0x10);
        byteBuffer.put((byte) temperatureDegrees);
        byteBuffer.put((byte) 0x18);
        byteBuffer.put((byte) voltage);
        byteBuffer.put((byte) 0x20);
        byteBuffer.put(PEDOMETER_FIELD);
        byteBuffer.put((byte) 0x2A);// text
        if (TEXT_FIELD != null) {
            // The text length is written as a single byte cast from the array length.
            byteBuffer.put((byte) TEXT_FIELD.length);
            byteBuffer.put(TEXT_FIELD);
        } else {
            byteBuffer.put((byte) 0x00);
        }
        // Sizing the result to position() and then flipping and reading copies exactly the written
        // bytes. The cast to Buffer calls flip through the base-class method, so the call links
        // even on runtimes whose ByteBuffer has no flip override of its own.
        byte[] result = new byte[byteBuffer.position()];
        ((Buffer) byteBuffer).flip();
        byteBuffer.get(result);
        return result;
    }
}
