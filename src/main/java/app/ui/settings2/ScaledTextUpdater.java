/*
 * Animates the three counts of the pulse card together. On each frame it truncates the animated
 * fraction to hundredths, and only when that changed does it write each base count times the
 * fraction into its text view. The one-element array carries the last fraction between frames and
 * is shared with the caller.
 */
package app.ui.settings2;

import hu.selronia.haylou.hello.ui.main.MainFragment;
import hu.selronia.tibowa.uimanager.ProgressApi;

import hu.selronia.tibowa.uimanager.NumberFormatUtils;

public final class ScaledTextUpdater implements ProgressApi.ProgressListener {
    public final float[] lastValue; public final MainFragment fragment; public final int baseA, baseB, baseC;

    public ScaledTextUpdater(MainFragment fragment, float[] value, int a, int b, int c) {
        this.lastValue = value; this.fragment = fragment; this.baseA = a; this.baseB = b; this.baseC = c;
    }

    @Override
    public final void onUpdate(ProgressApi.LifecycleEvent state) {
        // Frames that arrive after the pulse binding is cleared are dropped.
        if (fragment.pulseBinding != null) {
            float current = (Float) ((ProgressApi.AnimatorBuilder) state).getAnimatedValue();
            current = (int) (current * 100f) / 100f;
            // only update the texts when the rounded value changed
            if (Float.compare(lastValue[0], current) != 0) {
                lastValue[0] = current;
                fragment.pulseBinding.firstValueText.setText(NumberFormatUtils.formatCountCached((int) (baseA * current)));
                fragment.pulseBinding.secondValueText.setText(NumberFormatUtils.formatCountCached((int) (baseB * current)));
                fragment.pulseBinding.thirdValueText.setText(NumberFormatUtils.formatCountCached((int) (baseC * current)));
            }
        }
    }
}
