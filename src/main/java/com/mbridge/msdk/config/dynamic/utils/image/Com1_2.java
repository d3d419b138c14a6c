package com.mbridge.msdk.config.dynamic.utils.image;

import hu.selronia.haylou.hello.ui.step.BottomSheetStepSettingDialogFragment;

/**
 * Posted by the step settings sheet's load (AudioActionTask kind 10): shows the user's step length
 * (cm, rounded), weight and height in the sheet.
 */
public final class Com1_2 implements Runnable {
    public final BottomSheetStepSettingDialogFragment sheet;
    public final float stepLength;
    public final String weight;
    public final int height;

    public Com1_2(BottomSheetStepSettingDialogFragment sheet, float stepLength, String weight, int height) {
        this.sheet = sheet;
        this.stepLength = stepLength;
        this.weight = weight;
        this.height = height;
    }

    @Override
    public final void run() {
        sheet.binding.stepLengthText.setText(String.valueOf(Math.round(stepLength)));
        sheet.binding.weightText.setText(weight);
        sheet.binding.heightText.setText(String.valueOf(height));
    }
}
