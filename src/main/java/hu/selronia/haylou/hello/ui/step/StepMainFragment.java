/*
 * Hosts the step screen: a three-page pager with tabs showing daily, weekly and monthly charts, a
 * toolbar menu that picks which measure the charts show, and a swipe-to-refresh that drives a data
 * fetch. Fetch progress arrives as broadcasts to FetchResultReceiver, which updates the status
 * views and either chains a second fetch or ends fetching. startFetching registers that receiver
 * and shows the progress overlay, and stopFetching undoes both. StepPagerAdapter keeps weak
 * references to the three pages so that menu choices can make each page rebuild its list. The
 * fragment's binding, pagerAdapter, fetchReceiver and syncMode fields are the state these parts
 * share.
 */
package hu.selronia.haylou.hello.ui.step;

import android.content.BroadcastReceiver;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import androidx.lifecycle.Lifecycle;
import app.charts.ChartsViewModel;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.content.res.AppCompatResources;
import unnamed.FetchHelper;
import app.device.MeasurementType;
import app.device.SyncPhase;
import unnamed.GoalChangeObserver;
import androidx.lifecycle.MutableLiveData;
import unnamed.ServiceConfigurator;
import unnamed.StepMainBinding;
import unnamed.TabConfigStrategy;
import unnamed.SwipeRefreshListener;

/**
 * The four boolean overrides below return fixed values, and only w() returns true.
 */
public final class StepMainFragment extends BaseFragmentAbstract {

    public static final int DEFAULT_TAB_INDEX = 0;
    /**
     * Set in onCreateView and cleared in onDestroy, so code that may run outside that window has
     * to check it, as stopFetching does.
     */
    public StepMainBinding binding;
    /** The view model the chart tabs share; when it is unset each tab scopes one to this fragment. */
    public ChartsViewModel viewModel;

    /**
     * Created in onViewCreated and dropped in onDestroy; the menu handlers reach the pages through
     * its weak references.
     */
    public StepPagerAdapter pagerAdapter;
    /**
     * Decides what happens when a fetch reports completion: ACTIVITY makes the receiver switch
     * this to WORKOUT and start a second fetch, while any other value ends fetching.
     */
    public MeasurementType syncMode;

    /**
     * Non-null exactly while the receiver is registered, which lets startFetching skip a second
     * registration and lets onDestroy and stopFetching skip unregistering.
     */
    public FetchResultReceiver fetchReceiver;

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
        return false;
    }

    @Override
    public boolean w() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the options menu callbacks below are never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.step_main, container, false);
        // Scoped to this fragment, so the same instance survives configuration changes until the
        // fragment is finally destroyed.
        viewModel = new ViewModelProvider(this).get(ChartsViewModel.class);

        // Binds to the root already inflated above rather than inflating a second copy; using the
        // view lifecycle owner stops LiveData-driven binding updates once the view is gone.
        binding = (StepMainBinding) ViewDataBinding.throws_(root, R.layout.step_main, null);
        binding.setLifecycleOwner(getViewLifecycleOwner());


        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

        final NavController navController = NavHostFragment.findNavController(this);
        // Reads a LiveData under this key from the current back-stack entry's saved state, so a
        // value another destination stores there is delivered to GoalChangeObserver, and only
        // while this view is alive.
        MutableLiveData goalChangeLiveData = navController
                .getCurrentBackStackEntry()
                .getSavedStateHandle()
                .getLiveData("step_setting_goal_value_changed");

        goalChangeLiveData.observe(getViewLifecycleOwner(), new GoalChangeObserver(this, goalChangeLiveData));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        pagerAdapter = new StepPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeping all three pages alive off screen means the weak references the menu handlers
        // call through keep pointing at created fragments.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());

        // Attaching the mediator makes the tabs mirror the pager's pages, with the strategy
        // configuring each tab.
        new TabLayoutMediator(
                binding.tabLayout,
                binding.viewPager,
                TabConfigStrategy.INSTANCE
        ).attach();

        // adjust refresh layout colors
        binding.swipeRefresh.setColorSchemeColors(UiHelper.resolvePrimaryColor(getContext()));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(
                ServiceConfigurator.getBackgroundColor(getContext(), getPreferences())
        );
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshListener(this));
        viewModel.load(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first stops items already present in the menu from being duplicated when this
        // fragment's menu is inflated into it.
        menu.clear();
        inflater.inflate(R.menu.main_toolbar_step, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        super.onPrepareOptionsMenu(menu);

        // Falls back to STEP when nothing is stored; a stored value matching none of the cases
        // leaves the icon and title as inflated.
        String trackerType = getPreferences().getString("pref_step_chart_tracker_type", "STEP");
        MenuItem icon = menu.findItem(R.id.menu_step_main_group_icon);

        switch (trackerType) {
            case "STEP":
                icon.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_footprint));
                icon.setTitle(getString(R.string.menu_item_step));
                break;
            case "DISTANCE":
                icon.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_marker));
                icon.setTitle(getString(R.string.menu_item_distance));
                break;
            case "CALORIE":
                icon.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_flame));
                icon.setTitle(getString(R.string.menu_item_calorie));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The three tracker cases return true directly, while the goal case breaks out and returns
        // whatever the superclass reports.
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.menu_step_main_group_step:
                // The stored choice is read back in onPrepareOptionsMenu. invalidateOptionsMenu
                // re-runs it to swap the icon, and each page rebuilds its list afterwards.
                getPreferences().edit().putString("pref_step_chart_tracker_type", "STEP").apply();
                getActivity().invalidateOptionsMenu();
                if (pagerAdapter != null) {
                    pagerAdapter.dailyFragmentRef.get().setupList();
                    pagerAdapter.weeklyFragmentRef.get().setupAdapter();
                    pagerAdapter.monthlyFragmentRef.get().reloadAdapter();
                }
                return true;
            case R.id.menu_step_main_group_distance:
                // Same sequence as the STEP case, storing DISTANCE instead.
                getPreferences().edit().putString("pref_step_chart_tracker_type", "DISTANCE").apply();
                getActivity().invalidateOptionsMenu();
                if (pagerAdapter != null) {
                    pagerAdapter.dailyFragmentRef.get().setupList();
                    pagerAdapter.weeklyFragmentRef.get().setupAdapter();
                    pagerAdapter.monthlyFragmentRef.get().reloadAdapter();
                }
                return true;
            case R.id.menu_step_main_group_calorie:
                // Same sequence as the STEP case, storing CALORIE instead.
                getPreferences().edit().putString("pref_step_chart_tracker_type", "CALORIE").apply();
                getActivity().invalidateOptionsMenu();
                if (pagerAdapter != null) {
                    pagerAdapter.dailyFragmentRef.get().setupList();
                    pagerAdapter.weeklyFragmentRef.get().setupAdapter();
                    pagerAdapter.monthlyFragmentRef.get().reloadAdapter();
                }
                return true;
            case R.id.menu_step_main_group_goal:
                try {
                    final NavController navController = NavHostFragment.findNavController(this);
                    // Any navigation failure is logged and swallowed, so a tap on this item cannot
                    // crash the screen.
                    navController.navigate(R.id.durationDialog, new Bundle(), null, null);
                } catch (Exception e) {
                    Log.e("HelloHaylou", "StepMainFragment.onOptionsItemSelected() ", e);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {

        // A receiver still registered here means a fetch was running, so it is unregistered and
        // the fetch itself is stopped through FetchHelper.
        if (fetchReceiver != null) {
            getContext().unregisterReceiver(fetchReceiver);
            fetchReceiver = null;
            FetchHelper.stopFetch(getContext());
        }

        // By now fetchReceiver is null, so this call skips the unregister step but still runs b3
        // and hides the progress views.
        stopFetching();

        // Clearing and dropping the page references keeps the adapter from pointing at fragments
        // after this one is gone.
        if (pagerAdapter != null) {
            if (pagerAdapter.dailyFragmentRef != null) {
                pagerAdapter.dailyFragmentRef.clear();
            }
            pagerAdapter.dailyFragmentRef = null;
            if (pagerAdapter.weeklyFragmentRef != null) {
                pagerAdapter.weeklyFragmentRef.clear();
            }
            pagerAdapter.weeklyFragmentRef = null;
            if (pagerAdapter.monthlyFragmentRef != null) {
                pagerAdapter.monthlyFragmentRef.clear();
            }
            pagerAdapter.monthlyFragmentRef = null;
            pagerAdapter = null;
        }

        syncMode = null;
        binding = null;
        super.onDestroy();
    }

    /**
     * Registers the fetch result receiver and shows the progress views.
     */
    public final void startFetching() {

        // The guard keeps a second call from registering another receiver; RECEIVER_NOT_EXPORTED
        // limits delivery to broadcasts sent from within this app.
        if (fetchReceiver == null) {
            fetchReceiver = new FetchResultReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.example.mibandage.action.FETCH_RESULT");
            ContextCompat.registerReceiver(getContext(), fetchReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        // Paired with b3 in stopFetching.
        MediaSessionCompat.c3(getActivity(), true);
        // The icon and text are reset on each start so leftover success or error status from the
        // previous fetch is not shown.
        binding.statusIcon.setImageResource(R.drawable.ic_fetching);
        binding.statusText.setText(getString(R.string.fetching_please_wait));
        binding.progressLayout.setVisibility(View.VISIBLE);
        binding.overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Unregisters the fetch result receiver and hides the progress views.
     */
    public final void stopFetching() {

        // Can be called more than once; later calls find fetchReceiver null and skip
        // unregistering.
        if (fetchReceiver != null) {
            getContext().unregisterReceiver(fetchReceiver);
            fetchReceiver = null;
        }

        MediaSessionCompat.b3(getActivity());

        // The binding check keeps this from failing once onDestroy has cleared binding.
        if (binding != null) {
            binding.progressLayout.setVisibility(View.GONE);
            binding.overlay.setVisibility(View.GONE);
        }
    }

    /**
     * Holding the fragment weakly means the registered receiver does not keep a destroyed fragment
     * in memory.
     */
    public static class FetchResultReceiver extends BroadcastReceiver {

        public final WeakReference<StepMainFragment> fragmentRef;

        public FetchResultReceiver(final StepMainFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Drops the broadcast when the fragment was collected or its lifecycle is below
            // CREATED, which covers a fragment that has already been destroyed.
            if (fragmentRef == null || fragmentRef.get() == null ||
                    fragmentRef.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) < 0) {
                return;
            }
            switch (intent.getAction()) {
                case "com.example.mibandage.action.FETCH_RESULT":
                    // A broadcast without the state extra is ignored, while a missing data extra
                    // reads as 0.
                    final SyncPhase state = (SyncPhase) intent.getSerializableExtra("com.example.tibowa.extra.FETCH_RESULT_STATE");
                    if (state == null) {
                        break;
                    }
                    final int data = intent.getIntExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", 0);
                    final StepMainBinding binding = fragmentRef.get().binding;

                    // branches on the ordinal of the reported fetch state
                    switch (state.ordinal()) {
                        // The cases follow the declaration order of SyncPhase, so
                        // reordering that enum changes which branch runs for a given state.
                        case 0:
                            // States 0 to 3 touch the views only when the progress indicator
                            // exists in the inflated layout.
                            if (binding.progressIndicator != null) {
                                binding.statusIcon.setImageResource(R.drawable.ic_fetch_ok);
                                binding.statusText.setText(fragmentRef.get().getString(R.string.fetching_please_wait));
                            }
                            break;

                        case 1:
                            if (binding.progressIndicator != null) {
                                Editable statusTextEditableText = binding.statusText.getEditableText();
                                statusTextEditableText.replace(0, statusTextEditableText.length(), fragmentRef.get().getString(R.string.fetching_please_wait));
                            }
                            break;

                        case 2:
                            if (binding.progressIndicator != null) {
                                binding.statusIcon.setImageResource(R.drawable.ic_fetch_error);
                                Editable statusTextEditableText = binding.statusText.getEditableText();
                                statusTextEditableText.replace(0, statusTextEditableText.length(), fragmentRef.get().getString(R.string.syncing));
                            }
                            break;

                        case 3:
                            if (binding.progressIndicator != null) {
                                // The received number goes straight to the bar; data 40 moves it
                                // to 40.
                                binding.progressIndicator.setProgress(data);
                                Editable statusTextEditableText = binding.statusText.getEditableText();
                                statusTextEditableText.replace(0, statusTextEditableText.length(), fragmentRef.get().getString(R.string.syncing));
                            }
                            break;

                        case 4:

                            // Example: a fetch run with syncMode ACTIVITY that reports state 4
                            // starts a WORKOUT fetch, and when that second run reports state 4,
                            // fetching stops.
                            if (fragmentRef.get().syncMode == MeasurementType.ACTIVITY) {
                                fragmentRef.get().syncMode = MeasurementType.WORKOUT;
                                FetchHelper.startFetch(fragmentRef.get().getContext(), fragmentRef.get().syncMode);
                            } else {
                                fragmentRef.get().stopFetching();
                            }
                            break;

                        case 5:
                            // If a receiver is already registered it is kept, and only the
                            // progress views are shown again.
                            fragmentRef.get().startFetching();
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Pages restored after recreation are not passed through createFragment, so the constructor
     * finds them among the existing child fragments and fills the references from those.
     */
    public static class StepPagerAdapter extends FragmentStateAdapter {

        public WeakReference<StepDailyFragment> dailyFragmentRef;
        public WeakReference<StepWeeklyFragment> weeklyFragmentRef;
        public WeakReference<StepMonthlyFragment> monthlyFragmentRef;

        public StepPagerAdapter(Fragment fragment) {
            super(fragment);
            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
            for (Fragment item : fragments) {
                if (item instanceof StepDailyFragment) {
                    dailyFragmentRef = new WeakReference<>((StepDailyFragment) item);
                } else if (item instanceof StepWeeklyFragment) {
                    weeklyFragmentRef = new WeakReference<>((StepWeeklyFragment) item);
                } else if (item instanceof StepMonthlyFragment) {
                    monthlyFragmentRef = new WeakReference<>((StepMonthlyFragment) item);
                }
            }

        }

        @Override
        public int getItemCount() {
            // Matches positions 0 to 2 handled in createFragment; any other position would get
            // null.
            return 3;
        }

        @Override
        public Fragment createFragment(final int position) {
            // Each newly created page replaces the reference for its slot, so the references track
            // the most recent instance.
            switch (position) {
                case 0:
                    final StepDailyFragment daily = new StepDailyFragment();
                    dailyFragmentRef = new WeakReference<>(daily);
                    return daily;
                case 1:
                    final StepWeeklyFragment weekly = new StepWeeklyFragment();
                    weeklyFragmentRef = new WeakReference<>(weekly);
                    return weekly;
                case 2:
                    final StepMonthlyFragment monthly = new StepMonthlyFragment();
                    monthlyFragmentRef = new WeakReference<>(monthly);
                    return monthly;
                default:
                    return null;
            }
        }
    }
}
