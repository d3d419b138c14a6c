package app.observer;

import androidx.lifecycle.Observer;

/**
 * Observer of a Boolean value: each emitted value is handed to onValueChanged.
 */
public abstract class BooleanObserver implements Observer<Boolean> {

    @Override
    public final void onChanged(Boolean value) {
        onValueChanged(value);
    }

    public abstract void onValueChanged(Boolean value);
}
