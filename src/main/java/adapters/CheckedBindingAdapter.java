package adapters;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Binding adapters of a button toggle group's checked button (two-way): the setters change the group only
 * when the value differs; the listener setters report every change of the checked buttons to the binding.
 */
public final class CheckedBindingAdapter {

    private static final Map<MaterialButtonToggleGroup, MaterialButtonToggleGroup.OnButtonCheckedListener> LISTENERS =
            new WeakHashMap<>();

    private CheckedBindingAdapter() {
    }

    public static void setCheckedId(MaterialButtonToggleGroup group, int checkedId) {
        if (group.getCheckedButtonId() == checkedId) {
            return;
        }
        if (checkedId == View.NO_ID) {
            group.clearChecked();
        } else {
            group.check(checkedId);
        }
    }

    public static void setCheckedButton(MaterialButtonToggleGroup group, int checkedId) {
        setCheckedId(group, checkedId);
    }

    public static void setCheckedButtonId(MaterialButtonToggleGroup group, int checkedId) {
        setCheckedId(group, checkedId);
    }

    /** Checks the group's button at the given position (none when out of range). */
    public static void setCheckedIndex(MaterialButtonToggleGroup group, int index) {
        View child = index >= 0 && index < group.getChildCount() ? group.getChildAt(index) : null;
        setCheckedId(group, child != null ? child.getId() : View.NO_ID);
    }

    public static void setListener(MaterialButtonToggleGroup group, final InverseBindingListener attrChanged) {
        MaterialButtonToggleGroup.OnButtonCheckedListener old = LISTENERS.remove(group);
        if (old != null) {
            group.removeOnButtonCheckedListener(old);
        }
        if (attrChanged == null) {
            return;
        }
        MaterialButtonToggleGroup.OnButtonCheckedListener listener = (g, buttonId, isChecked) -> attrChanged.onChange();
        LISTENERS.put(group, listener);
        group.addOnButtonCheckedListener(listener);
    }

    public static void setOnCheckedListener(MaterialButtonToggleGroup group, InverseBindingListener attrChanged) {
        setListener(group, attrChanged);
    }

    public static void setCheckedButtonListener(MaterialButtonToggleGroup group, InverseBindingListener attrChanged) {
        setListener(group, attrChanged);
    }

    public static void setCheckedButtonIdChangedListener(MaterialButtonToggleGroup group, InverseBindingListener attrChanged) {
        setListener(group, attrChanged);
    }

    public static void bindCheckedListener(MaterialButtonToggleGroup group, InverseBindingListener attrChanged) {
        setListener(group, attrChanged);
    }
}
