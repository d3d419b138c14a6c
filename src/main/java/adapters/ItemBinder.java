package adapters;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.button.MaterialButton;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters of a checkable button (two-way checked state, its listener) and of a view's enabled state.
 */
public final class ItemBinder {

    private static final Map<MaterialButton, MaterialButton.OnCheckedChangeListener> LISTENERS = new WeakHashMap<>();

    private ItemBinder() {
    }

    public static void setChecked(MaterialButton button, boolean checked) {
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }

    /** Calls the given listener, then the inverse-binding listener, on each change of the checked state. */
    public static void setCheckedListener(MaterialButton button, final MaterialButton.OnCheckedChangeListener listener,
                                          final InverseBindingListener attrChanged) {
        MaterialButton.OnCheckedChangeListener old = LISTENERS.remove(button);
        if (old != null) {
            button.removeOnCheckedChangeListener(old);
        }
        if (listener == null && attrChanged == null) {
            return;
        }
        MaterialButton.OnCheckedChangeListener bound = (b, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(b, isChecked);
            }
            if (attrChanged != null) {
                attrChanged.onChange();
            }
        };
        LISTENERS.put(button, bound);
        button.addOnCheckedChangeListener(bound);
    }

    public static void bindListener(MaterialButton button, MaterialButton.OnCheckedChangeListener listener,
                                    InverseBindingListener attrChanged) {
        setCheckedListener(button, listener, attrChanged);
    }

    public static void bindClick(MaterialButton button, MaterialButton.OnCheckedChangeListener listener,
                                 InverseBindingListener attrChanged) {
        setCheckedListener(button, listener, attrChanged);
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }

    public static void bindEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
    }
}
