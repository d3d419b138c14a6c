package unnamed;

import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.device.AppPreferences;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.DeviceSettingsProfileFragment;

/**
 * The profile page's values (gender, birthday, height, weight): each is shown in its row; a value
 * that differs from the stored one (pref_user_gender, pref_user_birthday, pref_user_height,
 * pref_user_weight) is stored and the user info is sent to the watch (the page's saveUserInfo). The four
 * observers the page names are this one, one field each.
 */
public class ProfileValueObserver implements Observer<Object> {
    public static final int GENDER = 0;
    public static final int BIRTHDAY = 1;
    public static final int HEIGHT = 2;
    public static final int WEIGHT = 3;

    private final DeviceSettingsProfileFragment fragment;
    private final int field;

    public ProfileValueObserver(DeviceSettingsProfileFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null || fragment.binding == null) {
            return;
        }
        AppPreferences settings = fragment.getSettings();
        boolean changed;
        TextView text;
        switch (field) {
            case GENDER:
                text = fragment.binding.nameText;
                text.setText(fragment.getString("FEMALE".equals(value) ? R.string.lblFemale : R.string.lblMale));
                changed = !value.equals(settings.getString("pref_user_gender", "MALE"));
                if (changed) {
                    settings.putString("pref_user_gender", (String) value);
                }
                break;
            case BIRTHDAY:
                text = fragment.binding.birthdayText;
                text.setText(DateFormat.getDateFormat(fragment.getContext()).format((Long) value));
                changed = (Long) value != settings.getLong("pref_user_birthday", 946684800000L);
                if (changed) {
                    settings.putLong("pref_user_birthday", (Long) value);
                }
                break;
            case HEIGHT:
                text = fragment.binding.heightText;
                text.setText(value + fragment.getString(R.string.suffixHeight));
                changed = (Integer) value != settings.getInt("pref_user_height", 170);
                if (changed) {
                    settings.putInt("pref_user_height", (Integer) value);
                }
                break;
            default:
                text = fragment.binding.weightText;
                text.setText(value + fragment.getString(R.string.suffixWeight));
                changed = (Integer) value != settings.getInt("pref_user_weight", 70);
                if (changed) {
                    settings.putInt("pref_user_weight", (Integer) value);
                }
                break;
        }
        if (changed) {
            fragment.saveUserInfo();
        }
    }
}
