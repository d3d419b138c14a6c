package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_device_settings, the device settings screen
 * (DeviceSettingsFragment): toolbar, the fetch status (icon, editable status text, progress bar and
 * the stop button in the progress group), the pager of the three pages and the bottom navigation
 * that switches them; viewModel is the screen's shared state.
 */
public class DeviceSettingsFragmentBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final ImageView statusIcon;
    public final EditText statusText;
    public final View progressGroup;
    public final ProgressBar progressBar;
    public final Button stopButton;
    public final ViewPager2 viewPager;
    public final BottomNavigationView bottomNavigation;
    public DeviceSettingsViewModel viewModel;

    public DeviceSettingsFragmentBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        statusIcon = root.findViewById(R.id.status_icon);
        statusText = root.findViewById(R.id.status_text);
        progressGroup = root.findViewById(R.id.progress_group);
        progressBar = root.findViewById(R.id.progress_bar);
        stopButton = root.findViewById(R.id.stop_button);
        viewPager = root.findViewById(R.id.view_pager);
        bottomNavigation = root.findViewById(R.id.bottom_navigation);
        setRootTag(root);
    }

    public void setViewModel(DeviceSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
