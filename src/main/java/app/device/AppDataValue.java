/*
 * Holds a set of preference-style values (booleans, strings, ints and longs) in public fields.
 * Each field is named after a setting key. updateAppData copies every key of a Bundle into an
 * ArrayMap and hands it to setValues. setValues matches each key against a fixed chain of names
 * and casts the value into the field for that key. Keys missing from a call leave their fields as
 * they were, so repeated calls merge into the current values rather than resetting them. Getters
 * exist for only part of the fields, so callers read the rest of the fields directly.
 */
package app.device;

import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.Map;

/**
 * Fields start at Java defaults (false, 0, null) until setValues sees their key; within this class
 * only setValues assigns them.
 */
public final class AppDataValue {

    public boolean callAnswerEnabled;

    public boolean callRejectEnabled;

    public boolean callEnabled;

    public boolean callTextEnabled;

    /**
     * Stays null until a pref_call_missed_alert entry arrives; setValues stores the String as
     * given, empty or not.
     */
    public String callMissedAlert;

    public boolean callMissedEnabled;

    public boolean callNetText;

    public boolean callNetMessenger;

    public boolean callNetWhatsapp;

    public boolean callNetViber;

    public boolean callNetSkype;

    public boolean callNetTelegram;

    public boolean callNetLine;

    public boolean callNetKakaoTalk;

    public boolean callNetGoogleMail;

    public boolean callNetGoogleDuo;

    public boolean callNetTeams;

    public boolean callNetSignal;

    public boolean callNetDiscord;

    public boolean callNetSlack;

    /**
     * Must arrive as a boxed Long: an Integer under pref_text_reminder_repeat_interval makes the
     * (long) cast throw ClassCastException instead of widening, e.g. Integer 5 fails where Long 5L
     * succeeds.
     */
    public long textReminderRepeatInterval;

    public boolean callEndEnabled;

    public boolean callHoldEnabled;

    public boolean callMuteEnabled;

    public boolean callSpeakerEnabled;

    public boolean callRecordEnabled;

    public String textLineSeparatorValue;

    public boolean callRingtoneEnabled;

    public boolean callVibrateEnabled;

    /**
     * setValues writes low and high independently, so nothing here keeps low at or below high; a
     * map carrying only one of them changes only that bound.
     */
    public int pulseHeartRateLow;

    public int pulseHeartRateHigh;

    /**
     * Like the repeat interval, both time bounds must arrive boxed as Long, or the cast in
     * setValues throws.
     */
    public long pulseHeartRateTimeStart;

    public long pulseHeartRateTimeEnd;

    public boolean callBlockEnabled;

    public boolean callIgnoreEnabled;

    /**
     * Set independently of each other, as with the pulse bounds, with no ordering kept between low
     * and high.
     */
    public int workoutHeartRateLow;

    public int workoutHeartRateHigh;

    public final boolean getCallNetGoogleDuo() {
        return callNetGoogleDuo;
    }

    public final boolean getCallNetViber() {
        return callNetViber;
    }

    public final boolean getCallNetWhatsapp() {
        return callNetWhatsapp;
    }

    public final boolean getCallTextEnabled() {
        return callTextEnabled;
    }

    public final boolean getCallVibrateEnabled() {
        return callVibrateEnabled;
    }

    public final boolean getCallNetGoogleMail() {
        return callNetGoogleMail;
    }

    public final int getPulseHeartRateHigh() {
        return pulseHeartRateHigh;
    }

    public final int getPulseHeartRateLow() {
        return pulseHeartRateLow;
    }

    public final boolean getCallRejectEnabled() {
        return callRejectEnabled;
    }

    public final long getPulseHeartRateTimeEnd() {
        return pulseHeartRateTimeEnd;
    }

    public final boolean getCallNetSlack() {
        return callNetSlack;
    }

    public final boolean getCallBlockEnabled() {
        return callBlockEnabled;
    }

    public final boolean getCallNetTeams() {
        return callNetTeams;
    }

    public final boolean getCallNetMessenger() {
        return callNetMessenger;
    }

    public final boolean getCallIgnoreEnabled() {
        return callIgnoreEnabled;
    }

    public final boolean getCallMissedEnabled() {
        return callMissedEnabled;
    }

    public final boolean getCallNetDiscord() {
        return callNetDiscord;
    }

    public final boolean getCallNetSignal() {
        return callNetSignal;
    }

    /**
     * Each entry goes to the first matching key in the chain and its value is cast to that field's
     * type. A mismatched box, such as an Integer for a long field, or a null for a primitive
     * field, throws and ends the loop. Entries already visited stay applied and later ones are
     * skipped. ArrayMap iterates in its own internal order, so which entries survive such a
     * failure doesn't follow the caller's insertion order.
     */
    public final void setValues(ArrayMap<String, Object> values) {
        for (Map.Entry<String, Object> value : values.entrySet()) {
            String key = value.getKey();
            if (key.equals(AppPreferences.CALL_ANSWER_ENABLED)) {
                // Some keys come from AppPreferences constants and others are literals; both kinds
                // must match exactly what the map's producer writes, since equals is
                // case-sensitive.
                callAnswerEnabled = (boolean) value.getValue();
            } else if (key.equals(AppPreferences.CALL_REJECT_ENABLED)) {
                callRejectEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_call")) {
                callEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_call_text")) {
                callTextEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_call_missed")) {
                callMissedEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_call_missed_alert")) {
                callMissedAlert = (String) value.getValue();
            } else if (key.equals("pref_call_net_text")) {
                callNetText = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_messenger")) {
                callNetMessenger = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_whatsapp")) {
                callNetWhatsapp = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_viber")) {
                callNetViber = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_skype")) {
                callNetSkype = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_telegram")) {
                callNetTelegram = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_line")) {
                callNetLine = (boolean) value.getValue();
            } else if (key.equals("pref_call_kakao_talk")) {
                callNetKakaoTalk = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_google_mail")) {
                callNetGoogleMail = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_google_duo")) {
                callNetGoogleDuo = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_teams")) {
                callNetTeams = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_signal")) {
                callNetSignal = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_discord")) {
                callNetDiscord = (boolean) value.getValue();
            } else if (key.equals("pref_call_net_slack")) {
                callNetSlack = (boolean) value.getValue();
            } else if (key.equals("pref_text_reminder_repeat_interval")) {
                textReminderRepeatInterval = (long) value.getValue();
            } else if (key.equals(AppPreferences.CALL_END_ENABLED)) {
                callEndEnabled = (boolean) value.getValue();
            } else if (key.equals(AppPreferences.CALL_HOLD_ENABLED)) {
                callHoldEnabled = (boolean) value.getValue();
            } else if (key.equals(AppPreferences.CALL_MUTE_ENABLED)) {
                callMuteEnabled = (boolean) value.getValue();
            } else if (key.equals(AppPreferences.CALL_SPEAKER_ENABLED)) {
                callSpeakerEnabled = (boolean) value.getValue();
            } else if (key.equals(AppPreferences.CALL_RECORD_ENABLED)) {
                callRecordEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_text_line_separator_value")) {
                textLineSeparatorValue = (String) value.getValue();
            } else if (key.equals(AppPreferences.CALL_RINGTONE_ENABLED)) {
                callRingtoneEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_text_character_replacement_value")) {
                String unusedReplacement = (String) value.getValue();
            } else if (key.equals(AppPreferences.CALL_VIBRATE_ENABLED)) {
                callVibrateEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_pulse_heart_rate_low")) {
                pulseHeartRateLow = (int) value.getValue();
            } else if (key.equals("pref_pulse_heart_rate_high")) {
                pulseHeartRateHigh = (int) value.getValue();
            } else if (key.equals("pref_pulse_heart_rate_time_start")) {
                pulseHeartRateTimeStart = (long) value.getValue();
            } else if (key.equals("pref_pulse_heart_rate_time_end")) {
                pulseHeartRateTimeEnd = (long) value.getValue();
            } else if (key.equals(AppPreferences.CALL_IGNORE_ENABLED)) {
                callIgnoreEnabled = (boolean) value.getValue();
            } else if (key.equals("pref_workout_heart_rate_low")) {
                workoutHeartRateLow = (int) value.getValue();
            } else if (key.equals("pref_workout_heart_rate_high")) {
                workoutHeartRateHigh = (int) value.getValue();
            } else if (key.equals(AppPreferences.CALL_BLOCK_ENABLED)) {
                callBlockEnabled = (boolean) value.getValue();
            } else if (!key.equals("pref_log")) {
                Log.e("TiBoWa", "AppDataValue.setValues() INVALID key: ".concat(key));
            }
        }
    }

    public final boolean getCallNetKakaoTalk() {
        return callNetKakaoTalk;
    }

    public final long getPulseHeartRateTimeStart() {
        return pulseHeartRateTimeStart;
    }

    public final boolean getCallNetTelegram() {
        return callNetTelegram;
    }

    public final int getWorkoutHeartRateHigh() {
        return workoutHeartRateHigh;
    }

    /**
     * Null until setValues has seen the missed-alert key.
     */
    public final String getCallMissedAlert() {
        return callMissedAlert;
    }

    public final boolean getCallNetSkype() {
        return callNetSkype;
    }

    public final boolean getCallNetLine() {
        return callNetLine;
    }

    public final int getWorkoutHeartRateLow() {
        return workoutHeartRateLow;
    }

    /** Takes the settings a broadcast carries in its extras (ACTION_UPDATE_APP_DATA). */
    public final void updateAppData(android.os.Bundle extras) {
        // Copies the extras so setValues receives an ArrayMap; each Bundle value keeps its boxed
        // type, which must match the cast setValues applies for its key.
        ArrayMap<String, Object> values = new ArrayMap<>();
        for (String key : extras.keySet()) {
            values.put(key, extras.get(key));
        }
        // An empty Bundle yields an empty map, and setValues then changes nothing.
        setValues(values);
    }
}
