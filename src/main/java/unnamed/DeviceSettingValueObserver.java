package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import androidx.lifecycle.Observer;

import com.google.android.material.slider.Slider;

import app.device.AppPreferences;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsSettingFragment;

/**
 * The device settings page's values: each is shown on its button, slider or toggle; a value that
 * differs from the stored one is stored (the keys the view model loads them from) and sent to the
 * watch with the action the service handles for it. The language (pref_language_device) and the
 * distance unit (pref_device_distance_unit) are the list editors' results (requests 1 and 2); the
 * sedentary slider's minutes are stored only, the page sends them when the slider is let go. The
 * lift-wrist duration and the wear mode have no store: they are shown only; the reminder setting has
 * neither a view nor a store. The observers the page names are this one, one field each.
 */
public class DeviceSettingValueObserver implements Observer<Object> {
    public static final int LANGUAGE = 0;
    public static final int DISTANCE_UNIT = 1;
    public static final int LIFT_WRIST_START = 2;
    public static final int LIFT_WRIST_END = 3;
    public static final int SEDENTARY_START = 4;
    public static final int SEDENTARY_END = 5;
    public static final int SEDENTARY_TIME = 6;
    public static final int LIFT_WRIST_DURATION = 7;
    public static final int LIFT_WRIST_MODE = 8;
    public static final int SEDENTARY_MODE = 9;
    public static final int WEAR_MODE = 10;
    public static final int REMINDER = 11;

    private final DeviceSettingsSettingFragment fragment;
    private final int field;

    public DeviceSettingValueObserver(DeviceSettingsSettingFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null || fragment.binding == null) {
            return;
        }
        AppPreferences settings = fragment.getSettings();
        switch (field) {
            case LANGUAGE:
                fragment.binding.callButton.setText((String) value);
                storeString(settings, "pref_language_device", settings.getLanguageDevice(), (String) value, "SET_LANGUAGE");
                break;
            case DISTANCE_UNIT:
                fragment.binding.searchButton.setText((String) value);
                storeString(settings, "pref_device_distance_unit", settings.getDistanceUnit(), (String) value, "SET_DISTANCE_UNIT");
                break;
            case LIFT_WRIST_START:
                showTime(fragment.binding.alarmButton, (Long) value);
                storeTime(settings, "pref_device_lift_wrist_time_start", settings.getLong("pref_device_lift_wrist_time_start", 7 * 3600000L), (Long) value, "SET_LIFT_WRIST");
                break;
            case LIFT_WRIST_END:
                showTime(fragment.binding.heartRateButton, (Long) value);
                storeTime(settings, "pref_device_lift_wrist_time_end", settings.getLong("pref_device_lift_wrist_time_end", 22 * 3600000L), (Long) value, "SET_LIFT_WRIST");
                break;
            case SEDENTARY_START:
                showTime(fragment.binding.alarmOptionButton, (Long) value);
                storeTime(settings, "pref_device_sedentary_time_start", settings.getSedentaryTimeStart(), (Long) value, "SET_SEDENTARY");
                break;
            case SEDENTARY_END:
                showTime(fragment.binding.sleepButton, (Long) value);
                storeTime(settings, "pref_device_sedentary_time_end", settings.getSedentaryTimeEnd(), (Long) value, "SET_SEDENTARY");
                break;
            case SEDENTARY_TIME: {
                int minutes = showOnSlider(fragment.binding.sedentarySlider, (Float) value);
                if (minutes != settings.getSedentaryTime()) {
                    settings.putInt("pref_device_sedentary_time", minutes);
                }
                break;
            }
            case LIFT_WRIST_DURATION:
                showOnSlider(fragment.binding.liftWristSlider, (Float) value);
                break;
            case LIFT_WRIST_MODE:
                fragment.binding.screenToggleGroup.check("OFF".equals(value) ? R.id.screen_off_button : R.id.screen_on_button);
                storeString(settings, "pref_device_lift_wrist", settings.getLiftWrist(), (String) value, "SET_LIFT_WRIST");
                break;
            case SEDENTARY_MODE:
                storeString(settings, "pref_device_sedentary", settings.getSedentaryMode(), (String) value, "SET_SEDENTARY");
                break;
            case WEAR_MODE:
                fragment.binding.repeatToggleGroup.check("OFF".equals(value) ? R.id.repeat_off_button : R.id.repeat_on_button);
                break;
            default:
                break;
        }
    }

    private void showTime(Button button, long time) {
        java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(time);
        java.text.DateFormat format = (java.text.DateFormat) fragment.timeFormat.clone();
        format.setTimeZone(calendar.getTimeZone());
        button.setText(format.format(calendar.getTime()));
    }

    /** The slider's whole value nearest to value, within its range. */
    private static int showOnSlider(Slider slider, float value) {
        int minutes = Math.round(Math.max(slider.getValueFrom(), Math.min(slider.getValueTo(), value)));
        slider.setValue(minutes);
        return minutes;
    }

    private void storeString(AppPreferences settings, String key, String stored, String value, String action) {
        if (!value.equals(stored)) {
            settings.putString(key, value);
            send(action);
        }
    }

    private void storeTime(AppPreferences settings, String key, long stored, long value, String action) {
        if (value != stored) {
            settings.putLong(key, value);
            send(action);
        }
    }

    private void send(String action) {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, MiBandIntentService.class);
        intent.setAction("hu.selronia.haylou.hello.action." + action);
        MiBandIntentService.startServiceOrForegroundService(context, intent);
    }
}
