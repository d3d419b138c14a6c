/*
 * Decodes a device's info blob, a run of type-length-value units, into battery, binding, firmware,
 * identity, language and watchface fields. The blob comes as raw bytes or as Base64 text; both
 * constructors end in parse, which keeps the raw bytes for getBytes and getEncodedBytes. parse
 * walks the units once, setting a field per known type and building the firmware version from five
 * separate parts.
 */
package device;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.AppContext;
import app.device.MiBandSupport;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeviceInfo2 implements Serializable {
    private byte[] bytes;
    private int battery;
    private String displayingWatchfaceId;
    private int bindState;
    private String firmwareVersion;
    private String mac;
    private String id;
    private String type;
    private int protocolVersion;
    private byte[] features;
    private Language language;
    private List<Language> supportedLanguages;
    private int watchfaceVersion;
    private String serialNumber;

    /**
     * Only the text before the first comma is decoded. A string of nothing but commas splits into
     * an empty array, so parse is skipped and every field, the raw bytes included, stays unset.
     */
    public DeviceInfo2(@NonNull String base64) {
        String[] arr = base64.split(",");
        if (arr.length > 0) {
            byte[] bytes = android.util.Base64.decode(arr[0], android.util.Base64.DEFAULT);
            parse(bytes);
        }
    }

    /**
     * A null array is accepted: parse records it and returns without setting any other field.
     */
    public DeviceInfo2(@Nullable byte[] bytes) {
        parse(bytes);
    }

    /**
     * Writes each byte as two lowercase hex digits joined by colons, e.g. {0x0A, 0xFF} gives
     * "0a:ff"; masking with 0xFF stops a negative byte from printing as "ffffffff". Null or empty
     * input gives null.
     */
    public static String toColonHex(byte[] bytes) {
        if (bytes == null || bytes.length < 1) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            builder.append(hex).append(":");
        }
        if (builder.length() == 0) return "";
        return builder.substring(0, builder.length() - 1);
    }

    public final byte[] getBytes() {
        return bytes;
    }

    public final void parse(byte[] bytes) {
        // The bytes are stored before the null check so the raw accessors reflect the last input.
        // Fields set by an earlier call are not cleared.
        this.bytes = bytes;

        if (bytes == null) return;

        try {
            // A truncated unit makes parseUnits throw; the catch below logs it and no field is set
            // from this blob.
            ArrayList<ValueUnit> units = ValueUnit.parseUnits(bytes);
            // Firmware version parts, combined as V<v>R<r>T<t>H<h>B<b> once all are known
            String v = "";
            String r = "";
            String t = "";
            String h = "";
            String b = "";

            for (int i = 0; i < units.size(); i++) {
                ValueUnit unit = units.get(i);
                // Each data byte is written as a signed decimal and joined by dots, e.g. {1, 2, 3}
                // gives "1.2.3"; a byte above 0x7F prints as negative. Types 0x02 to 0x04 build
                // the R, T and H parts the same way.
                if (unit.type == 0x01 && unit.data != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < unit.data.length; j++) {
                        builder.append(unit.data[j]).append(".");
                    }
                    if (builder.length() > 0) {
                        v = builder.substring(0, builder.length() - 1);
                    }
                } else if (unit.type == 0x02 && unit.data != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < unit.data.length; j++) {
                        builder.append(unit.data[j]).append(".");
                    }
                    if (builder.length() > 0) {
                        r = builder.substring(0, builder.length() - 1);
                    }
                } else if (unit.type == 0x03 && unit.data != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < unit.data.length; j++) {
                        builder.append(unit.data[j]).append(".");
                    }
                    if (builder.length() > 0) {
                        t = builder.substring(0, builder.length() - 1);
                    }
                } else if (unit.type == 0x04 && unit.data != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int j = 0; j < unit.data.length; j++) {
                        builder.append(unit.data[j]).append(".");
                    }
                    if (builder.length() > 0) {
                        h = builder.substring(0, builder.length() - 1);
                    }
                } else if (unit.type == 0x05 && unit.data.length > 0) {
                    // Only the first byte is used, zero-padded to two digits, e.g. 7 gives "07".
                    b = String.format(Locale.ENGLISH, "%02d", unit.data[0]);
                } else if (unit.type == 0x0F) {
                    this.id = new String(unit.data, StandardCharsets.UTF_8);
                } else if (unit.type == 0x10 && unit.data != null) {
                    this.type = new String(unit.data, StandardCharsets.UTF_8);
                } else if (unit.type == 0x13) {
                    this.protocolVersion = com.bumptech.glide.com3_2.strictfp_(unit.data);
                } else if (unit.type == 0x14) {
                    this.watchfaceVersion = com.bumptech.glide.com3_2.strictfp_(unit.data);
                } else if (unit.type == 0x15) {
                    this.features = unit.data;
                } else if (unit.type == 0x16) {
                    // A unit with no data yields null here and leaves any earlier MAC in place;
                    // otherwise the result is upper-cased, e.g. "0A:FF".
                    String mac = toColonHex(unit.data);
                    if (mac != null) {
                        this.mac = mac.toUpperCase();
                    }
                } else if (unit.type == 0x17) {
                    this.bindState = com.bumptech.glide.com3_2.strictfp_(unit.data);
                } else if (unit.type == 0x18) {
                    int type = com.bumptech.glide.com3_2.strictfp_(unit.data);
                    // Codes that Language does not list map to Unknown.
                    this.language = Language.fromCode(type);
                } else if (unit.type == 0x19) {
                    ArrayList<Language> langs = new ArrayList<>();
                    if (unit.data != null) {
                        for (int o = 0; o < unit.data.length; o++) {
                            // Each code is a signed byte, so values 0x80 to 0xFF become negative
                            // and map to Unknown.
                            langs.add(Language.fromCode(unit.data[o]));
                        }
                    }
                    this.supportedLanguages = langs;
                } else if (unit.type == 0x1A) {
                    // trim also removes trailing NUL padding, as it strips every character at or
                    // below a space.
                    this.displayingWatchfaceId = new String(unit.data, StandardCharsets.UTF_8).trim();
                } else if (unit.type == 0x1B) {
                    this.battery = com.bumptech.glide.com3_2.strictfp_(unit.data);
                } else if (unit.type == 0x1C && unit.data != null) {
                    this.serialNumber = new String(unit.data, StandardCharsets.UTF_8);
                }

                // Checked after every unit, so the version is set as soon as all five parts have
                // been seen in any order, e.g. "V1.2R3T0H1B07"; if any part never appears the
                // version stays unset.
                if (!v.isEmpty() && !r.isEmpty() && !t.isEmpty() && !h.isEmpty() && !b.isEmpty()) {
                    this.firmwareVersion = "V" + v + "R" + r + "T" + t + "H" + h + "B" + b;
                }
            }
        } catch (Exception ex) {
            // The exception is logged and swallowed, so callers get an object holding only the
            // fields set before the failure.
            AppContext.instance.logError("DeviceInfo.init", ex);
        }
    }

    public final byte[] getFeatures() {
        return features;
    }

    public final String getEncodedBytes() {
        // NO_WRAP keeps the whole encoding on one line.
        return android.util.Base64.encodeToString(this.bytes, android.util.Base64.NO_WRAP);
    }

    @Override
    public final String toString() {
        return "DeviceInfo{" + "battery=" + battery + ", bindState=" + bindState + ", displayingWatchfaceId='" + displayingWatchfaceId + '\'' + ", features=" + MiBandSupport.bytesToHexList(features) + ", firmwareVersion='" + firmwareVersion + '\'' + ", id='" + id + '\'' + ", language=" + language + ", mac='" + mac + '\'' + ", protocolVersion=" + protocolVersion + ", supportedLanguages=" + supportedLanguages + ", type='" + type + '\'' + ", watchfaceVersion=" + watchfaceVersion + ", serialNumber=" + serialNumber + ", bytes=" + MiBandSupport.bytesToHexList(bytes) + '}';
    }
}
