/*
 * Serves several slider screens from one listener class: the mode given at construction picks
 * which fragment type the stored Fragment is cast to and which value the slider drives. Modes 0
 * and 1 and the default branch act only on user drags and pass one derived value to setValue on a
 * field of that fragment's view model. Mode 2 rescales the selected watch-face text elements
 * directly on any change, then refreshes the edit screen and its size labels.
 */
package app.touch.tasks;

import androidx.fragment.app.Fragment;

import com.google.android.material.slider.Slider;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.blood_oxygen.BottomSheetBloodOxygenSettingDialogFragment;
import hu.selronia.haylou.hello.ui.touch.BottomSheetTouchSettingDialogFragment;
import hu.selronia.tibowa.ui.watch_face.BottomSheetWatchFaceSettingDialogFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditFragment;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.util.Iterator;

import watchface.TextElement;

public final class SliderChangeListener
    implements Slider.OnChangeListener
{
    public final Fragment fragment;
    /**
     * 0 is the touch setting, 1 the watch-face setting, 2 the watch-face edit screen, and anything
     * else blood oxygen; a fragment of the wrong type fails with ClassCastException on the first
     * change.
     */
    public final int mode;

    public SliderChangeListener(Fragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser)
    {
        switch (mode) {
            case 0:
                BottomSheetTouchSettingDialogFragment touchDialog = (BottomSheetTouchSettingDialogFragment) fragment;
                if (fromUser)
                    touchDialog.viewModel.loadingState.setValue((long) value);
                break;
            case 1:
                BottomSheetWatchFaceSettingDialogFragment watchFaceDialog = (BottomSheetWatchFaceSettingDialogFragment) fragment;
                // The stored length runs opposite to the slider: with valueTo 10 and a drag to 3
                // it stores 7.
                if (fromUser)
                    watchFaceDialog.viewModel.titleLength.setValue((long) (watchFaceDialog.binding.sliderSecond.getValueTo() - value));
                break;
            case 2:
                WatchFaceEditFragment editFragment = (WatchFaceEditFragment) fragment;
                // There is no fromUser check here, so programmatic value changes also rescale
                // elements; the binding and model null checks skip the update when either is
                // absent.
                if (editFragment.binding != null && editFragment.viewModel.model.getValue() != null) {
                    Iterator iterator;
                    if (editFragment.useAlternateLayout) {
                        // Sizes are kept as a fraction of screen width, and the value is truncated
                        // first, so 48.7 on a 480-pixel-wide screen gives 48 / 480 = 0.1.
                        float ratio = (float) (int) value
                                    / editFragment.layoutHelper.getScreenSize().getWidth();
                        iterator = editFragment.viewModel.selection.getValue().iterator();
                        while (iterator.hasNext()) {
                            TextElement element = (TextElement) iterator.next();
                            if (element.getWatchFaceElementType().isFont()) {
                                if (element.getFont() != null)
                                    element.getFont().setSize(ratio);
                            }
                            if (element.getWatchFaceElementType().isResourceCharacter()) {
                                if (element.getResourceCharacter() != null)
                                    element.getResourceCharacter().setSize(ratio);
                            }
                        }
                        // Items are refreshed before the labels, and both labels show the
                        // selection's common size converted back by scaleWidth rather than the raw
                        // slider value.
                        editFragment.refreshItems();
                        String scaled = String.valueOf(
                            WatchFaceManager.scaleWidth(editFragment.layoutHelper.getScreenSize(), editFragment.viewModel.selection.getValue().commonSize()));
                        editFragment.binding.fontSizeButton.setText(scaled);
                        editFragment.binding.fontSizeLabel.setText(scaled);
                    } else {
                        // This is the same width fraction as above, but it is written back into
                        // the value parameter and applied only to icon and image elements.
                        value = (float) (int) value / editFragment.layoutHelper.getScreenSize().getWidth();
                        iterator = editFragment.viewModel.selection.getValue().iterator();

                        while(iterator.hasNext()) {
                            TextElement element = (TextElement) iterator.next();
                            if (element.getWatchFaceElementType().isResourceIcon()
                                    && element.getResourceIcon() != null)
                                element.getResourceIcon().setSize(value);
                            if (element.getWatchFaceElementType().isResourceImage()
                                    && element.getResourceImage() != null)
                                element.getResourceImage().setSize(value);
                        }

                        editFragment.refreshItems();
                        String scaled = String.valueOf(WatchFaceManager.scaleWidth(editFragment.layoutHelper.getScreenSize(), editFragment.viewModel.selection.getValue().commonResourceSize()));
                        editFragment.binding.imageSizeLabel.setText(scaled);
                        editFragment.binding.imageSizeButton.setText(scaled);
                    }
                }
                break;
            default:
                // The slider value is used as an index into the interval array, so the slider must
                // step in whole numbers within the array's bounds; 2.0 picks the third entry.
                BottomSheetBloodOxygenSettingDialogFragment bloodOxygenDialog = (BottomSheetBloodOxygenSettingDialogFragment) fragment;
                if (fromUser)
                    bloodOxygenDialog.viewModel.interval.setValue(bloodOxygenDialog.getResources().getIntArray(R.array.blood_oxygen_check_interval)[(int) value]);
                break;
        }
    }
}
