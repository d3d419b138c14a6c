/*
 * Google Fit export page: it inflates its layout, binds a GoogleFitViewModel taken from the parent
 * fragment together with the device mode read from preferences, and drops the binding when the
 * view is destroyed; it attaches no listeners or observers itself.
 */
package hu.selronia.haylou.hello.ui.export;

import android.os.Bundle;
import app.device.AppContext;
import app.device.DeviceService;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;

import androidx.databinding.DataBindingUtil;
import unnamed.FragmentExportGoogleFitBinding;
import unnamed.GoogleFitViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ExportGoogleFitFragment
    extends BaseFragmentAbstract
{
    public ExportGoogleFitFragment() {}

    @Override
    public boolean x()
    {
        return false;
    }

    @Override
    public boolean u()
    {
        return false;
    }

    @Override
    public boolean v()
    {
        return false;
    }

    @Override
    public boolean w()
    {
        return false;
    }

    /**
     * Set in onCreateView before the binding receives it.
     */
    public GoogleFitViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Scoped to the parent fragment, so the instance is shared with the parent and kept across
        // recreations of this page's view.
        this.viewModel = new ViewModelProvider(getParentFragment()).get(GoogleFitViewModel.class);
        final int sdkInt = FragmentExportGoogleFitBinding.SDK_INT;
        final Object defaultComponent = DataBindingUtil.getDefaultComponent();
        binding = (FragmentExportGoogleFitBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_export_google_fit, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(this.viewModel);
        binding.setDeviceMode(DeviceService.getDeviceMode(AppContext.instance.getPreferences(null)));
        return binding.mRoot;
    }

    @Override
    public void onDestroyL()
    {
        super.onDestroyL();
        // binding is non-null only from onCreateView until here.
        binding = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    public FragmentExportGoogleFitBinding binding;
}
