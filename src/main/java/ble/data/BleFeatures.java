/*
 * Decodes a device's feature list from a protobuf message into one public int per feature, which
 * callers read directly. The string constructor takes the text before the first comma,
 * Base64-decodes it and hands the bytes to init. The no-argument constructor leaves every flag at
 * 0 and bytes null until init is called. init walks the message tag by tag, maps field numbers 1
 * to 71 onto the flags in their declared order and skips any other number. toString lists every
 * flag under a snake_case label, followed by the raw bytes.
 */
package ble.data;

import android.util.Base64;
import app.device.AppContext;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.util.Arrays;

public final class BleFeatures {
    /**
     * Flags are declared in field-number order, 1 here through 71 on muslimTimestampSupport,
     * matching the cases in init. A feature absent from the message keeps 0.
     */
    public int hr_warning;
    public int hr_monitoring;
    public int rhr_monitoring;
    public int blood_pressure_monitoring;
    public int pressure_monitoring;
    public int sleepMonitoring;
    public int weatherSettings;
    public int gesturesWakeUpSettings;
    public int vibrationModeSettings;
    public int wearingModeSettings;
    public int incomingCallReminder;
    public int missedCallReminder;
    public int smsReminder;
    public int mailReminder;
    public int goalAchievementReminder;
    public int scheduleSetting;
    public int alarmSettings;
    public int appPushSettings;
    public int sedentaryMonitoring;
    public int disturbSetting;
    public int menuSettings;
    public int habitTrackerSettings;
    public int habitTrackerColorSettings;
    public int unitSettings;
    public int baseCaloriesSettings;
    public int menstrualSetting;
    public int phoneContact;
    public int ringtoneSupport;
    public int gpsSetting;
    public int temperatureMonitoring;
    public int smartSportsSetting;
    public int monitorReminder;
    public int btOneKeyConnect;
    public int weatherAir;
    public int findWatch;
    public int supportAppSport;
    public int supportAppDetection;
    public int supportOnlyGetBigData;
    public int sleepBloodOxygenMonitorSetting;
    public int stressMonitorSetting;
    public int sendRealTimeDataSetting;
    public int reminderAllInAndReplaceTypeSetting;
    public int vibrateIntensitySetting;
    public int appLaunchScreenSport;
    public int menstrualReminder;
    public int supportAppDetectionHr;
    public int supportAppDetectionSqO2;
    public int supportAppDetectionStress;
    public int wfDelete;
    public int hrSportWarning;
    public int ContactSos;
    public int hrDataSeparation;
    public int supportMileePaceData;
    public int scheduleSettingUser;
    public int supportBtOps;
    public int supportUserMsg;
    public int supportOvulationDay;
    public int stressMonitorInterval;
    public int appSwNum128bytes;
    public int supportUserLogBin;
    public int supportGetBtMac;
    public int supportHomeZone;
    public int supportStocks;
    public int supportPwd;
    public int supportTemplateBody;
    public int supportTemplateEnvironment;
    public int supportAppSportSupport;
    public int musicOtaSupport;
    public int hrMaxMinShowSupport;
    public int muslimDirTimeSupport;
    /**
     * Field 71 is the highest number init recognises; any larger number is skipped and changes
     * nothing on this object.
     */
    public int muslimTimestampSupport;
    /**
     * The array last passed to init, kept even when it holds no known field. It is null before any
     * init, after init(null) and after a failed parse.
     */
    public byte[] bytes;

    /**
     * Every flag starts at 0 and bytes at null; call init to fill them.
     */
    public BleFeatures() {

    }

    /**
     * Only the part of dataValue before the first comma is used, Base64-decoded and
     * passed to init; later parts are ignored. A null dataValue throws NullPointerException.
     */
    public BleFeatures(String dataValue) {
        // split drops trailing empty parts, so a string made only of commas yields zero parts and
        // init is never called, leaving bytes null.
        String [] key=dataValue.split(",");
        if (key.length>0){
            // Base64.decode throws IllegalArgumentException on malformed input. That happens
            // before init runs, so init's catch does not cover it and the constructor itself
            // throws.
            init(Base64.decode(key[0], Base64.DEFAULT));
        }

    }

    // Parses the protobuf-encoded feature flags; on failure the raw bytes are cleared.
    public final void init(byte[] bytes){
        // The array is stored before parsing and is the caller's own reference, not a copy, so
        // later changes by the caller show up in bytes and in toString.
        this.bytes = bytes;
        // A null array skips parsing entirely, so every flag keeps whatever value it already had.
        if (bytes != null){
            // The try wraps the whole loop, so one bad field ends parsing for every field after
            // it.
            try {
                CodedInputStream is = CodedInputStream.newInstance(bytes);
                // Each pass reads one tag and then consumes exactly that field's value, which
                // keeps the stream aligned on the next tag. A repeated field number simply
                // overwrites the earlier value.
                while(!is.isAtEnd()) {
                    // A tag packs the field number and wire type as (number << 3) | type, so
                    // varint field 1 has tag 8.
                    int T = is.readTag();
                    // readTag returns 0 at end of input; stopping here keeps a 0 from being
                    // treated as a field tag.
                    if (T == 0){
                        break;
                    }

                    // getTagFieldNumber drops the low three wire-type bits, so tag 0x08 gives
                    // field 1 and tag 0x10 gives field 2. The field number alone picks the target
                    // flag.
                    switch (WireFormat.getTagFieldNumber(T)) {
                        // Field 1 arrives as the tag byte 0x08 followed by its varint, so the
                        // bytes 08 01 set hr_warning to 1.
                        case 1:
                            // readUInt32 returns the varint as an int, so a value above 2147483647
                            // is stored as a negative number.
                            hr_warning = is.readUInt32();
                            break;
                        // Field 2 has tag 0x10, so the message 08 01 10 00 sets hr_warning to 1
                        // and hr_monitoring to 0.
                        case 2:
                            hr_monitoring = is.readUInt32();
                            break;
                        case 3:
                            rhr_monitoring = is.readUInt32();
                            break;
                        case 4:
                            blood_pressure_monitoring = is.readUInt32();
                            break;
                        case 5:
                            pressure_monitoring = is.readUInt32();
                            break;
                        case 6:
                            sleepMonitoring = is.readUInt32();
                            break;
                        case 7:
                            weatherSettings = is.readUInt32();
                            break;
                        case 8:
                            gesturesWakeUpSettings = is.readUInt32();
                            break;
                        case 9:
                            vibrationModeSettings = is.readUInt32();
                            break;
                        case 10:
                            wearingModeSettings = is.readUInt32();
                            break;
                        case 11:
                            incomingCallReminder = is.readUInt32();
                            break;
                        case 12:
                            missedCallReminder = is.readUInt32();
                            break;
                        case 13:
                            smsReminder = is.readUInt32();
                            break;
                        case 14:
                            mailReminder = is.readUInt32();
                            break;
                        // Field 15 is the last varint field whose tag fits in one byte: 15 << 3 =
                        // 120, which is 0x78.
                        case 15:
                            goalAchievementReminder = is.readUInt32();
                            break;
                        // From field 16 on, the tag needs two bytes: 16 << 3 = 128, encoded as 80
                        // 01.
                        case 16:
                            scheduleSetting = is.readUInt32();
                            break;
                        case 17:
                            alarmSettings = is.readUInt32();
                            break;
                        case 18:
                            appPushSettings = is.readUInt32();
                            break;
                        case 19:
                            sedentaryMonitoring = is.readUInt32();
                            break;
                        case 20:
                            disturbSetting = is.readUInt32();
                            break;
                        case 21:
                            menuSettings = is.readUInt32();
                            break;
                        case 22:
                            habitTrackerSettings = is.readUInt32();
                            break;
                        case 23:
                            habitTrackerColorSettings = is.readUInt32();
                            break;
                        case 24:
                            unitSettings = is.readUInt32();
                            break;
                        case 25:
                            baseCaloriesSettings = is.readUInt32();
                            break;
                        case 26:
                            menstrualSetting = is.readUInt32();
                            break;
                        case 27:
                            phoneContact = is.readUInt32();
                            break;
                        case 28:
                            ringtoneSupport = is.readUInt32();
                            break;
                        case 29:
                            gpsSetting = is.readUInt32();
                            break;
                        case 30:
                            temperatureMonitoring = is.readUInt32();
                            break;
                        case 31:
                            smartSportsSetting = is.readUInt32();
                            break;
                        // Field 32 has tag 256, encoded as 80 02.
                        case 32:
                            monitorReminder = is.readUInt32();
                            break;
                        case 33:
                            btOneKeyConnect = is.readUInt32();
                            break;
                        case 34:
                            weatherAir = is.readUInt32();
                            break;
                        case 35:
                            findWatch = is.readUInt32();
                            break;
                        case 36:
                            supportAppSport = is.readUInt32();
                            break;
                        case 37:
                            supportAppDetection = is.readUInt32();
                            break;
                        case 38:
                            supportOnlyGetBigData = is.readUInt32();
                            break;
                        case 39:
                            sleepBloodOxygenMonitorSetting = is.readUInt32();
                            break;
                        case 40:
                            stressMonitorSetting = is.readUInt32();
                            break;
                        case 41:
                            sendRealTimeDataSetting = is.readUInt32();
                            break;
                        case 42:
                            reminderAllInAndReplaceTypeSetting = is.readUInt32();
                            break;
                        case 43:
                            vibrateIntensitySetting = is.readUInt32();
                            break;
                        case 44:
                            appLaunchScreenSport = is.readUInt32();
                            break;
                        case 45:
                            menstrualReminder = is.readUInt32();
                            break;
                        case 46:
                            supportAppDetectionHr = is.readUInt32();
                            break;
                        case 47:
                            supportAppDetectionSqO2 = is.readUInt32();
                            break;
                        case 48:
                            supportAppDetectionStress = is.readUInt32();
                            break;
                        case 49:
                            wfDelete = is.readUInt32();
                            break;
                        // Field 50 has tag 400, encoded as 90 03: the low seven bits are 400 - 384
                        // = 16, which becomes 0x90 with the continuation bit set, and 400 >> 7 =
                        // 3.
                        case 50:
                            hrSportWarning = is.readUInt32();
                            break;
                        case 51:
                            ContactSos = is.readUInt32();
                            break;
                        case 52:
                            hrDataSeparation = is.readUInt32();
                            break;
                        case 53:
                            supportMileePaceData = is.readUInt32();
                            break;
                        case 54:
                            scheduleSettingUser = is.readUInt32();
                            break;
                        case 55:
                            supportBtOps = is.readUInt32();
                            break;
                        case 56:
                            supportUserMsg = is.readUInt32();
                            break;
                        case 57:
                            supportOvulationDay = is.readUInt32();
                            break;
                        case 58:
                            stressMonitorInterval = is.readUInt32();
                            break;
                        case 59:
                            appSwNum128bytes = is.readUInt32();
                            break;
                        case 60:
                            supportUserLogBin = is.readUInt32();
                            break;
                        case 61:
                            supportGetBtMac = is.readUInt32();
                            break;
                        case 62:
                            supportHomeZone = is.readUInt32();
                            break;
                        case 63:
                            supportStocks = is.readUInt32();
                            break;
                        // Field 64 has tag 512, encoded as 80 04. Every field number from 16
                        // through 2047 takes two tag bytes.
                        case 64:
                            supportPwd = is.readUInt32();
                            break;
                        case 65:
                            supportTemplateBody = is.readUInt32();
                            break;
                        case 66:
                            supportTemplateEnvironment = is.readUInt32();
                            break;
                        case 67:
                            supportAppSportSupport = is.readUInt32();
                            break;
                        case 68:
                            musicOtaSupport = is.readUInt32();
                            break;
                        case 69:
                            hrMaxMinShowSupport = is.readUInt32();
                            break;
                        case 70:
                            muslimDirTimeSupport = is.readUInt32();
                            break;
                        // Field 71, the last known number, has tag 568, encoded as B8 04: 568 &
                        // 0x7F = 0x38 plus the continuation bit gives 0xB8, then 568 >> 7 = 4.
                        case 71:
                            muslimTimestampSupport = is.readUInt32();
                            break;
                        default:
                            // skipField reads the wire type from the full tag T to step over the
                            // value, so an unknown field of any wire type leaves the stream
                            // aligned. For example, field 72 sent as C0 04 05 is passed over.
                            is.skipField(T);
                    }
                }
            } catch (Exception e){
                // Flags read before the failure keep their values, so a truncated message can
                // leave some flags set while bytes is null. A null bytes field is the only sign of
                // the failure left on this object.
                this.bytes = null;
                // The exception is handed to AppContext's logError under the label
                // EABleFeatures.init() and is not rethrown, so callers get no exception from a
                // parse failure.
                AppContext.INSTANCE.logError("EABleFeatures.init()", e);
            }


        }
    }

    /**
     * Flags are listed in alphabetical order of their snake_case labels, not in field order. The
     * raw bytes follow as signed decimals through Arrays.toString, which prints null when bytes is
     * null.
     */
    @Override
    public final String toString() {
        return "EABleFeatures{" +
                "alarm_settings=" + alarmSettings +
                ", app_launch_screen_sport=" + appLaunchScreenSport +
                ", app_push_settings=" + appPushSettings +
                ", app_sw_num128bytes=" + appSwNum128bytes +
                ", base_calories_settings=" + baseCaloriesSettings +
                ", blood_pressure_monitoring=" + blood_pressure_monitoring +
                ", bt_one_key_connect=" + btOneKeyConnect +
                ", contact_sos=" + ContactSos +
                ", disturb_setting=" + disturbSetting +
                ", find_watch=" + findWatch +
                ", gestures_wake_up_settings=" + gesturesWakeUpSettings +
                ", goal_achievement_reminder=" + goalAchievementReminder +
                ", gps_setting=" + gpsSetting +
                ", habit_tracker_color_settings=" + habitTrackerColorSettings +
                ", habit_tracker_settings=" + habitTrackerSettings +
                ", hr_data_separation=" + hrDataSeparation +
                ", hr_max_min_show_support=" + hrMaxMinShowSupport +
                ", hr_monitoring=" + hr_monitoring +
                ", hr_sport_warning=" + hrSportWarning +
                ", hr_warning=" + hr_warning +
                ", incoming_call_reminder=" + incomingCallReminder +
                ", mail_reminder=" + mailReminder +
                ", menstrual_reminder=" + menstrualReminder +
                ", menstrual_setting=" + menstrualSetting +
                ", menu_settings=" + menuSettings +
                ", missed_call_reminder=" + missedCallReminder +
                ", monitor_reminder=" + monitorReminder +
                ", music_ota_support=" + musicOtaSupport +
                ", muslim_dir_time_support=" + muslimDirTimeSupport +
                ", muslim_timestamp_support=" + muslimTimestampSupport +
                ", phone_contact=" + phoneContact +
                ", pressure_monitoring=" + pressure_monitoring +
                ", reminder_all_in_and_replace_type_setting=" + reminderAllInAndReplaceTypeSetting +
                ", rhr_monitoring=" + rhr_monitoring +
                ", ringtone_support=" + ringtoneSupport +
                ", schedule_setting=" + scheduleSetting +
                ", schedule_setting_user=" + scheduleSettingUser +
                ", sedentary_monitoring=" + sedentaryMonitoring +
                ", send_real_time_data_setting=" + sendRealTimeDataSetting +
                ", sleep_blood_oxygen_monitor_setting=" + sleepBloodOxygenMonitorSetting +
                ", sleep_monitoring=" + sleepMonitoring +
                ", smart_sports_setting=" + smartSportsSetting +
                ", sms_reminder=" + smsReminder +
                ", stress_monitor_interval=" + stressMonitorInterval +
                ", stress_monitor_setting=" + stressMonitorSetting +
                ", support_app_detection=" + supportAppDetection +
                ", support_app_detection_hr=" + supportAppDetectionHr +
                ", support_app_detection_sqO2=" + supportAppDetectionSqO2 +
                ", support_app_detection_stress=" + supportAppDetectionStress +
                ", support_app_sport=" + supportAppSport +
                ", support_app_sport_support=" + supportAppSportSupport +
                ", support_bt_ops=" + supportBtOps +
                ", support_get_bt_mac=" + supportGetBtMac +
                ", support_home_zone=" + supportHomeZone +
                ", support_mile_pace_data=" + supportMileePaceData +
                ", support_only_get_big_data=" + supportOnlyGetBigData +
                ", support_ovulation_day=" + supportOvulationDay +
                ", support_pwd=" + supportPwd +
                ", support_stocks=" + supportStocks +
                ", support_template_body=" + supportTemplateBody +
                ", support_template_environment=" + supportTemplateEnvironment +
                ", support_user_log_bin=" + supportUserLogBin +
                ", support_user_msg=" + supportUserMsg +
                ", temperature_monitoring=" + temperatureMonitoring +
                ", unit_settings=" + unitSettings +
                ", vibrate_intensity_setting=" + vibrateIntensitySetting +
                ", vibration_mode_settings=" + vibrationModeSettings +
                ", wearing_mode_settings=" + wearingModeSettings +
                ", weather_air=" + weatherAir +
                ", weather_settings=" + weatherSettings +
                ", wf_delete=" + wfDelete +
                ", bytes=" + Arrays.toString(bytes) +
                '}';
    }
}
