/*
 * Carries the arguments and action id for navigating from the step screen to step details, as a
 * NavDirections that the navigation library turns into a Bundle through getArguments. Values live
 * in one map keyed by argument name; the daily period model is required, and the label is optional
 * with a string resource default.
 */
package app.charts;

import androidx.navigation.NavDirections;

import android.os.Bundle;
import android.os.Parcelable;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.io.Serializable;
import java.util.HashMap;

public final class StepDetailsNavArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public StepDetailsNavArgs(DailyPeriodModel dailyPeriodModel) {
        // Rejecting null here means getArguments and getDailyPeriodModel find a model unless the
        // public map is changed afterwards.
        if (dailyPeriodModel == null) {
            throw new IllegalArgumentException("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("dailyPeriodModel", dailyPeriodModel);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // An absent label is written as the R.string.tabSteps default, matching getLabel, so the
        // receiver always finds an int under "label".
        if (arguments.containsKey("label")) {
            int label = (int) arguments.get("label");
            __result.putInt("label", label);
        } else {
            // default label string resource
            __result.putInt("label", R.string.tabSteps);
        }
        if (arguments.containsKey("dailyPeriodModel")) {
            DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) arguments.get("dailyPeriodModel");
            // The class checks choose the Bundle form at run time: Parcelable when
            // DailyPeriodModel implements it or the value is null, otherwise Serializable, and a
            // model type with neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(DailyPeriodModel.class) || dailyPeriodModel == null) {
                __result.putParcelable("dailyPeriodModel", Parcelable.class.cast(dailyPeriodModel));
            } else if (Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
                __result.putSerializable("dailyPeriodModel", Serializable.class.cast(dailyPeriodModel));
            } else {
                throw new UnsupportedOperationException(DailyPeriodModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    /**
     * Reads the map, falling back to the default id that getArguments writes when no label is set.
     */
    public int getLabel() {
        if (!arguments.containsKey("label")) {
            return R.string.tabSteps;
        }
        return (int) arguments.get("label");
    }

    public DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) arguments.get("dailyPeriodModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        StepDetailsNavArgs that = (StepDetailsNavArgs) object;
        // Two directions are equal only when both or neither store a label and a model and the
        // values match; a missing label compares as the default id.
        if (arguments.containsKey("label") != that.arguments.containsKey("label")) {
            return false;
        }
        if (getLabel() != that.getLabel()) {
            return false;
        }
        if (arguments.containsKey("dailyPeriodModel") != that.arguments.containsKey("dailyPeriodModel")) {
            return false;
        }
        if (getDailyPeriodModel() != null ? !getDailyPeriodModel().equals(that.getDailyPeriodModel()) : that.getDailyPeriodModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // A 31-multiplier hash over the label, the model and the action id, the same values equals
        // compares, so equal objects hash alike.
        result = 31 * result + getLabel();
        result = 31 * result + (getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionNavigationFragmentStepToNavigationFragmentStepDetails(actionId=" + getActionId() + "){"
                + "label=" + getLabel()
                + ", dailyPeriodModel=" + getDailyPeriodModel()
                + "}";
    }

    @Override
    public int getActionId() {
        return R.id.action_navigation_fragment_step_to_navigation_fragment_step_details;
    }
}
