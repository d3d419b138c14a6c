/*
 * Hosts the three touch tabs in a ViewPager2 tied to a TabLayout, and owns the
 * TouchSettingsViewModel that the Control and Setting tabs fetch through getParentFragment(). The
 * nested adapter creates the pages by position and keeps weak references to them. It also picks up
 * pages that the child fragment manager has already restored, so the holder can reach live pages
 * without keeping them alive. When the fragment starts, a PageSelectRunnable is posted after the
 * short animation time. When the view is destroyed, the adapter's references and the binding are
 * released.
 */
package hu.selronia.haylou.hello.ui.touch;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import unnamed.PageSelectRunnable;
import unnamed.TouchMainBinding;
import unnamed.TouchTabConfiguration;
import app.touch.tasks.TouchSettingsViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Touch page holder fragment.
 *
 * @see TouchControlFragment
 */
public final class TouchMainFragment extends BaseFragmentAbstract {
    public static final int INITIAL_PAGE = 0;

    /**
     * Pager adapter holding the Touch tab fragments.
     */
    public static class TouchPagerAdapter extends FragmentStateAdapter {

        public WeakReference<TouchFunctionFragment> functionFragment;

        public WeakReference<TouchControlFragment> controlFragment;

        public WeakReference<TouchSettingFragment> settingFragment;

        /**
         * After recreation, FragmentStateAdapter restores its pages into the child fragment
         * manager without calling createFragment again, so this scan refills the weak references
         * from those restored fragments.
         */
        public TouchPagerAdapter(@NonNull final Fragment fragment) {
            super(fragment);
            for (final Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof TouchFunctionFragment) {
                    functionFragment = new WeakReference<>((TouchFunctionFragment) f);
                } else if (f instanceof TouchControlFragment) {
                    controlFragment = new WeakReference<>((TouchControlFragment) f);
                } else if (f instanceof TouchSettingFragment) {
                    settingFragment = new WeakReference<>((TouchSettingFragment) f);
                }
            }
        }

        @NonNull
        @Override
        public Fragment createFragment(final int position) {
            // Positions 0, 1 and 2 give the Function, Control and Setting pages, and each call
            // replaces the stored weak reference with the new instance.
            switch (position) {
                case 0:
                    final TouchFunctionFragment functionPage = new TouchFunctionFragment();
                    functionFragment = new WeakReference<>(functionPage);
                    return functionPage;
                case 1:
                    final TouchControlFragment controlPage = new TouchControlFragment();
                    controlFragment = new WeakReference<>(controlPage);
                    return controlPage;
                case 2:
                    final TouchSettingFragment settingPage = new TouchSettingFragment();
                    settingFragment = new WeakReference<>(settingPage);
                    return settingPage;
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            // Must match the number of positions createFragment handles.
            return 3;
        }
    }

    /**
     * Owned view model.
     */
    public TouchSettingsViewModel viewModel;

    /**
     * Owned binding.
     */
    public TouchMainBinding binding;

    /**
     * Owned ViewPager adapter.
     */
    public TouchPagerAdapter pagerAdapter;

    /*  BaseFragmentAbstract  */

    @Override
    public boolean x() {
        return false;
    }

    @Override
    public boolean u() {
        return false;
    }

    @Override
    public boolean v() {
        // The holder returns true here, unlike the three tab fragments.
        return true;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the search action never
        // appears.
        setHasOptionsMenu(true);
    }

    /*  Feature LIFECYCLE  */

    @Override
    public void onCreateOptionsMenu(@NonNull final Menu menu, @NonNull final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_touch, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                // Returning true marks the item as handled, so it is not passed to the base class.
                NavHostFragment.findNavController(this).navigate(MediaSessionCompat.i(R.string.search_device_alert_msg));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Scoped to this fragment; the Control and Setting tabs get this same instance through
        // getParentFragment().
        viewModel = new ViewModelProvider(this).get(TouchSettingsViewModel.class);
        binding = (TouchMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_touch_main, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        // Holder.
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);
        // ViewPager.
        pagerAdapter = new TouchPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so all three pages stay alive off screen and switching
        // tabs does not rebuild their views.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        // Tie tabs with ViewPager.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, TouchTabConfiguration.INSTANCE).attach();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStartL() {
        super.onStartL();
        // Run after config_shortAnimTime milliseconds rather than at once; the posted runnable
        // holds this fragment until it runs.
        getView().postDelayed(new PageSelectRunnable(this), getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // Each weak reference is cleared and nulled before the adapter is dropped, so nothing
        // reachable from a stale adapter still points at the pages.
        if (pagerAdapter != null) {
            if (pagerAdapter.functionFragment != null) {
                pagerAdapter.functionFragment.clear();
            }
            pagerAdapter.functionFragment = null;
            if (pagerAdapter.controlFragment != null) {
                pagerAdapter.controlFragment.clear();
            }
            pagerAdapter.controlFragment = null;
            if (pagerAdapter.settingFragment != null) {
                pagerAdapter.settingFragment.clear();
            }
            pagerAdapter.settingFragment = null;
            pagerAdapter = null;
        }
        // The binding holds the pager and tabs, so releasing it lets the old view hierarchy be
        // collected.
        binding = null;
    }
}
