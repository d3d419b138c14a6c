package app.device;

import java.util.UUID;

/**
 * The commands the app sends to the watch and the notifications it listens to. Where each one goes
 * (service, characteristic, write type) and its fixed bytes come from the watch model's protocol
 * (functionData of its device info), so one constant serves every model.
 */
public enum CommandType {
    ALERT_APP,
    ALERT_CALENDAR,
    ALERT_CALL_TEXT,
    ALERT_CALL_TEXT_STOP,
    ALERT_DEFAULT,
    ALERT_EMAIL,
    ALERT_FACEBOOK,
    ALERT_FLICKR,
    ALERT_HANGOUTS,
    ALERT_INSTAGRAM,
    ALERT_KAKAOTALK,
    ALERT_LINE,
    ALERT_LINKED_IN,
    ALERT_MESSAGE,
    ALERT_MESSENGER,
    ALERT_PRINTEST,
    ALERT_QQ,
    ALERT_SEARCH_WATCH,
    ALERT_SEARCH_WATCH_STOP,
    ALERT_SKYPE,
    ALERT_SNAPCHAT,
    ALERT_TELEGRAM,
    ALERT_TUMBLR,
    ALERT_TWITTER,
    ALERT_VIBER,
    ALERT_VK,
    ALERT_WECHAT,
    ALERT_WHATSAPP,
    ALERT_YOUTUBE,
    AUTH_REQUEST,
    AUTH_SEND_KEY,
    AUTH_UNPAIR,
    CURRENT_TIME,
    DISTANCE_UNIT,
    FETCH_DATA_CANCEL_ACTIVITY,
    FETCH_DATA_CANCEL_PULSE,
    FETCH_DATA_CANCEL_SLEEP,
    FETCH_DATA_START_ACTIVITY,
    FETCH_DATA_START_BLOOD_OXYGEN,
    FETCH_DATA_START_BLOOD_OXYGEN_MEASURED,
    FETCH_DATA_START_BLOOD_PRESSURE,
    FETCH_DATA_START_BLOOD_PRESSURE_MEASURED,
    FETCH_DATA_START_PULSE,
    FETCH_DATA_START_PULSE_MEASURED,
    FETCH_DATA_START_SLEEP,
    FETCH_DATA_START_WORKOUT,
    FIRMWARE_CANCEL,
    FIRMWARE_DATA,
    FIRMWARE_FINALIZE,
    FIRMWARE_FINISH,
    FIRMWARE_INIT,
    FIRMWARE_START,
    INIT_DEVICE,
    NOTIFICATION_FETCH_DATA,
    NOTIFICATION_FETCH_FIRMWARE,
    NOTIFICATION_GENERIC,
    NOTIFICATION_MAIN,
    NOTIFICATION_MAIN_2,
    QUERY_ALARM,
    QUERY_BATTERY,
    QUERY_CONTACTS,
    QUERY_DEVICE_PARAMETERS,
    QUERY_FIRMWARE,
    QUERY_TODAY_DATA,
    SET_ALARM,
    SET_BLOOD_OXYGEN,
    SET_CONTACTS,
    SET_CURRENT_TIME,
    SET_DISTANCE_UNIT,
    SET_DND,
    SET_GOAL,
    SET_HEART_RATE,
    SET_INCOMING_CALL,
    SET_LANGUAGE,
    SET_LIFT_WRIST,
    SET_MUSIC_STATE,
    SET_SEDENTARY,
    SET_TIME_FORMAT,
    SET_USER_INFO,
    SET_WEATHER,
    SET_WEATHER_UNIT,
    TIME_FORMAT,
    USER_INFO,
    VIBRATE_END,
    WRITE_RESPONSE;

    private GattWriteRequest request(DeviceCapabilities capabilities) {
        return capabilities.getDeviceInfo().functionData.get(this);
    }

    public UUID getServiceUuid(DeviceCapabilities capabilities) {
        GattWriteRequest request = request(capabilities);
        return request != null ? request.serviceUuid : null;
    }

    public UUID getCharacteristicUuid(DeviceCapabilities capabilities) {
        GattWriteRequest request = request(capabilities);
        return request != null ? request.characteristicUuid : null;
    }

    /** The fixed bytes of the command for this model, or null when it has none. */
    public byte[] getCommandBytes(DeviceCapabilities capabilities) {
        GattWriteRequest request = request(capabilities);
        return request != null ? request.payload : null;
    }

    public byte[] getPayload(DeviceCapabilities capabilities) {
        return getCommandBytes(capabilities);
    }
}
