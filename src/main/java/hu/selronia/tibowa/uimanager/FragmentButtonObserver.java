/*
 * Keeps a binding's extends_ view in step with ad-free status and a switch. On create it may
 * inflate the throws_ stub and wire its chip to a FragmentClickListener; on create and resume it
 * shows or hides extends_. The fragment, binding and switch are held weakly and, with settings,
 * are dropped in onDestroy, so all fields must be assigned before the lifecycle calls in.
 */
package hu.selronia.tibowa.uimanager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.chip.Chip;
import com.google.android.material.materialswitch.MaterialSwitch;

import hu.selronia.haylou.hello.R;
import java.lang.ref.WeakReference;

import prefs.AdSettings;

public final class FragmentButtonObserver implements DefaultLifecycleObserver {
    public WeakReference<Fragment> fragmentRef;
    public WeakReference<androidx.databinding.lpt8_2> bindingRef;
    public WeakReference<MaterialSwitch> switchRef;
    public AdSettings settings;

    @Override
    public final void onCreate(@NonNull LifecycleOwner owner) {
        // Only the fragment reference is checked here; bindingRef and settings must already be
        // set.
        if (fragmentRef == null || fragmentRef.get() == null) return;
        Fragment fragment = fragmentRef.get();

        boolean premiumEnabled = settings.isAdFree();

        if (!premiumEnabled) {
            // When throws_() is false, the throws_ stub is inflated and its chip is wired, then
            // the method returns without the rules below.
            if (!bindingRef.get().throws_()) {
                // Inflate the stub and hook up its chip
                View chipView = (Chip) bindingRef.get().throws_.inflate().findViewById(R.id.notification_permission_chip);
                // extends_ is hidden only when a switch exists and is either unchecked or not
                // VISIBLE; with no switch it is left as is.
                if (switchRef != null && switchRef.get() != null
                        && (!switchRef.get().isChecked() || switchRef.get().getVisibility() != View.VISIBLE)) {
                    bindingRef.get().extends_.setVisibility(View.GONE);
                }
                chipView.setOnClickListener(new FragmentClickListener(fragment, 2));
                return;
            }
            // When throws_() is true, having no switch shows extends_, a checked VISIBLE switch
            // shows it, and any other switch state leaves it unchanged.
            if (switchRef == null || switchRef.get() == null) {
                bindingRef.get().extends_.setVisibility(View.VISIBLE);
            } else {
                MaterialSwitch materialSwitch = switchRef.get();
                if (materialSwitch.isChecked() && (materialSwitch.getVisibility() == View.VISIBLE)) {
                    bindingRef.get().extends_.setVisibility(View.VISIBLE);
                }
            }
        } else if (bindingRef.get().throws_()) {
            // When ad-free, extends_ is hidden only if throws_() is true.
            bindingRef.get().extends_.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy(@NonNull LifecycleOwner owner) {
        // Each reference is cleared and nulled so later callbacks take the early returns.
        if (fragmentRef != null) {
            fragmentRef.clear();
            fragmentRef = null;
        }
        if (bindingRef != null) {
            bindingRef.clear();
            bindingRef = null;
        }
        if (switchRef != null) {
            switchRef.clear();
            switchRef = null;
        }
        if (settings != null) {
            settings = null;
        }
    }

    @Override
    public final void onPause(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onResume(@NonNull LifecycleOwner owner) {
        // Unlike onCreate, both references are checked, and nothing is inflated; only extends_
        // visibility is updated.
        if (fragmentRef == null || fragmentRef.get() == null) return;
        if (bindingRef == null || bindingRef.get() == null) return;

        boolean premiumEnabled = settings.isAdFree();

        if (!premiumEnabled) {
            if (bindingRef.get().throws_()) {
                if (switchRef == null || switchRef.get() == null) {
                    bindingRef.get().extends_.setVisibility(View.VISIBLE);
                } else {
                    MaterialSwitch materialSwitch = switchRef.get();
                    if (materialSwitch.isChecked() && (materialSwitch.getVisibility() == View.VISIBLE)) {
                        bindingRef.get().extends_.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (bindingRef.get().throws_()) {
                bindingRef.get().extends_.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onStart(@NonNull LifecycleOwner owner) {
    }

    @Override
    public final void onStop(@NonNull LifecycleOwner owner) {
    }
}
