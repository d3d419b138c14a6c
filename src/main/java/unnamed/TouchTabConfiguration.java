package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hu.selronia.haylou.hello.R;

/** The Touch page's tab titles, in the pager's order: Function, Control, Setting. */
public final class TouchTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TouchTabConfiguration INSTANCE = new TouchTabConfiguration();

    private TouchTabConfiguration() {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.touch_tab_function
                : position == 1 ? R.string.touch_tab_control : R.string.touch_tab_setting);
    }
}
