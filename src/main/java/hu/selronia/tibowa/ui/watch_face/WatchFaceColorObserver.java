/*
 * Observes two values for the colour bottom sheet, told apart by kind. Kind 0 receives a
 * WatchFaceColor: it sets the gradient toggle and shows the colour at the view model's selected
 * index. Other kinds receive a new index and show that entry of the current colour. Each path
 * reads the other value from the view model, so the picker always shows colors[selectedIndex].
 */
package hu.selronia.tibowa.ui.watch_face;

import androidx.lifecycle.Observer;

import hu.selronia.tibowa.model.WatchFaceColor;

public final class WatchFaceColorObserver implements Observer {
    public final int kind;
    public final BottomSheetWatchFaceColorDialogFragment fragment;

    public WatchFaceColorObserver(BottomSheetWatchFaceColorDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (kind) {
            case 0: {
                WatchFaceColor color = (WatchFaceColor) object;
                // Each known gradient name checks one toggle button; an unknown name leaves the
                // toggle group as it was.
                switch (color.getGradient()) {
                    case "linear_horizontal": {
                        fragment.binding.toggleGroup.check(fragment.binding.clearButton.getId());
                        break;
                    }
                    case "radial": {
                        fragment.binding.toggleGroup.check(fragment.binding.redoButton.getId());
                        break;
                    }
                    case "linear_vertical": {
                        fragment.binding.toggleGroup.check(fragment.binding.undoButton.getId());
                        break;
                    }
                    case "solid": {
                        fragment.binding.toggleGroup.check(fragment.binding.sampleButton.getId());
                        break;
                    }
                    default:
                        break;
                }
                // selectedIndex must hold a value that lies inside getColors(). For example, index
                // 1 with two colours shows the second one; index 2 would throw.
                int s = fragment.viewModel.selectedIndex.getValue().intValue();
                int val = color.getColors()[s];
                fragment.binding.colorPicker.setInitialColor(val);
                break;
            }
            default: {
                Integer wId = (Integer) object;
                // Until a colour has been loaded, index changes are ignored.
                if (fragment.viewModel.color.getValue() != null) {
                    int val = fragment.viewModel.color.getValue().getColors()[wId.intValue()];
                    fragment.binding.colorPicker.setInitialColor(val);
                }
                break;
            }
        }
    }
}
