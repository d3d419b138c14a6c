/* Stand-in for a bundled SDK internal (a registry of view measurers, named so in the tree); called members only. */
package app.measure;

import java.util.ArrayList;
import java.util.List;

/** The measurers registered for the views being tracked (measurerList). */
public final class MeasurerRegistry {
    public final List<Object> measurerList = new ArrayList<>();
}
