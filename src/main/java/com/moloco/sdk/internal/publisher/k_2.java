package com.moloco.sdk.internal.publisher;

import com.appodeal.ads.modules.common.internal.adunit.ImpressionLevelData;
import com.fyber.inneractive.sdk.external.ImpressionData;

/**
 * Conversions that the minifier gathered under this name; each member does what its callers ask.
 */
public final class k_2 {

    private k_2() {
    }

    /** A DT Exchange impression as the SDK's revenue record; null stays null. */
    public static ImpressionLevelData finally_(ImpressionData impressionData) {
        if (impressionData == null) {
            return null;
        }
        return new ImpressionLevelData(impressionData.getValue(), impressionData.getCurrency(), impressionData.getDemandSource());
    }

    /** A two-way checked binding's setter: sets the state only when it differs, so no listener loop. */
    public static void g(android.widget.CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** Sets the checked-change listener: calls the given listener, then the inverse-binding listener. */
    public static void h(android.widget.CompoundButton view, final android.widget.CompoundButton.OnCheckedChangeListener listener,
                         final androidx.databinding.InverseBindingListener attrChanged) {
        if (attrChanged == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((button, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(button, isChecked);
            }
            attrChanged.onChange();
        });
    }

    /** One step of a data class's hashCode: adds the long's hash to hash, then multiplies by 31. */
    public static int throws_(int hash, long value) {
        return (hash + Long.hashCode(value)) * 31;
    }
}
