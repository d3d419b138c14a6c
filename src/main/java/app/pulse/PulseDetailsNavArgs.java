/*
 * Holds the arguments of one navigation action to the pulse details screen: a required
 * `DailyPeriodModel` and an optional label resource id, kept in a string-keyed map. `getArguments`
 * copies them into a `Bundle`, writing `R.string.pulse` when no label is stored, and `getActionId`
 * names the action. `equals`, `hashCode` and `toString` are built from the same label and model
 * plus the action id.
 */
package app.pulse;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import app.callbacks2.MultiHandler;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.io.Serializable;
import java.util.HashMap;

public final class PulseDetailsNavArgs implements NavDirections {
    /**
     * Holds at most the keys `"label"` and `"dailyPeriodModel"`. The constructor stores only the
     * model.
     */
    public final HashMap arguments = new HashMap();

    /**
     * dailyPeriodModel is required. A null value is reported through failIllegalArgument and then
     * rejected with NullPointerException.
     */
    public PulseDetailsNavArgs(DailyPeriodModel dailyPeriodModel) {
        if (dailyPeriodModel != null) {
            this.arguments.put("dailyPeriodModel", dailyPeriodModel);
        } else {
            MultiHandler.failIllegalArgument("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
            throw new NullPointerException();
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PulseDetailsNavArgs.class != obj.getClass()) {
            return false;
        }
        PulseDetailsNavArgs pulseDetailsNavArgs = (PulseDetailsNavArgs) obj;
        HashMap hashMap = this.arguments;
        boolean containsKey = hashMap.containsKey("label");
        HashMap hashMap2 = pulseDetailsNavArgs.arguments;
        // Two instances differ if only one of them holds a given key. This applies even when the
        // getters would return matching values, since `getLabel` falls back to `R.string.pulse`.
        if (containsKey != hashMap2.containsKey("label") || getLabel() != pulseDetailsNavArgs.getLabel() || hashMap.containsKey("dailyPeriodModel") != hashMap2.containsKey("dailyPeriodModel")) {
            return false;
        }
        // Compares the models with `equals`, and null on both sides counts as equal.
        if (getDailyPeriodModel() == null ? pulseDetailsNavArgs.getDailyPeriodModel() == null : getDailyPeriodModel().equals(pulseDetailsNavArgs.getDailyPeriodModel())) {
            return true;
        }
        return false;
    }

    public final DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) this.arguments.get("dailyPeriodModel");
    }

    @Override
    public final int getActionId() {
        return R.id.action_navigation_fragment_pulse_to_navigation_fragment_pulse_details;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        if (hashMap.containsKey("label")) {
            bundle.putInt("label", ((Integer) hashMap.get("label")).intValue());
        } else {
            // Without a stored label the bundle still gets one: the `R.string.pulse` id, the same
            // default that `getLabel` returns.
            bundle.putInt("label", R.string.pulse);
        }
        if (hashMap.containsKey("dailyPeriodModel")) {
            DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) hashMap.get("dailyPeriodModel");
            // `Parcelable` is checked first, and that branch also takes a null model, which is
            // stored with `putParcelable`. `Serializable` is the fallback for non-null values.
            if (!Parcelable.class.isAssignableFrom(DailyPeriodModel.class) && dailyPeriodModel != null) {
                if (Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
                    bundle.putSerializable("dailyPeriodModel", Serializable.class.cast(dailyPeriodModel));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append(DailyPeriodModel.class.getName());
                    sb.append(" must implement Parcelable or Serializable or must be an Enum.");
                    // If the model type is neither `Parcelable` nor `Serializable`,
                    // `com2_2.protected_` receives the message and null is returned instead of a
                    // bundle.
                    com.google.gson.internal.com2_2.protected_(sb.toString());
                    return null;
                }
            } else {
                bundle.putParcelable("dailyPeriodModel", Parcelable.class.cast(dailyPeriodModel));
            }
        }
        return bundle;
    }

    public final int getLabel() {
        Object label = this.arguments.get("label");
        // A stored label must be an `Integer`, or this cast throws `ClassCastException`.
        return label != null ? ((Integer) label).intValue() : R.string.pulse;
    }

    public final int hashCode() {
        // Passes `31 + label` times 31, the model hash (0 when null), 31 and the action id to
        // `Com1_2.for_`. Instances equal under `equals` pass it the same values.
        return android.support.v4.media.Com1_2.for_((31 + getLabel()) * 31, getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0, 31, R.id.action_navigation_fragment_pulse_to_navigation_fragment_pulse_details);
    }

    public final String toString() {
        return "ActionNavigationFragmentPulseToNavigationFragmentPulseDetails(actionId=" + R.id.action_navigation_fragment_pulse_to_navigation_fragment_pulse_details + "){label=" + getLabel() + ", dailyPeriodModel=" + getDailyPeriodModel() + "}";
    }
}
