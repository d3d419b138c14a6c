/*
 * Shows or hides the inflated stub view of a CallSettingsFragment when an observed Boolean
 * changes, and kind chooses which switches must be on for the stub to appear. A false value hides
 * the stub. A true value shows it only when AdSettings does not report ad-free and the switch
 * conditions for that kind hold. Nothing happens while the stub is not yet inflated.
 */
package app.call.adapter;

import android.content.Context;

import androidx.lifecycle.Observer;

import app.ui.binding.SettingsBindingBase;

import prefs.AdSettings;

public final class VisibilityObserver implements Observer {
    /**
     * Kind 0 requires switchOne checked and switchSeventeen visible; any other value requires only
     * that switchSeventeen is checked.
     */
    public final int kind;
    public final CallSettingsFragment fragment;

    public VisibilityObserver(CallSettingsFragment callSettingsFragment, int i) {
        this.kind = i;
        this.fragment = callSettingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // The observed value must be a non-null Boolean, because a null fails when it is unboxed.
        Boolean bool = (Boolean) obj;
        CallSettingsFragment callSettingsFragment = this.fragment;
        if (i == 0) {
            boolean booleanValue = bool.booleanValue();
            SettingsBindingBase settingsBindingBase = callSettingsFragment.binding;
            if (booleanValue) {
                // A true value that fails any condition leaves the current visibility unchanged
                // rather than hiding the stub.
                if (settingsBindingBase.stubView.isInflated()) {
                    Context requireContext = callSettingsFragment.requireContext();
                    if (!new AdSettings(requireContext).isAdFree()
                            && callSettingsFragment.binding.switchOne.isChecked()
                            && callSettingsFragment.binding.switchSeventeen.getVisibility() == 0) {
                        // 0 is View.VISIBLE and 8, below, is View.GONE, so a hidden stub takes up
                        // no layout space.
                        callSettingsFragment.binding.stubView.getRoot().setVisibility(0);
                    }
                }
            } else if (settingsBindingBase.stubView.isInflated()) {
                callSettingsFragment.binding.stubView.getRoot().setVisibility(8);
            }
        } else {
            boolean booleanValue2 = bool.booleanValue();
            SettingsBindingBase settingsBindingBase2 = callSettingsFragment.binding;
            if (booleanValue2) {
                if (settingsBindingBase2.stubView.isInflated()) {
                    Context requireContext2 = callSettingsFragment.requireContext();
                    if (!new AdSettings(requireContext2).isAdFree()
                            && callSettingsFragment.binding.switchSeventeen.isChecked()) {
                        callSettingsFragment.binding.stubView.getRoot().setVisibility(0);
                    }
                }
            } else if (settingsBindingBase2.stubView.isInflated()) {
                callSettingsFragment.binding.stubView.getRoot().setVisibility(8);
            }
        }
    }
}
