/*
 * Describes the navigation action from the workout screen to its details screen. It requires a
 * non-null DailyPeriodModel and carries a label that falls back to the workout tab string.
 * getArguments packs both into the Bundle handed to the destination. Equality compares which keys
 * are present, the label and the model.
 */
package app.workout;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;
import app.callbacks2.MultiHandler;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.io.Serializable;
import java.util.HashMap;

public final class WorkoutNavigationArgs implements NavDirections {
    /**
     * The constructor always stores the model; nothing in this class stores "label", so getLabel
     * and getArguments use the default.
     */
    public final HashMap values = new HashMap();

    public WorkoutNavigationArgs(DailyPeriodModel d) {
        // If failIllegalArgument returns, throw null still ends the call with a NullPointerException.
        if (d == null) {
            MultiHandler.failIllegalArgument("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
            throw null;
        }
        this.values.put("dailyPeriodModel", d);
    }

    @Override
    public final int getActionId() {
        return R.id.actionWorkout_navigationFragmentWorkoutDetails;
    }

    public final DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) this.values.get("dailyPeriodModel");
    }

    public final int getLabel() {
        // Same default as in getArguments when no label was set
        if (!this.values.containsKey("label")) {
            return R.string.tabWorkout;
        }
        return ((Integer) this.values.get("label")).intValue();
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The label is always written, so the destination finds one even when none was set.
        if (this.values.containsKey("label")) {
            bundle.putInt("label", ((Integer) this.values.get("label")).intValue());
        } else {
            bundle.putInt("label", R.string.tabWorkout);
        }
        if (this.values.containsKey("dailyPeriodModel")) {
            DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) this.values.get("dailyPeriodModel");
            // Parcelable wins when the class implements it, and a null model also goes in as
            // Parcelable. Serializable comes next; with neither, the error is reported and null is
            // returned instead of a bundle.
            if (Parcelable.class.isAssignableFrom(DailyPeriodModel.class) || dailyPeriodModel == null) {
                bundle.putParcelable("dailyPeriodModel", Parcelable.class.cast(dailyPeriodModel));
            } else {
                if (Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
                    bundle.putSerializable("dailyPeriodModel", Serializable.class.cast(dailyPeriodModel));
                } else {
                    com.google.gson.internal.com2_2.protected_(DailyPeriodModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    return null;
                }
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        return android.support.v4.media.Com1_2.for_((getLabel() + 31) * 31, getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0, 31, R.id.actionWorkout_navigationFragmentWorkoutDetails);
    }

    @Override
    public final String toString() {
        return "ActionNavigationFragmentWorkoutToNavigationFragmentWorkoutDetails(actionId=2131361936){label=" + getLabel() + ", dailyPeriodModel=" + getDailyPeriodModel() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        DailyPeriodModel dailyPeriodModel2;
        if (this == obj) {
            return true;
        }
        if (obj == null || WorkoutNavigationArgs.class != obj.getClass()) {
            return false;
        }
        WorkoutNavigationArgs workoutNavigationArgs = (WorkoutNavigationArgs) obj;
        if (this.values.containsKey("label") != workoutNavigationArgs.values.containsKey("label") || getLabel() != workoutNavigationArgs.getLabel() || this.values.containsKey("dailyPeriodModel") != workoutNavigationArgs.values.containsKey("dailyPeriodModel")) {
            return false;
        }
        if (getDailyPeriodModel() == null) {
            dailyPeriodModel2 = workoutNavigationArgs.getDailyPeriodModel();
        } else {
            if (getDailyPeriodModel().equals(workoutNavigationArgs.getDailyPeriodModel())) {
                return true;
            }
            return false;
        }
        if (dailyPeriodModel2 != null) {
            return false;
        }
        return true;
    }
}
