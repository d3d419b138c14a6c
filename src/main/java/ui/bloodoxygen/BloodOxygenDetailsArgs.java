/*
 * Wraps a raw HashMap of navigation arguments for the blood oxygen details screen and gives typed,
 * value-based equality over its two keys, "label" and "dailyPeriodModel". The getters cast
 * straight out of the map, and equals, hashCode and toString all read through them.
 */
package ui.bloodoxygen;

import hu.selronia.tibowa.model.DailyPeriodModel;

import java.util.HashMap;

public final class BloodOxygenDetailsArgs {

    /**
     * Raw map shared with whoever fills it. Only the keys "label" and "dailyPeriodModel" are read
     * back, and the map is never checked or copied.
     */
    public final HashMap args = new HashMap();

    /**
     * Gets the "label" argument as an int.
     */
    public int getLabel() {
        // The value is unboxed from Integer, so "label" must be present. Otherwise the null
        // unboxing throws a NullPointerException, and the same applies to hashCode and toString,
        // which call this getter.
        return (int) args.get("label");
    }

    /**
     * Gets the "dailyPeriodModel" argument.
     */
    public DailyPeriodModel getDailyPeriodModel() {
        // A missing key and an explicit null both come back as null here.
        return (DailyPeriodModel) args.get("dailyPeriodModel");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        BloodOxygenDetailsArgs that = (BloodOxygenDetailsArgs) object;
        // Key presence is compared before the values, so a map with no entry and a map holding
        // null still differ.
        if (this.args.containsKey("label") != that.args.containsKey("label")) {
            return false;
        }
        if (getLabel() != that.getLabel()) {
            return false;
        }
        if (this.args.containsKey("dailyPeriodModel") != that.args.containsKey("dailyPeriodModel")) {
            return false;
        }
        // The model is compared with equals, and a null counts as equal only to another null.
        if (getDailyPeriodModel() != null ? !getDailyPeriodModel().equals(that.getDailyPeriodModel()) : that.getDailyPeriodModel() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier combination. For example, label 3 with a null model gives 31 *
        // (31 * 1 + 3) + 0 = 1054.
        result = 31 * result + getLabel();
        result = 31 * result + (getDailyPeriodModel() != null ? getDailyPeriodModel().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BloodOxygenDetailsFragmentArgs{" +
                "label=" + getLabel() +
                ", dailyPeriodModel=" + getDailyPeriodModel() +
                "}";
    }
}
