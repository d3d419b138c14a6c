package app.listeners;

import com.google.android.material.slider.Slider;

import app.ui.binding.CountdownBinding;

/**
 * The countdown binding's slider listener: a moved slider marks the duration text (dirty bit 2)
 * and rebinds, so the label follows the slider.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final CountdownBinding binding;
    public final int kind;

    public SliderChangeListener(CountdownBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        synchronized (binding) {
            binding.dirtyFlags |= 2L;
        }
        binding.requestRebind();
    }
}
