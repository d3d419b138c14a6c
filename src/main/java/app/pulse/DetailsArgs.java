/*
 * Holds navigation arguments in a map under "label" (an Integer) and "dailyPeriodModel", and
 * compares and hashes instances by those two entries.
 */
package app.pulse;

import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.HashMap;

public final class DetailsArgs {
    public final HashMap values = new HashMap();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && DetailsArgs.class == obj.getClass()) {
            DetailsArgs detailsArgs = (DetailsArgs) obj;
            // Instances differ if either key is present in one map and absent in the other, or if
            // the label ints differ; two null models count as equal.
            if (this.values.containsKey("label") != detailsArgs.values.containsKey("label") || getLabel() != detailsArgs.getLabel() || this.values.containsKey("dailyPeriodModel") != detailsArgs.values.containsKey("dailyPeriodModel")) {
                return false;
            }
            return getDailyPeriodModel() == null ? detailsArgs.getDailyPeriodModel() == null : getDailyPeriodModel().equals(detailsArgs.getDailyPeriodModel());
        }
        return false;
    }

    /**
     * Throws NullPointerException when "label" is absent, because the null is unboxed; equals,
     * hashCode and toString all call it.
     */
    public final int getLabel() {
        return ((Integer) this.values.get("label")).intValue();
    }

    @Override
    public final int hashCode() {
        // Example: label 5 with no model gives (5 + 31) * 31 + 0 = 1116.
        return ((getLabel() + 31) * 31) + (getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0);
    }

    public final DailyPeriodModel getDailyPeriodModel() {
        return (DailyPeriodModel) this.values.get("dailyPeriodModel");
    }

    @Override
    public final String toString() {
        return "PulseDetailsFragmentArgs{label=" + getLabel() + ", dailyPeriodModel=" + getDailyPeriodModel() + "}";
    }
}
