/*
 * Shows the Setting tab of the touch page by inflating its data-bound layout and binding it to the
 * TouchSettingsViewModel owned by the parent fragment. Because of that scope, the tab shares one
 * state object with the holder and the Control tab. It also passes the layout the device mode read
 * from app preferences, so bindings can vary by device.
 */
package hu.selronia.haylou.hello.ui.touch;

import android.os.Bundle;
import app.device.AppContext;
import app.device.DeviceService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import app.device.DeviceCapabilities;
import unnamed.TouchSettingBinding;
import app.touch.tasks.TouchSettingsViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Touch page Setting tab.
 */
public final class TouchSettingFragment extends BaseFragmentAbstract {

    /**
     * Shared view model of the parent fragment.
     */
    public TouchSettingsViewModel viewModel;

    /**
     * Owned binding.
     */
    public TouchSettingBinding binding;

    /*  BaseFragmentAbstract  */

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        return false;
    }

    @Override
    public boolean w() {
        return false;
    }

    /*  Feature LIFECYCLE  */

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // getParentFragment() must be the holder that created TouchSettingsViewModel; a null
        // parent makes the provider throw, and another parent would yield a separate instance.
        viewModel = new ViewModelProvider(getParentFragment()).get(TouchSettingsViewModel.class);
        binding = (TouchSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_touch_setting, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Read once per view creation, so a changed device mode shows only after the view is
        // rebuilt.
        final DeviceCapabilities mode = DeviceService.getDeviceMode(AppContext.instance.getPreferences(null));
        binding.setDeviceMode(mode);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // Only the binding is released; the view model belongs to the parent fragment and outlives
        // this view.
        binding = null;
    }
}
