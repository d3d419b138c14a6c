/*
 * Navigation action that opens the blood-oxygen details screen, carrying a required
 * DailyPeriodModel and an optional label string resource. The arguments sit in a map keyed by
 * their bundle names. The getters fall back to the tabBloodOxygen string when no label is present,
 * and getArguments copies the map into a Bundle for the navigation component. equals and hashCode
 * both cover the label and the model.
 */
package ui.bloodoxygen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.io.Serializable;
import java.util.HashMap;

public final class BloodOxygenDetailsDirections implements NavDirections {
    /**
     * Keys are the same strings used in the Bundle; a missing label key means the default string
     * resource is used.
     */
    public final HashMap arguments = new HashMap();

    public final DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) this.arguments.get("dailyPeriodModel");
    }

    public final int getLabel() {
        Object label = this.arguments.get("label");
        // When no label was put, the tab title resource is returned, so the getter never yields an
        // unboxing failure for a missing label.
        return label != null ? ((Integer) label).intValue() : R.string.tabBloodOxygen;
    }

    @Override
    public final int getActionId() {
        return R.id.action_navigation_fragment_blood_oxygen_to_navigation_fragment_blood_oxygen_details;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("label")) {
            bundle.putInt("label", ((Integer) this.arguments.get("label")).intValue());
        } else {
            bundle.putInt("label", R.string.tabBloodOxygen);
        }
        if (this.arguments.containsKey("dailyPeriodModel")) {
            DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) this.arguments.get("dailyPeriodModel");
            // The model is stored as a Parcelable when its class implements Parcelable. A null
            // value also takes this branch, because casting null succeeds.
            if (Parcelable.class.isAssignableFrom(DailyPeriodModel.class) || dailyPeriodModel == null) {
                bundle.putParcelable("dailyPeriodModel", Parcelable.class.cast(dailyPeriodModel));
            } else if (Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
                bundle.putSerializable("dailyPeriodModel", Serializable.class.cast(dailyPeriodModel));
            } else {
                // Reached only when the model class implements neither Parcelable nor
                // Serializable; a model stored as a Parcelable never reaches this branch.
                throw new UnsupportedOperationException(DailyPeriodModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BloodOxygenDetailsDirections bloodOxygenDetailsDirections = (BloodOxygenDetailsDirections) o;
        // Two directions are equal only when both have or both lack each key, their effective
        // labels match (with the default counted) and their models are equal or both null.
        if (this.arguments.containsKey("label") == bloodOxygenDetailsDirections.arguments.containsKey("label") && getLabel() == bloodOxygenDetailsDirections.getLabel() && this.arguments.containsKey("dailyPeriodModel") == bloodOxygenDetailsDirections.arguments.containsKey("dailyPeriodModel")) {
            return getDailyPeriodModel() == null ? bloodOxygenDetailsDirections.getDailyPeriodModel() == null : getDailyPeriodModel().equals(bloodOxygenDetailsDirections.getDailyPeriodModel());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return android.support.v4.media.Com1_2.for_((getLabel() + 31) * 31,
                getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0, 31,
                R.id.action_navigation_fragment_blood_oxygen_to_navigation_fragment_blood_oxygen_details);
    }

    @Override
    public final String toString() {
        return "ActionNavigationFragmentBloodOxygenToNavigationFragmentBloodOxygenDetails(actionId=" + getActionId() + "){label=" + getLabel() + ", dailyPeriodModel=" + getDailyPeriodModel() + "}";
    }

    /**
     * The model is required, and a null is rejected here, so a direction is never created without
     * one.
     */
    public BloodOxygenDetailsDirections(DailyPeriodModel dailyPeriodModel) {
        if (dailyPeriodModel != null) {
            this.arguments.put("dailyPeriodModel", dailyPeriodModel);
            return;
        }
        throw new IllegalArgumentException("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
    }
}
