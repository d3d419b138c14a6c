/*
 * Updates the tracker's four summary texts on each frame of an animation, scaling every total by
 * the current animated fraction so the numbers count up together. A shared one-element array
 * remembers the last fraction drawn, so frames that round to the same hundredth do no work. The
 * distance is written in kilometres or miles depending on showExtra, and the last value grows with
 * the square of the fraction.
 */
package app.ui.settings2;

import hu.selronia.tibowa.uimanager.ProgressApi.AnimatorBuilder;
import hu.selronia.tibowa.uimanager.ProgressApi.LifecycleEvent;
import hu.selronia.tibowa.uimanager.ProgressApi.ProgressListener;

import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

public final class ChargeProgressListener implements ProgressListener {
    public final MainFragment fragment;
    /**
     * A one-element array so the caller and this listener share the last drawn fraction.
     */
    public final float[] lastProgress;
    public final int batteryCapacity;
    public final int chargeAmount;
    public final float quadraticValue;
    public final boolean showExtra;
    public final float extraValue;

    public ChargeProgressListener(MainFragment fragment, float[] lastProgress, int batteryCapacity, int chargeAmount, boolean showExtra, float extraValue, float quadraticValue) {
        this.fragment = fragment;
        this.lastProgress = lastProgress;
        this.batteryCapacity = batteryCapacity;
        this.chargeAmount = chargeAmount;
        this.showExtra = showExtra;
        this.extraValue = extraValue;
        this.quadraticValue = quadraticValue;
    }

    @Override
    public final void onUpdate(LifecycleEvent lifecycleEvent) {
        // Skipped when the fragment's tracker binding is gone.
        if (this.fragment.trackerBinding != null) {
            // The animated Float is truncated to two decimals: 0.4567 becomes 0.45.
            float progress = (float)((int)(100.0F * (Float)((AnimatorBuilder)lifecycleEvent).getAnimatedValue())) / 100.0F;
            float[] lastProgress = this.lastProgress;
            if (Float.compare(lastProgress[0], progress) != 0) {
                lastProgress[0] = progress;
                // Example: capacity 80 at fraction 0.5 shows 40 percent.
                this.fragment.trackerBinding.percentText.setText(NumberFormatUtils.formatPercent((int)((float)this.batteryCapacity * progress), true));
                this.fragment.trackerBinding.valueText.setText(NumberFormatUtils.formatCountCached((int)((float)this.chargeAmount * progress)));
                if (this.showExtra) {
                    this.fragment.trackerBinding.distanceText.setText(NumberFormatUtils.formatKilometersCached(this.extraValue * progress, true));
                } else {
                    this.fragment.trackerBinding.distanceText.setText(NumberFormatUtils.formatMilesCached(this.extraValue * progress, true));
                }

                // Scaled by the square of the fraction: 200 at 0.5 shows 50, so this value lags
                // behind the others early in the animation.
                this.fragment.trackerBinding.amountText.setText(NumberFormatUtils.formatIntegerUnit((int)(this.quadraticValue * progress * progress), true));
            }
        }

    }
}
