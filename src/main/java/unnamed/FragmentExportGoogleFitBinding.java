package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.device.DeviceCapabilities;

/**
 * The binding of layout fragment_export_google_fit (ExportGoogleFitFragment, the export screen's
 * Google Fit page): the page's view model and the watch's device mode, held for the page.
 */
public class FragmentExportGoogleFitBinding extends ViewDataBinding {
    public GoogleFitViewModel viewModel;
    public DeviceCapabilities deviceMode;

    public FragmentExportGoogleFitBinding(View root) {
        super(root, 0, null);
        setRootTag(root);
    }

    public void setViewModel(GoogleFitViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setDeviceMode(DeviceCapabilities deviceMode) {
        this.deviceMode = deviceMode;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
