package unnamed;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hu.selronia.haylou.hello.R;

/** The privacy screen's tab titles: the policy first, then the consent page. */
public final class TabStrategies implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabStrategies INSTANCE = new TabStrategies();

    private TabStrategies() {
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.privacy_policy_tab : R.string.privacy_consent_tab);
    }
}
