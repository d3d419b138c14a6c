package app.workout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

/**
 * The values the range filter's goal form binds: the checked goal button (written back by the
 * form's toggle group), the duration as {hours, minutes}, and whether the goal is reached, which
 * enables the slider, label and text field together.
 */
public class RangeFilterViewModel extends ViewModel {
    public final z_2 goalProgress = new z_2();
    public final z_2 sleepDuration = new z_2();
    public final z_2 goalReached = new z_2();
}
