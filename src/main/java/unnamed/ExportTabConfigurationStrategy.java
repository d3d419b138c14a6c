package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hu.selronia.haylou.hello.R;

/** The export screen's tab titles, in the pager's order: the data page, then Google Fit. */
public final class ExportTabConfigurationStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final ExportTabConfigurationStrategy INSTANCE = new ExportTabConfigurationStrategy();

    private ExportTabConfigurationStrategy() {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.export_tab_data : R.string.export_tab_google_fit);
    }
}
