package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.device.DeviceCapabilities;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_main (the main screen): its views by id, and the view model's
 * fetch times shown beside their icons (observed while the lifecycle owner is started). Without a
 * paired watch (deviceMode NONE) there is nothing to refresh, so the refresh button is hidden.
 */
public class FragmentMainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Toolbar toolbar;
    public final ExtendedFloatingActionButton fab;
    public final ProgressBar progressBar;
    public final TextView progressLabel;
    public final TextView versionText;
    public final TextView deviceText;
    public final TextView batteryText;
    public final TextView firstIcon;
    public final TextView secondIcon;
    public final MaterialButton firstToggleButton;
    public final MaterialButton secondToggleButton;
    public final View firstTimestampButton;
    public final View secondTimestampButton;
    public final View refreshButton;
    public final View settingsButton;
    public final View deviceButton;
    public final View stepsButton;
    public final View sleepButton;
    public final View heartRateButton;
    public final View heartRateAltButton;
    public final View workoutButton;
    public final View workoutAltButton;
    public final View dismissButton;
    public final View closeButton;
    /** Holds the main screen's item cards (MainFragment.createItems). */
    public final LinearLayout itemsContainer;

    private MainViewModel viewModel;
    private DeviceCapabilities deviceMode;
    private boolean dirty = true;

    public FragmentMainBinding(View root, Object bindingComponent) {
        super(root, 2, bindingComponent);
        appBar = root.findViewById(R.id.app_bar);
        toolbar = root.findViewById(R.id.toolbar);
        fab = root.findViewById(R.id.fab);
        progressBar = root.findViewById(R.id.progress_bar);
        progressLabel = root.findViewById(R.id.progress_label);
        versionText = root.findViewById(R.id.version_text);
        deviceText = root.findViewById(R.id.device_text);
        batteryText = root.findViewById(R.id.battery_text);
        firstIcon = root.findViewById(R.id.first_icon);
        secondIcon = root.findViewById(R.id.second_icon);
        firstToggleButton = root.findViewById(R.id.first_toggle_button);
        secondToggleButton = root.findViewById(R.id.second_toggle_button);
        firstTimestampButton = root.findViewById(R.id.first_timestamp_button);
        secondTimestampButton = root.findViewById(R.id.second_timestamp_button);
        refreshButton = root.findViewById(R.id.refresh_button);
        settingsButton = root.findViewById(R.id.settings_button);
        deviceButton = root.findViewById(R.id.device_button);
        stepsButton = root.findViewById(R.id.steps_button);
        sleepButton = root.findViewById(R.id.sleep_button);
        heartRateButton = root.findViewById(R.id.heart_rate_button);
        heartRateAltButton = root.findViewById(R.id.heart_rate_alt_button);
        workoutButton = root.findViewById(R.id.workout_button);
        workoutAltButton = root.findViewById(R.id.workout_alt_button);
        dismissButton = root.findViewById(R.id.dismiss_button);
        closeButton = root.findViewById(R.id.close_button);
        itemsContainer = root.findViewById(R.id.items_container);
        setRootTag(root);
    }

    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        const_(0, viewModel != null ? viewModel.activityTimestamp : null);
        const_(1, viewModel != null ? viewModel.pulseTimestamp : null);
        markDirty();
    }

    public void setDeviceMode(DeviceCapabilities deviceMode) {
        this.deviceMode = deviceMode;
        markDirty();
    }

    private void markDirty() {
        synchronized (this) {
            dirty = true;
        }
        transient_();
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }

    @Override
    public boolean package__2() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void continue_() {
        markDirty();
    }

    @Override
    public void default_() {
        synchronized (this) {
            dirty = false;
        }
        if (viewModel != null) {
            firstIcon.setText(viewModel.activityTimestamp.getValue());
            secondIcon.setText(viewModel.pulseTimestamp.getValue());
        }
        refreshButton.setVisibility(deviceMode != DeviceCapabilities.NONE ? View.VISIBLE : View.GONE);
    }
}
