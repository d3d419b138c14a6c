package app.ui.settings2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.uimanager.PermissionDialogs;

import java.util.concurrent.atomic.AtomicReference;

/** Observe the value of a preference. */
public final class PreferenceObserver implements Observer {
    /**
     * lastValue is shared with the caller and holds the previous value. Null means nothing has
     * been observed yet.
     */
    public final AtomicReference lastValue; public final GeneralSettingsFragment fragment; public final int mode;

    public PreferenceObserver(GeneralSettingsFragment fragment, AtomicReference value, int mode) {
        this.mode = mode; this.fragment = fragment; this.lastValue = value;
    }

    @Override
    public final void onChanged(Object fun) {
        // A non-String value throws ClassCastException, and a null one throws at the string switch
        // in mode 0.
        String v = (String) fun;
        switch (mode) {
            case 0:
                // Only TIMED can show the exact-alarm notice, and only while that permission is
                // missing. Unknown values leave visibility as it is.
                switch (v) {
                    case "TIMED":
                        // The stub's root is touched only after the stub has been inflated.
                        if (fragment.binding.bindingComponent.isInflated()) {
                            boolean canExact = PermissionDialogs.hasExactAlarmPermission(fragment.getContext());
                            if (!canExact) {
                                fragment.binding.bindingComponent.getRoot().setVisibility(View.VISIBLE);
                            } else {
                                fragment.binding.bindingComponent.getRoot().setVisibility(View.GONE);
                            }
                        }
                        break;
                    case "OFF":
                    case "ALL_DAY":
                        if (fragment.binding.bindingComponent.isInflated()) {
                            fragment.binding.bindingComponent.getRoot().setVisibility(View.GONE);
                        }
                        break;
                }
                // don't send the setting at first
                if (lastValue.get() != null) {
                    // An unchanged value is not resent to the device.
                    if (!v.equals(lastValue.get())) {
                        fragment.getPreferences().putString("pref_device_lift_wrist", v);
                        Context applicationContext = fragment.getContext().getApplicationContext();
                        Intent intent = androidx.media3.exoplayer.hls.con_2.super_(applicationContext,
                                MiBandIntentService.class, "hu.selronia.haylou.hello.action.SET_LIFT_WRIST");
                        intent.setPackage(applicationContext.getPackageName());
                        MiBandIntentService.enqueue(applicationContext, intent);
                    }
                }
                // Set on every call, including the first, so the next change is compared against
                // it.
                lastValue.set(v);
                break;
            default:
                // don't send the setting at first
                if (lastValue.get() != null) {
                    if (!v.equals(lastValue.get())) {
                        // Stores the view model's sedentary value, not v itself, before sending.
                        fragment.getPreferences().putString("pref_device_sedentary", (String) fragment.viewModel.pendingState.getValue());
                        fragment.sendSedentary();
                    }
                }
                lastValue.set(v);
        }
    }
}
