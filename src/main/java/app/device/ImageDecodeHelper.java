/*
 * A BinaryOperator whose behaviour is picked by caseId: case 0 hands two strings and a comma
 * separator to lpt7_2.instanceof_, and every other value merges a second StatsAccumulator into the
 * first.
 */
package app.device;

import androidx.compose.ui.lpt7_2;

import com.google.common.math.StatsAccumulator;


import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class ImageDecodeHelper implements BinaryOperator {
    // Selects which of the merged operators apply() runs.
    public final int caseId;

    public ImageDecodeHelper(int caseId) {
        this.caseId = caseId;
    }

    public BiFunction andThen(Function function) {
        switch (this.caseId) {
            default:
                return BiFunction$_CC.$default$andThen(this, function);
        }
    }

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.caseId) {
            case 0:
                String firstText = (String) first;
                String secondText = (String) second;
                return lpt7_2.instanceof_(firstText, ", ", secondText);
            default:
                // The first accumulator is changed in place and returned, and the second is only
                // read; e.g. first holding 1 and 2 and second holding 3 gives first a count of 3
                // and a mean of 2.
                StatsAccumulator statsAccumulator = (StatsAccumulator) first;
                statsAccumulator.addAll((StatsAccumulator) second);
                return statsAccumulator;
        }
    }
}
