/*
 * Holds the navigation arguments for a step details screen in a map keyed by argument name, built
 * from a Bundle by fromBundle. The label argument falls back to a string resource when absent,
 * while dailyPeriodModel is required and must be non-null. The getters cast the stored values back
 * to their types, and equals, hashCode and toString all work on those two values.
 */
package app.charts;

import android.os.Bundle;
import android.os.Parcelable;

import app.callbacks2.MultiHandler;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.DailyPeriodModel;

import java.io.Serializable;
import java.util.HashMap;

public final class StepDetailsFragmentArgs {
    public final HashMap arguments = new HashMap();

    // Static method that creates an instance of this class from a Bundle.
    public static StepDetailsFragmentArgs fromBundle(Bundle bundle) {
        StepDetailsFragmentArgs stepDetailsFragmentArgs = new StepDetailsFragmentArgs();
        // Sets this class's loader on the bundle so that a Parcelable model stored in it can be
        // unmarshalled with the app's classes.
        bundle.setClassLoader(StepDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("label")) {
            stepDetailsFragmentArgs.arguments.put("label", Integer.valueOf(bundle.getInt("label")));
        } else {
            // Without a stored label, the tabSteps string resource id becomes the default, so
            // getLabel can unbox it later.
            stepDetailsFragmentArgs.arguments.put("label", R.string.tabSteps);
        }
        if (bundle.containsKey("dailyPeriodModel")) {
            // The check concerns the model class itself, so for one build it gives the same answer
            // on every call.
            if (Parcelable.class.isAssignableFrom(DailyPeriodModel.class) || Serializable.class.isAssignableFrom(DailyPeriodModel.class)) {
                DailyPeriodModel dailyPeriodModel = (DailyPeriodModel) bundle.get("dailyPeriodModel");
                if (dailyPeriodModel != null) {
                    stepDetailsFragmentArgs.arguments.put("dailyPeriodModel", dailyPeriodModel);
                    // The only path that returns a filled instance; every other branch reports
                    // through a failure helper.
                    return stepDetailsFragmentArgs;
                } else {
                    MultiHandler.failIllegalArgument("Argument \"dailyPeriodModel\" is marked as non-null but was passed a null value.");
                }
            } else {
                com.google.gson.internal.com2_2.protected_(DailyPeriodModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            MultiHandler.failIllegalArgument("Required argument \"dailyPeriodModel\" is missing and does not have an android:defaultValue");
        }
        // Reached only when the model argument is missing or invalid.
        return null;
    }

    public final DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) arguments.get("dailyPeriodModel");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || StepDetailsFragmentArgs.class != object.getClass()) {
            return false;
        }
        StepDetailsFragmentArgs stepDetailsFragmentArgs = (StepDetailsFragmentArgs) object;
        // Key presence is compared before the values, so an argument set on only one side makes
        // the two unequal.
        if (this.arguments.containsKey("label") != stepDetailsFragmentArgs.arguments.containsKey("label")) {
            return false;
        }
        if (getLabel() != stepDetailsFragmentArgs.getLabel()) {
            return false;
        }
        if (this.arguments.containsKey("dailyPeriodModel") != stepDetailsFragmentArgs.arguments.containsKey("dailyPeriodModel")) {
            return false;
        }
        return getDailyPeriodModel() == null ? stepDetailsFragmentArgs.getDailyPeriodModel() == null : getDailyPeriodModel().equals(stepDetailsFragmentArgs.getDailyPeriodModel());
    }

    public final int getLabel() {
        // The stored Integer is unboxed, so a label key removed from the public map would throw a
        // NullPointerException here.
        return (Integer) arguments.get("label");
    }

    @Override
    public final int hashCode() {
        // Example: label 5 with a null model gives (5 + 31) * 31 + 0 = 1116.
        return ((getLabel() + 31) * 31) + (getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StepDetailsFragmentArgs{label=" + getLabel() + ", dailyPeriodModel=" + getDailyPeriodModel() + "}";
    }
}
