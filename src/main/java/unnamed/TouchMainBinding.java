package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.touch.tasks.TouchSettingsViewModel;
import hu.selronia.haylou.hello.R;

/**
 * The binding of layout fragment_touch_main, the Touch page's holder (TouchMainFragment): its
 * toolbar and the tabs over the pager of the Function, Control and Setting tabs; the page's shared
 * view model is held for the page.
 */
public class TouchMainBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public TouchSettingsViewModel viewModel;

    public TouchMainBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tab_layout);
        viewPager = root.findViewById(R.id.view_pager);
        setRootTag(root);
    }

    public void setViewModel(TouchSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
