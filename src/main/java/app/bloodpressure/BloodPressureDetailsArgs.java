/*
 * Navigation directions from the blood pressure screen to its details screen. They carry a
 * required DailyPeriodModel and an optional integer label in one key-to-value map. The constructor
 * fills the map, the getters read it back with defaults, and getArguments turns it into a Bundle
 * for the navigation component. equals, hashCode and toString are all built from the label and
 * model values.
 */
package app.bloodpressure;

import android.os.Bundle;
import android.os.Parcelable;

import app.callbacks2.MultiHandler;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class BloodPressureDetailsArgs implements NavDirections {

    /**
     * Holds the "dailyPeriodModel" entry and, if other code adds one, a "label" entry; nothing in
     * this class puts a label, so reads fall back to R.string.tabBloodPressure.
     */
    public final HashMap arguments;

    public BloodPressureDetailsArgs(DailyPeriodModel dailyPeriodModel) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (dailyPeriodModel != null) {
            hashMap.put("dailyPeriodModel", dailyPeriodModel);
        } else {
            MultiHandler.failIllegalArgument("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
            // Throwing null raises a NullPointerException, so the constructor cannot complete with
            // a null model even if the helper call returns.
            throw null;
        }
    }

    public final DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) this.arguments.get("dailyPeriodModel");
    }

    @Override
    public final int getActionId() {
        return R.id.action_navigation_fragment_blood_pressure_to_navigation_fragment_blood_pressure_details;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && BloodPressureDetailsArgs.class == obj.getClass()) {
            BloodPressureDetailsArgs bloodPressureDetailsArgs = (BloodPressureDetailsArgs) obj;
            HashMap hashMap = this.arguments;
            // Both maps must agree on whether each key is present, and the labels are compared as
            // ints, before the models are compared.
            if (hashMap.containsKey("label") != bloodPressureDetailsArgs.arguments.containsKey("label") || getLabel() != bloodPressureDetailsArgs.getLabel() || hashMap.containsKey("dailyPeriodModel") != bloodPressureDetailsArgs.arguments.containsKey("dailyPeriodModel")) {
                return false;
            }
            // Two null models count as equal; otherwise DailyPeriodModel.equals decides.
            if (getDailyPeriodModel() != null ? getDailyPeriodModel().equals(bloodPressureDetailsArgs.getDailyPeriodModel()) : bloodPressureDetailsArgs.getDailyPeriodModel() == null) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int getLabel() {
        // Same default as in getArguments when no label was set
        if (!this.arguments.containsKey("label")) {
            return R.string.tabBloodPressure;
        }
        return ((Integer) this.arguments.get("label")).intValue();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // A label is always written, with the same default as getLabel, so the receiving screen
        // finds one even when none was set.
        if (hashMap.containsKey("label")) {
            bundle.putInt("label", ((Integer) hashMap.get("label")).intValue());
        } else {
            bundle.putInt("label", R.string.tabBloodPressure);
        }
        if (hashMap.containsKey("dailyPeriodModel")) {
            DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) hashMap.get("dailyPeriodModel");
            // A Parcelable model, or a null one, goes through putParcelable; only a non-null model
            // of a non-Parcelable class reaches the Serializable check.
            if (!Parcelable.class.isAssignableFrom(DailyPeriodModel.class) && dailyPeriodModel != null) {
                if (Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
                    bundle.putSerializable("dailyPeriodModel", Serializable.class.cast(dailyPeriodModel));
                } else {
                    com.google.gson.internal.com2_2.protected_(DailyPeriodModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    // With a model that is neither Parcelable nor Serializable, the caller gets
                    // null instead of a Bundle.
                    return null;
                }
            } else {
                bundle.putParcelable("dailyPeriodModel", Parcelable.class.cast(dailyPeriodModel));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Passes the label, the model hash (0 for a null model), 31 and the constant action id to
        // a helper, so values that are equal under equals hash alike.
        return android.support.v4.media.Com1_2.for_((getLabel() + 31) * 31, getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0, 31, R.id.action_navigation_fragment_blood_pressure_to_navigation_fragment_blood_pressure_details);
    }

    @Override
    public final String toString() {
        return "ActionNavigationFragmentBloodPressureToNavigationFragmentBloodPressureDetails(actionId=" + R.id.action_navigation_fragment_blood_pressure_to_navigation_fragment_blood_pressure_details + "){label=" + getLabel() + ", dailyPeriodModel=" + getDailyPeriodModel() + "}";
    }
}
