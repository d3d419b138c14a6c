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
                if (fragment.isPanelHidden()) {
                    fragment.useAlternateLayout = false;
                    float previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), ((TextElementList) fragment.viewModel.elements.getValue()).getCenterScale());
                    if (Float.compare(previousValue, 0.0f) == 0)
                        previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), 0.1f);
                    saved.clear();
                    for (TextElement element : (Iterable<TextElement>) (TextElementList) fragment.viewModel.elements.getValue()) {
                        if (element.getStyle().hasCenterPoint()) {
                            if (element.getCenterPoint() != null) {
                                saved.put(element, element.getCenterPoint().getValue());
                            }
                        }
                        if (element.getStyle().hasOffsetPoint()) {
                            if (element.getOffsetPoint() != null) {
                                saved.put(element, element.getOffsetPoint().getValue());
                            }
                        }
                    }
                    fragment.binding.angleLayout.setVisibility(View.GONE);
                    fragment.binding.centerLayout.setVisibility(View.VISIBLE);
                    fragment.binding.sizeSlider.setValueFrom(WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), 0.05f));
                    fragment.binding.sizeSlider.setValueTo(WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), 1.0f));
                    if (previousValue < fragment.binding.sizeSlider.getValueFrom()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueFrom();
                    } else if (previousValue > fragment.binding.sizeSlider.getValueTo()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueTo();
                    }
                    fragment.binding.sizeSlider.setValue(previousValue);
                    fragment.binding.editPanel.setAlpha(0.0f);
                    fragment.binding.editPanel.setScaleX(0.0f);
                    fragment.binding.editPanel.setScaleY(0.0f);
                    fragment.binding.editPanel.setPivotY(0);
                    fragment.binding.editPanel.setVisibility(View.VISIBLE);
                    fragment.binding.editPanel.post(new WatchFaceAnimationRunnable(fragment, source, 1));
                }
                break;
            }
            default: {
                ArrayMap saved = fragment.savedValues;
                if (fragment.isPanelHidden()) {
                    fragment.useAlternateLayout = true;
                    float previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), ((TextElementList) fragment.viewModel.elements.getValue()).getAngleScale());
                    if (Float.compare(previousValue, 0.0f) == 0)
                        previousValue = WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), 0.2f);
                    saved.clear();
                    for (TextElement element : (Iterable<TextElement>) (TextElementList) fragment.viewModel.elements.getValue()) {
                        if (element.getStyle().hasStartAngle()) {
                            if (element.getStartAngle() != null) {
                                saved.put(element, element.getStartAngle().getAngle());
                            }
                        }
                        if (element.getStyle().hasEndAngle()) {
                            if (element.getEndAngle() != null) {
                                saved.put(element, element.getEndAngle().getValue());
                            }
                        }
                    }
                    fragment.binding.angleLayout.setVisibility(View.VISIBLE);
                    fragment.binding.centerLayout.setVisibility(View.GONE);
                    fragment.binding.sizeSlider.setValueFrom(WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), 0.05f));
                    fragment.binding.sizeSlider.setValueTo(WatchFaceManager.scaleWidth(fragment.layoutHelper.getDialWidth(), 0.5f));
                    if (previousValue < fragment.binding.sizeSlider.getValueFrom()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueFrom();
                    } else if (previousValue > fragment.binding.sizeSlider.getValueTo()) {
                        previousValue = (int) fragment.binding.sizeSlider.getValueTo();
                    }
                    fragment.binding.sizeSlider.setValue(previousValue);
                    fragment.binding.editPanel.setAlpha(0.0f);
                    fragment.binding.editPanel.setScaleX(0.0f);
                    fragment.binding.editPanel.setScaleY(0.0f);
                    fragment.binding.editPanel.setPivotY(0);
                    fragment.binding.editPanel.setVisibility(View.VISIBLE);
                    fragment.binding.editPanel.post(new WatchFaceAnimationRunnable(fragment, source, 0));
                }
                break;
            }
        }
    }
}
