/*
 * Handles the color sheet's buttons by index: 0 and 1 reset the color picker to black or white, 2
 * appends a color stop to the current gradient and selects it, and any other value removes the
 * selected stop. Adding and removing act only on linear and radial gradients, so a solid color or
 * an unknown type is left alone. After each change the gradient view is redrawn with the color and
 * the selected index.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.graphics.Color;
import android.view.View;

import hu.selronia.tibowa.model.WatchFaceColor;

public final class WatchFaceColorClickListener implements View.OnClickListener {
    public final int index;
    public final BottomSheetWatchFaceColorDialogFragment fragment;

    public WatchFaceColorClickListener(BottomSheetWatchFaceColorDialogFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BottomSheetWatchFaceColorDialogFragment fragment = this.fragment;
        switch (index) {
            case 0:
                fragment.binding.colorPicker.setInitialColor(Color.BLACK);
                break;
            case 1:
                fragment.binding.colorPicker.setInitialColor(Color.WHITE);
                break;
            case 2: {
                WatchFaceColor currentColor = fragment.viewModel.color.getValue();
                switch (currentColor.getGradient()) {
                    case "linear_horizontal":
                    case "linear_vertical":
                    case "radial":
                        WatchFaceColor color = fragment.binding.viewModel.color.getValue();
                        color.addLast();
                        // The new stop is the last one, so its index is length - 1; with three
                        // colors after adding, index 2 becomes selected.
                        fragment.viewModel.selectedIndex.setValue(color.getColors().length - 1);
                        fragment.binding.gradientView.setWatchFaceColor(color, fragment.viewModel.selectedIndex);
                        break;
                }
                break;
            }
            default: {
                WatchFaceColor currentColor = fragment.viewModel.color.getValue();
                switch (currentColor.getGradient()) {
                    case "linear_horizontal":
                    case "linear_vertical":
                    case "radial":
                        WatchFaceColor color = fragment.binding.viewModel.color.getValue();
                        // Removes the stop at the selected index; unboxing throws if selectedIndex
                        // holds no value.
                        color.remove(fragment.viewModel.selectedIndex.getValue().intValue());
                        // Keeps the selection in range: removing index 2 of three colors leaves
                        // two, so the selection moves to 1. Removing a middle stop keeps the
                        // index, which then points at the stop that followed it.
                        if (fragment.viewModel.selectedIndex.getValue().intValue() >= color.getColors().length) {
                            fragment.viewModel.selectedIndex.setValue(color.getColors().length - 1);
                        }
                        fragment.binding.gradientView.setWatchFaceColor(color, fragment.viewModel.selectedIndex);
                        break;
                }
                break;
            }
        }
    }
}
