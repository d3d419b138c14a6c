package hu.selronia.tibowa.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import hu.selronia.haylou.hello.R;

/**
 * A health screen's host: its daily, weekly, monthly and yearly pages in a pager under tabs. The
 * pages read the host's view model, so the subclass creates it before its pages are made.
 */
public abstract class HealthTabsFragment extends AdFragment {

    public static final int[] TAB_TITLES = {R.string.tab_daily, R.string.tab_weekly, R.string.tab_monthly, R.string.tab_yearly};

    /** The view model the pages share, made in onCreateView. */
    protected abstract void createViewModel();

    /** The pager's adapter, which keeps its pages. */
    protected abstract FragmentStateAdapter createPagerAdapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createViewModel();
        return inflater.inflate(R.layout.fragment_health_tabs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // a top-level page: AdFragment's own set-up (toolbar, transitions, the ad live data)
        super.onViewCreated(view, savedInstanceState);
        ViewPager2 pager = view.findViewById(R.id.pager);
        FragmentStateAdapter adapter = createPagerAdapter();
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(adapter.getItemCount());
        new TabLayoutMediator((TabLayout) view.findViewById(R.id.tabs), pager,
                (tab, position) -> tab.setText(TAB_TITLES[position])).attach();
    }

    @Override
    public boolean isNativeEnabled() {
        return false;
    }

    @Override
    public boolean isBannerEnabled() {
        return false;
    }

    @Override
    public boolean isInterstitialEnabled() {
        return false;
    }

    /** Pages by position; the subclass names the four page fragments. */
    public abstract static class PagerAdapter extends FragmentStateAdapter {
        public PagerAdapter(Fragment host) {
            super(host);
        }

        @Override
        public int getItemCount() {
            return TAB_TITLES.length;
        }
    }
}
