/*
 * Hosts the export screen: it creates the ExportViewModel scoped to itself, installs its toolbar
 * through MainActivity, and shows its pages in a ViewPager2 whose tabs TabLayoutMediator labels
 * via ExportTabConfigurationStrategy. ExportPagerAdapter creates the pages and holds weak
 * references to them, which onDestroyL clears along with the adapter and the binding. Each
 * onStartL posts ExportMainStartTask to run after the platform's short animation time.
 */
package hu.selronia.haylou.hello.ui.export;

import app.ui.settings.ExportDataFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import androidx.databinding.DataBindingUtil;
import unnamed.ExportMainStartTask;
import unnamed.ExportTabConfigurationStrategy;
import unnamed.ExportViewModel;
import unnamed.FragmentExportMainBinding;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModelProvider;

public final class ExportMainFragment
    extends BaseFragmentAbstract
{
    public ExportMainFragment() {}

    @Override
    public boolean x()
    {
        return false;
    }

    @Override
    public boolean u()
    {
        return false;
    }

    /**
     * Unlike x, u and w, v returns true for this screen.
     */
    @Override
    public boolean v()
    {
        return true;
    }

    @Override
    public boolean w()
    {
        return false;
    }

    /**
     * Pager position of the data page; the Google Fit page uses the next position.
     */
    public static final int DATA_TAB_INDEX = 0;
    public ExportViewModel viewModel;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        // Scoped to this fragment, so child pages that request ExportViewModel from their parent
        // fragment get this same instance.
        viewModel = new ViewModelProvider(this).get(ExportViewModel.class);
        final int sdkInt = FragmentExportMainBinding.SDK_INT;
        final Object defaultComponent = DataBindingUtil.getDefaultComponent();
        binding = (FragmentExportMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_export_main, container, false, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        ((MainActivity)requireActivity()).setupToolbar(binding.toolbar);
        pagerAdapter = new ExportPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every page the adapter reports stays created while
        // off screen.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, ExportTabConfigurationStrategy.INSTANCE).attach();
        return binding.mRoot;
    }

    @Override
    public void onDestroyL()
    {
        super.onDestroyL();
        // Clearing the weak references drops only this adapter's handles; the pages themselves
        // belong to the child fragment manager.
        if (pagerAdapter != null) {
            if (pagerAdapter.dataFragment != null) {
                pagerAdapter.dataFragment.clear();
                pagerAdapter.dataFragment = null;
            }
            if (pagerAdapter.googleFitFragment != null) {
                pagerAdapter.googleFitFragment.clear();
                pagerAdapter.googleFitFragment = null;
            }
            pagerAdapter = null;
        }
        binding = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStartL()
    {
        super.onStartL();
        // The task is posted on each start, delayed by the platform's short animation duration in
        // milliseconds.
        getView().postDelayed(new ExportMainStartTask(this), getResources().getInteger(android.R.integer.config_shortAnimTime));
    }

    public ExportPagerAdapter pagerAdapter;
    public FragmentExportMainBinding binding;

    public static class ExportPagerAdapter
        extends FragmentStateAdapter
    {
        /**
         * Weak, so these handles do not keep a page alive after the fragment manager drops it;
         * get() may return null.
         */
        public WeakReference<ExportDataFragment> dataFragment;
        public WeakReference<ExportGoogleFitFragment> googleFitFragment;

        /**
         * After recreation the fragment manager restores pages without calling createFragment, so
         * this scan refills the references from the restored children.
         */
        public ExportPagerAdapter(Fragment fragment)
        {
            super(fragment);
            // pick up pages restored by the fragment manager
            for (Fragment f : fragment.getChildFragmentManager().getFragments()) {
                if (f instanceof ExportDataFragment) {
                    dataFragment = new WeakReference<>((ExportDataFragment) f);
                }
                else if (f instanceof ExportGoogleFitFragment) {
                    googleFitFragment = new WeakReference<>((ExportGoogleFitFragment) f);
                }
            }
        }

        @Override
        public Fragment createFragment(final int position)
        {
            // Position 0 gives the data page and position 1 the Google Fit page; any other
            // position returns null.
            switch (position) {
                case DATA_TAB_INDEX:
                    final ExportDataFragment page = new ExportDataFragment();
                    dataFragment = new WeakReference<>(page);
                    return page;
                case DATA_TAB_INDEX + 1:
                    googleFitFragment = new WeakReference<>(new ExportGoogleFitFragment());
                    return googleFitFragment.get();
            }
            return null;
        }

        @Override
        public int getItemCount()
        {
            // With a count of 1 only position 0 is requested, so the Google Fit page is never
            // created through this adapter.
            return 1;
        }
    }
}
