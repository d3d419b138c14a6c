package app.workout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * The values the range filter's goal form binds: the checked goal button (written back by the
 * form's toggle group), the duration as {hours, minutes}, and whether the goal is reached, which
 * enables the slider, label and text field together.
 */
public class RangeFilterViewModel extends ViewModel {
    public final MutableLiveData goalProgress = new MutableLiveData();
    public final MutableLiveData sleepDuration = new MutableLiveData();
    public final MutableLiveData goalReached = new MutableLiveData();
}
