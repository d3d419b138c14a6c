/*
 * Holds the details screen's arguments in a map under "label" and "dailyPeriodModel" and compares
 * instances by those values.
 */
package app.workout;

import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.HashMap;

public final class WorkoutDetailsFragmentArgs {
    /**
     * Nothing in this class fills the map. getLabel unboxes without a default, so hashCode,
     * toString and equals all throw when "label" is missing.
     */
    public final HashMap values = new HashMap();

    public final DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) this.values.get("dailyPeriodModel");
    }

    public final int getLabel() {
        return ((Integer) this.values.get("label")).intValue();
    }

    @Override
    public final int hashCode() {
        // Example: label 7 with a null model gives (7 + 31) * 31 + 0 = 1178.
        return (getLabel() + 31) * 31 + (getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WorkoutDetailsFragmentArgs{label=" + getLabel() + ", dailyPeriodModel=" + getDailyPeriodModel() + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        DailyPeriodModel dailyPeriodModel2;
        if (this == obj) {
            return true;
        }
        if (obj == null || WorkoutDetailsFragmentArgs.class != obj.getClass()) {
            return false;
        }
        WorkoutDetailsFragmentArgs workoutDetailsFragmentArgs = (WorkoutDetailsFragmentArgs) obj;
        // Both maps must hold the same keys and the same label before the models are compared; two
        // null models count as equal.
        if (this.values.containsKey("label") != workoutDetailsFragmentArgs.values.containsKey("label") || getLabel() != workoutDetailsFragmentArgs.getLabel() || this.values.containsKey("dailyPeriodModel") != workoutDetailsFragmentArgs.values.containsKey("dailyPeriodModel")) {
            return false;
        }
        if (getDailyPeriodModel() == null) {
            dailyPeriodModel2 = workoutDetailsFragmentArgs.getDailyPeriodModel();
        } else {
            if (getDailyPeriodModel().equals(workoutDetailsFragmentArgs.getDailyPeriodModel())) {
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
