/*
 * Copies a widget's current value from a WatchFaceSettingsBinding into LiveData of its
 * watchFaceViewModel each time package__2 is called. Kind 0 copies the toggle group's checked
 * button id into subtitleColor; any other kind copies sliderFirst's value into timerValue.
 */
package app.ui.binding;

import hu.selronia.tibowa.ui.watch_face.WatchFaceStore;

public final class ValueChangeListener implements androidx.databinding.com6_2 {
    public final int kind;
    public final WatchFaceSettingsBinding binding;

    public ValueChangeListener(WatchFaceSettingsBinding binding, int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void package__2() {
        switch (kind) {
            case 0: {
                WatchFaceSettingsBinding binding = this.binding;
                // The widget is read first; a null store or a null LiveData then drops the value
                // without any error.
                int id = binding.toggleGroup.getCheckedButtonId();
                WatchFaceStore store = binding.watchFaceViewModel;
                if (store != null) {
                    androidx.lifecycle.MutableLiveData selectedId = store.subtitleColor;
                    if (selectedId != null) {
                        // The int id is boxed as an Integer, and LiveData.setValue must run on the
                        // main thread.
                        selectedId.setValue(id);
                    }
                }
                return;
            }
            default: {
                WatchFaceSettingsBinding binding = this.binding;
                float value = binding.sliderFirst.getValue();
                WatchFaceStore store = binding.watchFaceViewModel;
                if (store != null) {
                    androidx.lifecycle.MutableLiveData sliderValue = store.timerValue;
                    if (sliderValue != null) {
                        // The float slider value is boxed as a Float before being set.
                        sliderValue.setValue(value);
                    }
                }
                return;
            }
        }
    }
}
