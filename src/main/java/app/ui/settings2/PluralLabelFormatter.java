/*
 * Formats a slider value as a localized plural quantity: seconds for mode 0, minutes for any other
 * mode.
 */
package app.ui.settings2;

import android.content.res.Resources;

import com.google.android.material.slider.LabelFormatter;

import hu.selronia.haylou.hello.R;

public final class PluralLabelFormatter implements LabelFormatter {
    public final GeneralSettingsFragment fragment; public final int mode;

    public PluralLabelFormatter(GeneralSettingsFragment fragment, int mode) {
        this.fragment = fragment; this.mode = mode;
    }

    @Override
    public final String getFormattedValue(float value) {
        switch (mode) {
            case 0:
                {
                    Resources resources = fragment.getResources();
                    // The value is truncated to an int and used both to pick the plural form and
                    // as the format argument, so 1.9 yields the form and text for 1.
                    return resources.getQuantityString(R.plurals.plural_time_second, (int) value, (int) value);
                }
            default:
                {
                    Resources resources = fragment.getResources();
                    return resources.getQuantityString(R.plurals.plural_time_minute, (int) value, (int) value);
                }
        }
    }
}
