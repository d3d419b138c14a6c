package unnamed;

import androidx.lifecycle.Observer;

import app.device.AppPreferences;
import hu.selronia.haylou.hello.ui.text.TextFragment;

/**
 * The text page's values, shown and kept in the settings store as they change: the repeat interval
 * (shown by its label from the value list), the line separator, and each of the six text switches
 * under its key (TextViewModel.SWITCH_KEYS). The observers the page names are this one, one value
 * each.
 */
public class TextValueObserver implements Observer<Object> {
    public static final int REPEAT_INTERVAL = -2;
    public static final int LINE_SEPARATOR = -1;

    private final TextFragment fragment;
    /** REPEAT_INTERVAL, LINE_SEPARATOR, or the switch's index. */
    private final int field;

    public TextValueObserver(TextFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public void onChanged(Object value) {
        if (value == null || fragment.binding == null) {
            return;
        }
        AppPreferences settings = fragment.getSettings();
        if (field == REPEAT_INTERVAL) {
            long interval = (Long) value;
            String label = fragment.pendingValues != null ? fragment.pendingValues.get((int) interval) : null;
            fragment.binding.labelInput.setText(label != null ? label : String.valueOf(interval));
            if (interval != settings.getLong("pref_text_reminder_repeat_interval", 20L)) {
                settings.putLong("pref_text_reminder_repeat_interval", interval);
            }
        } else if (field == LINE_SEPARATOR) {
            if (!value.equals(String.valueOf(fragment.binding.valueInput.getText()))) {
                fragment.binding.valueInput.setText((String) value);
            }
            if (!value.equals(settings.getString("pref_text_line_separator_value", AppPreferences.DEFAULT_LINE_SEPARATOR))) {
                settings.putString("pref_text_line_separator_value", (String) value);
            }
        } else {
            boolean on = (Boolean) value;
            fragment.binding.switchViews()[field].setChecked(on);
            String key = TextViewModel.SWITCH_KEYS[field];
            if (on != settings.getBoolean(key, TextViewModel.SWITCH_DEFAULTS[field])) {
                settings.putBoolean(key, on);
            }
        }
    }
}
