/*
 * Builds the command table for one watch model: after super(model), the constructor stores a
 * GattWriteRequest for each CommandType in the inherited commands map, each naming a GATT service
 * UUID, a characteristic UUID, an int and a payload, and stores byte payloads per DataRecordType
 * in the inherited fetchRequests map. Most commands write to the main service's write
 * characteristic; notifications, fetch data, firmware transfer and music use their own
 * characteristics. Three static preference keys, one per base model, back isFeatureEnabled and
 * isFeatureSupported, which read the key matching deviceModel.getBaseModel() and fall back to
 * false. getWebAppUrl appends getWebAppPath to a fixed base.
 */
package app.device;

import android.app.PendingIntent;

import com.google.common.primitives.Bytes;

import java.util.EnumMap;
import java.util.UUID;

public class HaylouDeviceProfile extends MiBandCommandHandler {

    /**
     * Computed once at class load through BandProtocol.xorDecode; each is the boolean preference
     * that both feature checks read for one base model.
     */
    public static final String primaryModelPrefKey = BandProtocol.xorDecode(new byte[]{}, "");
    public static final String secondaryModelPrefKey = BandProtocol.xorDecode(new byte[]{}, "");
    public static final String tertiaryModelPrefKey = BandProtocol.xorDecode(new byte[]{}, "");

    /**
     * Fills the inherited maps after super(model) returns; every put is keyed by an enum constant,
     * and the ALERT_DEFAULT line depends on ALERT_APP already being stored.
     */
    public HaylouDeviceProfile(WatchModel model) {
        super(model);

        // notifications
        this.commands.put(CommandType.NOTIFICATION_GENERIC,
                new GattWriteRequest(BandProtocol.serviceUuid, BandProtocol.characteristicUuid,
                        0, null));
        // The notification entries pass 0 and a null payload; NOTIFICATION_MAIN and
        // NOTIFICATION_MAIN_2 share the main service and differ only in characteristic, while
        // NOTIFICATION_GENERIC uses BandProtocol's service and characteristic.
        this.commands.put(CommandType.NOTIFICATION_MAIN,
                new GattWriteRequest(MiBandCommandHandler.mainServiceUuid, MiBandCommandHandler.mainNotifyCharUuid,
                        0, null));
        this.commands.put(CommandType.NOTIFICATION_MAIN_2,
                new GattWriteRequest(MiBandCommandHandler.mainServiceUuid, MiBandCommandHandler.secondNotifyCharUuid,
                        0, null));

        // WRITE_RESPONSE targets the same main write characteristic that most commands below write
        // to, but with 0 and a null payload like the notification entries.
        this.commands.put(CommandType.WRITE_RESPONSE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 0, null));

        // activity data
        this.commands.put(CommandType.NOTIFICATION_FETCH_DATA, new GattWriteRequest(MiBandCommandHandler.fetchServiceUuid,
                MiBandCommandHandler.fetchCharUuid, 0, null));
        // The five FETCH_DATA_START entries match in service, characteristic, int and payload
        // contents, so only the key tells them apart.
        this.commands.put(CommandType.FETCH_DATA_START_ACTIVITY, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.FETCH_DATA_START_SLEEP, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.FETCH_DATA_START_WORKOUT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.FETCH_DATA_START_PULSE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.FETCH_DATA_START_BLOOD_OXYGEN, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));

        // firmware update
        this.commands.put(CommandType.NOTIFICATION_FETCH_FIRMWARE, new GattWriteRequest(MiBandCommandHandler.firmwareServiceUuid,
                MiBandCommandHandler.firmwareNotifyCharUuid, 0, null));

        // Firmware update spans two services: FIRMWARE_INIT goes to the main write characteristic
        // with firmwareInitCommand, while FIRMWARE_START and FIRMWARE_DATA go to the firmware
        // service's control and data characteristics.
        this.commands.put(CommandType.FIRMWARE_INIT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, MiBandCommandHandler.firmwareInitCommand));
        this.commands.put(CommandType.FIRMWARE_START, new GattWriteRequest(MiBandCommandHandler.firmwareServiceUuid,
                MiBandCommandHandler.firmwareControlCharUuid, 1, MiBandCommandHandler.firmwareStartCommand));
        // FIRMWARE_DATA has a null payload here, like the notification entries.
        this.commands.put(CommandType.FIRMWARE_DATA, new GattWriteRequest(MiBandCommandHandler.firmwareServiceUuid,
                MiBandCommandHandler.firmwareDataCharUuid, 1, null));

        // authorization
        this.commands.put(CommandType.AUTH_SEND_KEY, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        // AUTH_UNPAIR has the same target, int and payload contents as AUTH_SEND_KEY.
        this.commands.put(CommandType.AUTH_UNPAIR, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));

        // alerts
        this.commands.put(CommandType.ALERT_CALL_TEXT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.ALERT_CALL_TEXT_STOP, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));

        // The search-watch start and stop payloads differ only in their second byte, 10 against
        // 11.
        this.commands.put(CommandType.ALERT_SEARCH_WATCH, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{8, 10}));
        this.commands.put(CommandType.ALERT_SEARCH_WATCH_STOP, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{8, 11}));

        this.commands.put(CommandType.ALERT_MESSAGE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.ALERT_EMAIL, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        // Each alert entry with a two-byte payload starts with 24 and differs from the others only
        // in its second byte; all alert entries share the main write characteristic and 1.
        this.commands.put(CommandType.ALERT_FACEBOOK, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 103}));
        this.commands.put(CommandType.ALERT_MESSENGER, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 105}));
        this.commands.put(CommandType.ALERT_INSTAGRAM, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 111}));
        this.commands.put(CommandType.ALERT_YOUTUBE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.ALERT_TWITTER, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 104}));
        this.commands.put(CommandType.ALERT_WHATSAPP, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 110}));
        this.commands.put(CommandType.ALERT_SKYPE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 114}));
        this.commands.put(CommandType.ALERT_VIBER, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 108}));
        this.commands.put(CommandType.ALERT_HANGOUTS, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 106}));
        this.commands.put(CommandType.ALERT_LINE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 113}));
        this.commands.put(CommandType.ALERT_KAKAOTALK, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 127}));
        this.commands.put(CommandType.ALERT_WECHAT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 101}));
        this.commands.put(CommandType.ALERT_SNAPCHAT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 109}));
        this.commands.put(CommandType.ALERT_QQ, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 102}));
        this.commands.put(CommandType.ALERT_VK, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.ALERT_TUMBLR, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.ALERT_PRINTEST, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.ALERT_TELEGRAM, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 120}));
        this.commands.put(CommandType.ALERT_LINKED_IN, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{24, 112}));
        this.commands.put(CommandType.ALERT_APP, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        // Stores the very object held under ALERT_APP, so both keys share one GattWriteRequest;
        // this line must stay after the ALERT_APP put, or it would store whatever get returns for
        // an absent key.
        this.commands.put(CommandType.ALERT_DEFAULT, this.commands.get(CommandType.ALERT_APP));


        // querying various stuff
        this.commands.put(CommandType.QUERY_BATTERY, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{8, 9}));
        // QUERY_FIRMWARE, QUERY_DEVICE_PARAMETERS and QUERY_TODAY_DATA pass 0 as the third
        // argument, while QUERY_BATTERY above and QUERY_ALARM below pass 1.
        this.commands.put(CommandType.QUERY_FIRMWARE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 0, new byte[]{}));
        this.commands.put(CommandType.QUERY_DEVICE_PARAMETERS, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 0, new byte[]{8, 44}));
        this.commands.put(CommandType.QUERY_TODAY_DATA, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 0, new byte[]{8, 40}));


        this.commands.put(CommandType.QUERY_ALARM, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{8, 22}));


        // settings
        this.commands.put(CommandType.SET_ALARM, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.QUERY_CONTACTS, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{8, 43}));
        this.commands.put(CommandType.SET_CONTACTS, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        // Every SET_ entry targets the main write characteristic with 1, except SET_MUSIC_STATE,
        // which is the only entry on musicCharUuid.
        this.commands.put(CommandType.SET_USER_INFO, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_CURRENT_TIME, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_TIME_FORMAT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_DISTANCE_UNIT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_WEATHER_UNIT, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_HEART_RATE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_BLOOD_OXYGEN, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_LIFT_WRIST, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_GOAL, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_LANGUAGE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_SEDENTARY, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_WEATHER, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.writeCharUuid, 1, new byte[]{}));
        this.commands.put(CommandType.SET_MUSIC_STATE, new GattWriteRequest(MiBandCommandHandler.mainServiceUuid,
                MiBandCommandHandler.musicCharUuid, 1, new byte[]{-45, 7}));

        // fetch requests
        PendingIntent pendingIntent = MiBandSupport.servicePendingIntent;

        // Each INIT request is fetchRequestPrefix, the single byte 29, then fetchRequestSuffix,
        // joined in that order by Guava's Bytes.concat into a new array whose length is the sum of
        // the parts; a 3-byte prefix and 2-byte suffix would give 6 bytes.
        this.fetchRequests.put(DataRecordType.DATA_ACTIVITY_VALUE_INIT, Bytes.concat(MiBandCommandHandler.fetchRequestPrefix, new byte[]{29}, MiBandCommandHandler.fetchRequestSuffix));
        this.fetchRequests.put(DataRecordType.DATA_ACTIVITY_VALUE_DATA, new byte[]{});

        // All five INIT payloads have equal contents, so the record type is carried by the map key
        // alone; each DATA entry holds a zero-length array.
        this.fetchRequests.put(DataRecordType.DATA_SLEEP_VALUE_INIT, Bytes.concat(MiBandCommandHandler.fetchRequestPrefix, new byte[]{29}, MiBandCommandHandler.fetchRequestSuffix));
        this.fetchRequests.put(DataRecordType.DATA_SLEEP_VALUE_DATA, new byte[]{});

        this.fetchRequests.put(DataRecordType.DATA_PULSE_VALUE_INIT, Bytes.concat(MiBandCommandHandler.fetchRequestPrefix, new byte[]{29}, MiBandCommandHandler.fetchRequestSuffix));
        this.fetchRequests.put(DataRecordType.DATA_PULSE_VALUE_DATA, new byte[]{});

        this.fetchRequests.put(DataRecordType.DATA_WORKOUT_VALUE_INIT, Bytes.concat(MiBandCommandHandler.fetchRequestPrefix, new byte[]{29}, MiBandCommandHandler.fetchRequestSuffix));
        this.fetchRequests.put(DataRecordType.DATA_WORKOUT_VALUE_DATA, new byte[]{});

        this.fetchRequests.put(DataRecordType.DATA_BLOOD_OXYGEN_VALUE_INIT, Bytes.concat(MiBandCommandHandler.fetchRequestPrefix, new byte[]{29}, MiBandCommandHandler.fetchRequestSuffix));
        this.fetchRequests.put(DataRecordType.DATA_BLOOD_OXYGEN_VALUE_DATA, new byte[]{});
    }

    @Override
    public String getWebAppPath() {
        return "";
    }

    /**
     * Tests the base model against PRIMARY_MODEL, SECONDARY_MODEL and TERTIARY_MODEL in that
     * order, the first match deciding, and reads that model's key with default false; an unmatched
     * model returns false, and any exception, a null deviceModel included, also yields false.
     */
    @Override
    public boolean isFeatureEnabled() {
        try {
            // equals is called on the constant, so a null base model just fails every test.
            if (DeviceCapabilities.PRIMARY_MODEL.equals(this.deviceModel.getBaseModel())) {
                return PrefsAccessor.readBoolPref(primaryModelPrefKey, false);
            }
            if (DeviceCapabilities.SECONDARY_MODEL.equals(this.deviceModel.getBaseModel())) {
                return PrefsAccessor.readBoolPref(secondaryModelPrefKey, false);
            }
            if (DeviceCapabilities.TERTIARY_MODEL.equals(this.deviceModel.getBaseModel())) {
                return PrefsAccessor.readBoolPref(tertiaryModelPrefKey, false);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Built on each call from the fixed base plus getWebAppPath(), so a subclass that overrides
     * the path changes the URL.
     */
    @Override
    public String getWebAppUrl() {
        return "https://webapp.example/".concat(getWebAppPath());
    }

    /**
     * Uses the same model-to-key mapping and fallbacks as isFeatureEnabled, so both read the same
     * preference for any model.
     */
    @Override
    public boolean isFeatureSupported() {
        try {
            if (DeviceCapabilities.PRIMARY_MODEL.equals(this.deviceModel.getBaseModel())) {
                return PrefsAccessor.readBoolPref(primaryModelPrefKey, false);
            }
            if (DeviceCapabilities.SECONDARY_MODEL.equals(this.deviceModel.getBaseModel())) {
                return PrefsAccessor.readBoolPref(secondaryModelPrefKey, false);
            }
            if (DeviceCapabilities.TERTIARY_MODEL.equals(this.deviceModel.getBaseModel())) {
                return PrefsAccessor.readBoolPref(tertiaryModelPrefKey, false);
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
}
