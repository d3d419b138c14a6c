package unnamed;

import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import app.device.AppPreferences;
import hu.selronia.haylou.hello.ui.touch.TouchFunctionFragment;

/**
 * The touch functions page's values, kept in the settings store as they change: each recorded
 * pattern under its key (removed when cleared); phone search and music control are on exactly when
 * their pattern is set, so turning one on sets its watch code (32, 128) as the pattern and turning
 * it off clears it; the search ringtone, the music app (shown by its name), the volume steps (shown
 * as +n and -n) and the ringer mode of the mute toggle (shown with its icon frame). The observers the
 * page names are this one, one value each.
 */
public class TouchFunctionObserver implements Observer<Object> {
    public static final int SEARCH_PHONE_PATTERN = 0;
    public static final int SEARCH_PHONE_STATE = 1;
    public static final int RINGTONE = 2;
    public static final int MUSIC_PATTERN = 3;
    public static final int MUSIC_SKIP_PREVIOUS_PATTERN = 4;
    public static final int MUSIC_SKIP_NEXT_PATTERN = 5;
    public static final int MUSIC_ENABLED = 6;
    public static final int MUSIC_APP = 7;
    public static final int VOLUME_UP_PATTERN = 8;
    public static final int VOLUME_UP_STEP = 9;
    public static final int VOLUME_DOWN_PATTERN = 10;
    public static final int VOLUME_DOWN_STEP = 11;
    public static final int MUTE_TOGGLE_PATTERN = 12;
    public static final int MUTE_TOGGLE_MODE = 13;
    public static final int FLASHLIGHT_PATTERN = 14;

    private static final String[] PATTERN_KEYS = {
            "pref_touch_search_phone_pattern", null, null, "pref_touch_music_pattern",
            "pref_touch_music_skip_previous_pattern", "pref_touch_music_skip_next_pattern", null, null,
            "pref_touch_music_volume_up_pattern", null, "pref_touch_music_volume_down_pattern", null,
            "pref_touch_mute_toggle_pattern", null, "pref_touch_flashlight_pattern"};

    private final TouchFunctionFragment fragment;
    private final int field;

    public TouchFunctionObserver(TouchFunctionFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onChanged(Object value) {
        if (fragment.binding == null) {
            return;
        }
        AppPreferences settings = fragment.getSettings();
        String patternKey = PATTERN_KEYS[field];
        if (patternKey != null) {
            storeString(settings, patternKey, (String) value);
            return;
        }
        switch (field) {
            case SEARCH_PHONE_STATE:
                switchPattern(fragment.touchViewModel.searchPhonePattern, (Boolean) value, 0x20L);
                break;
            case MUSIC_ENABLED:
                switchPattern(fragment.touchViewModel.musicPattern, (Boolean) value, 0x80L);
                break;
            case RINGTONE:
                storeString(settings, "pref_touch_search_phone_ringtone", (String) value);
                break;
            case MUSIC_APP: {
                String name = null;
                if (value != null) {
                    try {
                        PackageManager packageManager = fragment.requireContext().getPackageManager();
                        name = packageManager.getApplicationLabel(packageManager.getApplicationInfo((String) value, 0)).toString();
                    } catch (PackageManager.NameNotFoundException e) {
                        name = (String) value;
                    }
                }
                fragment.binding.musicButton.setText(name != null ? name : fragment.getString(hu.selronia.haylou.hello.R.string.touch_music_app));
                storeString(settings, "pref_touch_music_package", (String) value);
                break;
            }
            case VOLUME_UP_STEP:
                if (value != null) {
                    fragment.binding.flashlightButton.setText("+" + value);
                    if ((Integer) value != settings.getMusicVolumeUpStep()) {
                        settings.putInt("pref_touch_music_volume_up_value", (Integer) value);
                    }
                }
                break;
            case VOLUME_DOWN_STEP:
                if (value != null) {
                    fragment.binding.skipButton.setText("-" + value);
                    if ((Integer) value != settings.getMusicVolumeDownStep()) {
                        settings.putInt("pref_touch_music_volume_down_value", (Integer) value);
                    }
                }
                break;
            default: {
                // the ringer mode: one icon frame each for vibrate and mute, one for the filters
                String mode = value != null ? (String) value : "VIBRATE";
                fragment.binding.drawableTextView.setText(mode);
                Drawable icon = fragment.binding.drawableTextView.getCompoundDrawablesRelative()[0];
                if (icon instanceof AnimationDrawable) {
                    ((AnimationDrawable) icon).selectDrawable("VIBRATE".equals(mode) ? 0 : "MUTE".equals(mode) ? 1 : 2);
                }
                if (value != null) {
                    storeString(settings, "pref_touch_mute_toggle_ringer_mode", (String) value);
                }
                break;
            }
        }
    }

    /** On sets the function's code as its pattern (unless one is set), off clears the pattern. */
    private static void switchPattern(androidx.lifecycle.MutableLiveData<String> pattern, Boolean on, long code) {
        if (Boolean.TRUE.equals(on)) {
            if (pattern.getValue() == null) {
                pattern.setValue(String.valueOf(code));
            }
        } else if (pattern.getValue() != null) {
            pattern.setValue(null);
        }
    }

    private static void storeString(AppPreferences settings, String key, String value) {
        if (value == null) {
            if (settings.getString(key, null) != null) {
                settings.remove(key);
            }
        } else if (!value.equals(settings.getString(key, null))) {
            settings.putString(key, value);
        }
    }
}
