package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hu.selronia.haylou.hello.R;

/** The tab titles of the step, sleep and heart rate screens: the daily, weekly and monthly pages. */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabConfigStrategy INSTANCE = new TabConfigStrategy();

    private TabConfigStrategy() {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        switch (position) {
            case 0:
                tab.setText(R.string.tab_daily);
                break;
            case 1:
                tab.setText(R.string.tab_weekly);
                break;
            case 2:
                tab.setText(R.string.tab_monthly);
                break;
            default:
                break;
        }
    }
}
