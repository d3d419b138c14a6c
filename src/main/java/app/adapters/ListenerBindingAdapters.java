package app.adapters;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.Slider;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters of a slider's value (two-way): the setters move the slider only when the value differs;
 * the listener setters replace the slider's earlier bound listener.
 */
public final class ListenerBindingAdapters {

    private static final Map<Slider, Slider.OnChangeListener> LISTENERS = new WeakHashMap<>();

    private ListenerBindingAdapters() {
    }

    public static void setValue(Slider slider, float value) {
        if (slider.getValue() != value) {
            slider.setValue(value);
        }
    }

    public static void setSliderValue(Slider slider, float value) {
        setValue(slider, value);
    }

    public static void setValueChangedListener(Slider slider, Slider.OnChangeListener listener) {
        Slider.OnChangeListener old = LISTENERS.remove(slider);
        if (old != null) {
            slider.removeOnChangeListener(old);
        }
        if (listener != null) {
            LISTENERS.put(slider, listener);
            slider.addOnChangeListener(listener);
        }
    }

    public static void setListener(Slider slider, final InverseBindingListener attrChanged) {
        setValueChangedListener(slider, attrChanged == null ? null : (s, value, fromUser) -> attrChanged.onChange());
    }

    public static void setOnChangeListener(Slider slider, InverseBindingListener attrChanged) {
        setListener(slider, attrChanged);
    }

    public static void bindSliderListener(Slider slider, InverseBindingListener attrChanged) {
        setListener(slider, attrChanged);
    }
}
