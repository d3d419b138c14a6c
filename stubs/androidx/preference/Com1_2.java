// Stand-in for a bundled internal (machine-made name); called members only.
// The bindings' checked-change callbacks under one merged name. The call settings form keeps one as the
// holder of its view model (b): a switch turned on is handed to the view model's toggle check
// (SettingsActivity.validateToggles: more than one alert toggle needs access), and a refused change is
// undone. The notification form's (binding, kind) callback has no handler in the tree: it does nothing.
package androidx.preference;

import android.widget.CompoundButton;

import app.call.adapter.SettingsActivity;

public final class Com1_2 implements CompoundButton.OnCheckedChangeListener {
    /** The view model the holder hands changes to. */
    public SettingsActivity b;
    public final Object target;
    public final int kind;

    public Com1_2() {
        this(null, -1);
    }

    public Com1_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (b != null && checked && !b.validateToggles(button)) {
            button.setChecked(false);
        }
    }
}
