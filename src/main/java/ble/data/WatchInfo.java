/*
 * Decodes a watch's identity strings and integer settings from a protobuf message into public
 * fields. The string constructor Base64-decodes the text before the first comma and calls init.
 * init matches each full tag, field number and wire type together, against a fixed set and skips
 * the rest. hasData reports whether the last init kept its bytes, which happens only when they
 * were non-null and parsed without an exception. toString prints every parsed field but not the
 * raw bytes.
 */
package ble.data;

import android.util.Base64;
import app.device.AppContext;

import com.google.protobuf.CodedInputStream;

public final class WatchInfo {
    public String firmwareVersion;
    public String customFirmwareVersion;
    public String bleMacAddr;
    public long agpsUpdateTimestamp;
    public int lcdFullW;
    public int lcdFullH;
    public int lcdFullType;
    public int lcdPreviewW;
    public int lcdPreviewH;
    public int lcdPixelType;
    public int lcdPreviewRadius;
    public int maxWatchSize;
    public int numOfAlarmSupported;
    public int numOfScheduleSupported;
    public int notSupportSn;
    public String userId;
    public String watchId;
    public String watchType;
    public int projSettings;
    public int isWaitForBinding;
    /**
     * Stays null until tag 32 is read. A read value of 0 or below gives bound; anything above
     * gives unbound.
     */
    public BindingState bindingInfo;
    /**
     * The caller's array from the last init call, not a copy. It is null before init and after a
     * failed parse.
     */
    public byte[] rawData;

    public WatchInfo() {

    }

    /**
     * Only the part before the first comma is Base64-decoded and parsed. A null
     * dataValue throws NullPointerException.
     */
    public WatchInfo(String dataValue) {
        // A comma-only string splits into zero parts, so init is skipped and hasData stays false.
        String [] key=dataValue.split(",");
        if (key.length>0){
            // Malformed Base64 throws IllegalArgumentException here, outside init's catch.
            init(Base64.decode(key[0], Base64.DEFAULT));
        }
    }

    // Parses the protobuf-encoded watch info, switching on the raw tag; on failure the raw bytes are cleared.
    public final void init(byte[] bytes){
        this.rawData = bytes;
        if (bytes != null){
            try {
                CodedInputStream is = CodedInputStream.newInstance(bytes);
                while(!is.isAtEnd()) {
                    int T = is.readTag();
                    if (T == 0){
                        break;
                    }
                    // Unlike in BleFeatures, the full tag (field << 3 | wire type) is matched
                    // here, so a known field sent with another wire type reaches default and is
                    // skipped.
                    switch (T) {
                        // Tag 10 is field 1 with wire type 2, a length-prefixed string.
                        case 10:
                            // readStringRequireUtf8 throws on invalid UTF-8, which ends parsing
                            // through the catch below.
                            watchId = is.readStringRequireUtf8();
                            break;
                        case 18:
                            watchType = is.readStringRequireUtf8();
                            break;
                        case 26:
                            firmwareVersion = is.readStringRequireUtf8();
                            break;
                        case 32:
                            // readEnum returns a signed int, so a negative value also maps to
                            // bound.
                            bindingInfo = is.readEnum() <= 0 ? BindingState.bound : BindingState.unbound;
                            break;
                        case 42:
                            userId = is.readStringRequireUtf8();
                            break;
                        case 48:
                            agpsUpdateTimestamp = is.readUInt32();
                            break;
                        case 58:
                            bleMacAddr = is.readStringRequireUtf8();
                            break;
                        case 64:
                            isWaitForBinding = is.readUInt32();
                            break;
                        case 72:
                            projSettings = is.readUInt32();
                            break;
                        case 80:
                            lcdFullW = is.readUInt32();
                            break;
                        case 88:
                            lcdFullH = is.readUInt32();
                            break;
                        case 96:
                            lcdFullType = is.readUInt32();
                            break;
                        case 104:
                            lcdPreviewW = is.readUInt32();
                            break;
                        case 112:
                            lcdPreviewH = is.readUInt32();
                            break;
                        case 120:
                            lcdPreviewRadius = is.readUInt32();
                            break;
                        // Tag 128 is field 16 as a varint, the first tag here that takes two bytes
                        // (80 01).
                        case 128:
                            notSupportSn = is.readUInt32();
                            break;
                        case 136:
                            maxWatchSize = is.readUInt32();
                            break;
                        case 144:
                            lcdPixelType = is.readUInt32();
                            break;
                        case 152:
                            numOfAlarmSupported = is.readUInt32();
                            break;
                        case 160:
                            numOfScheduleSupported = is.readUInt32();
                            break;
                        // Tag 170 is field 21 with wire type 2: 21 << 3 = 168, plus 2, encoded as
                        // AA 01.
                        case 170:
                            customFirmwareVersion = is.readStringRequireUtf8();
                            break;
                        default:
                            // skipField uses the wire type in T to step over the value, which
                            // keeps the stream aligned on the next tag.
                            is.skipField(T);
                    }
                }
            } catch (Exception e){
                // Fields already read keep their values, so after a failure some fields may be set
                // while hasData returns false.
                this.rawData = null;
                AppContext.INSTANCE.logError("EABleWatchInfo.init() ", e);
            }
        }
    }

    /**
     * True after any non-null array parsed without an exception, even one with no recognised tags.
     * False before init, after init(null) and after a failed parse.
     */
    public final boolean hasData() {
        return rawData != null;
    }

    @Override
    public final String toString() {
        // Strings print inside single quotes, so an unread string shows as 'null'. rawData is left
        // out.
        return "EABleWatchInfo{" +
                "agps_update_timestamp=" + agpsUpdateTimestamp +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", custom_firmware_version='" + customFirmwareVersion + '\'' +
                ", ble_mac_addr='" + bleMacAddr + '\'' +
                ", lcd_full_w=" + lcdFullW +
                ", lcd_full_h=" + lcdFullH +
                ", lcd_full_type=" + lcdFullType +
                ", lcd_preview_w=" + lcdPreviewW +
                ", lcd_preview_h=" + lcdPreviewH +
                ", lcd_pixel_type=" + lcdPixelType +
                ", lcd_preview_radius=" + lcdPreviewRadius +
                ", max_watch_size=" + maxWatchSize +
                ", num_of_alarm_supported=" + numOfAlarmSupported +
                ", num_of_schedule_supported=" + numOfScheduleSupported +
                ", not_support_sn=" + notSupportSn +
                ", userId='" + userId + '\'' +
                ", watchId='" + watchId + '\'' +
                ", watchType='" + watchType + '\'' +
                ", proj_settings=" + projSettings +
                ", is_wait_for_binding=" + isWaitForBinding +
                ", bindingInfo=" + bindingInfo +
                '}';
    }
}
