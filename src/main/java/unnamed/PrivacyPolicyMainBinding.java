package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout privacy_policy_main (PrivacyPolicyMainFragment): its toolbar and the tabs
 * over the pager of the policy and consent pages.
 */
public class PrivacyPolicyMainBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public PrivacyPolicyMainBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
