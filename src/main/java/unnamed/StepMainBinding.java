package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;

import hu.selronia.haylou.hello.R;

/**
 * The binding of layout step_main, the step screen (StepMainFragment): its toolbar, the tabs over
 * the pager of the daily, weekly and monthly pages under a pull-to-refresh, and the fetch overlay
 * with its status and progress.
 */
public class StepMainBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final ViewPager2 viewPager;
    public final View overlay;
    public final View progressLayout;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final LinearProgressIndicator progressIndicator;

    public StepMainBinding(View root) {
        super(root, 0, null);
        toolbar = root.findViewById(R.id.toolbar);
        tabLayout = root.findViewById(R.id.tab_layout);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        viewPager = root.findViewById(R.id.view_pager);
        overlay = root.findViewById(R.id.overlay);
        progressLayout = root.findViewById(R.id.progress_layout);
        statusIcon = root.findViewById(R.id.status_icon);
        statusText = root.findViewById(R.id.status_text);
        progressIndicator = root.findViewById(R.id.progress_indicator);
        setRootTag(root);
    }

    @Override
    public boolean interface_(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
