/*
 * Opens the size panel of the watch-face editor in one of two modes when it is hidden: kind 0
 * sizes the selection's icons and images, any other kind its fonts and resource characters. Each
 * mode records the current sizes of matching elements in the fragment's savedValues, sets the
 * slider's range and starting value, switches the size labels, and then starts the panel's appear
 * animation through a posted runnable that receives the same spring animation.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.util.ArrayMap;
import android.view.View;

import androidx.dynamicanimation.animation.SpringAnimation;
import watchface.TextElement;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

public final class WatchFaceModeClickListener implements View.OnClickListener {
    public final int kind;
    public final WatchFaceEditFragment fragment;
    public final SpringAnimation source;

    public WatchFaceModeClickListener(WatchFaceEditFragment fragment, SpringAnimation source, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                ArrayMap saved = fragment.savedValues;
                // Nothing happens while the panel is already showing, so a repeated tap does not
                // overwrite the saved sizes.
                if (fragment.isPanelHidden()) {
                    fragment.useAlternateLayout = false;
                    // The start value is the selection's common resource size scaled to screen
                    // width; a result of exactly 0 is replaced by the scale of 0.1.
                    float previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), fragment.viewModel.selection.getValue().commonResourceSize());
                    if (Float.compare(previousValue, 0.0f) == 0)
                        previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 0.1f);
                    // The map is cleared first so it only holds elements of the current selection;
                    // an element that is both an icon and an image type keeps its image size,
                    // because the second put replaces the first.
                    saved.clear();
                    for (TextElement element : fragment.viewModel.selection.getValue()) {
                        if (element.getWatchFaceElementType().isResourceIcon()) {
                            if (element.getResourceIcon() != null) {
                                saved.put(element, element.getResourceIcon().getSize());
                            }
                        }
                        if (element.getWatchFaceElementType().isResourceImage()) {
                            if (element.getResourceImage() != null) {
                                saved.put(element, element.getResourceImage().getSize());
                            }
                        }
                    }
                    fragment.binding.fontSizeLabel.setVisibility(View.GONE);
                    fragment.binding.imageSizeLabel.setVisibility(View.VISIBLE);
                    fragment.binding.sizeSlider.setValueFrom(WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 0.05f));
                    fragment.binding.sizeSlider.setValueTo(WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 1.0f));
                    // The value is clamped only after valueFrom and valueTo are set, because the
                    // Material Slider rejects a value outside its range; image mode allows 0.05 to
                    // 1.0 of the screen width.
                    if (previousValue < fragment.binding.sizeSlider.getValueFrom()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueFrom();
                    } else if (previousValue > fragment.binding.sizeSlider.getValueTo()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueTo();
                    }
                    fragment.binding.sizeSlider.setValue(previousValue);
                    // The panel is made visible at zero alpha and scale with its pivot at the top,
                    // and the posted runnable, given kind 1 here, runs after this click handler
                    // returns.
                    fragment.binding.sizePanel.setAlpha(0.0f);
                    fragment.binding.sizePanel.setScaleX(0.0f);
                    fragment.binding.sizePanel.setScaleY(0.0f);
                    fragment.binding.sizePanel.setPivotY(0);
                    fragment.binding.sizePanel.setVisibility(View.VISIBLE);
                    fragment.binding.sizePanel.post(new WatchFaceAnimationRunnable(fragment, source, 1));
                }
                break;
            }
            default: {
                ArrayMap saved = fragment.savedValues;
                if (fragment.isPanelHidden()) {
                    fragment.useAlternateLayout = true;
                    // Font mode starts from the selection's common text size, with 0 falling back
                    // to 0.2 of the width, and sets useAlternateLayout to true where image mode
                    // sets it to false.
                    float previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), fragment.viewModel.selection.getValue().commonSize());
                    if (Float.compare(previousValue, 0.0f) == 0)
                        previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 0.2f);
                    saved.clear();
                    for (TextElement element : fragment.viewModel.selection.getValue()) {
                        if (element.getWatchFaceElementType().isFont()) {
                            if (element.getFont() != null) {
                                saved.put(element, element.getFont().getSize());
                            }
                        }
                        if (element.getWatchFaceElementType().isResourceCharacter()) {
                            if (element.getResourceCharacter() != null) {
                                saved.put(element, element.getResourceCharacter().getSize());
                            }
                        }
                    }
                    fragment.binding.fontSizeLabel.setVisibility(View.VISIBLE);
                    fragment.binding.imageSizeLabel.setVisibility(View.GONE);
                    fragment.binding.sizeSlider.setValueFrom(WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 0.05f));
                    // Fonts get a narrower range, 0.05 to 0.5 of the screen width, and the posted
                    // runnable gets kind 0 instead of 1.
                    fragment.binding.sizeSlider.setValueTo(WatchFaceManager.scaleWidth(fragment.layoutHelper.getScreenSize(), 0.5f));
                    if (previousValue < fragment.binding.sizeSlider.getValueFrom()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueFrom();
                    } else if (previousValue > fragment.binding.sizeSlider.getValueTo()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueTo();
                    }
                    fragment.binding.sizeSlider.setValue(previousValue);
                    fragment.binding.sizePanel.setAlpha(0.0f);
                    fragment.binding.sizePanel.setScaleX(0.0f);
                    fragment.binding.sizePanel.setScaleY(0.0f);
                    fragment.binding.sizePanel.setPivotY(0);
                    fragment.binding.sizePanel.setVisibility(View.VISIBLE);
                    fragment.binding.sizePanel.post(new WatchFaceAnimationRunnable(fragment, source, 0));
                }
                break;
            }
        }
    }
}
