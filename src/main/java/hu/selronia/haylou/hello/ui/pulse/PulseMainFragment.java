/*
 * Hosts a three-page ViewPager2 of daily, weekly and monthly pulse fragments, creates the
 * MonthlyChartsViewModel they take from it, and starts its first load. While a fetch runs,
 * startFetchUi registers FetchResultReceiver and shows a status panel and an overlay. The receiver
 * updates the icon, text and progress from each fetch result broadcast, and two phases call
 * stopFetchUi or startFetchUi. stopFetchUi unregisters the receiver and hides the panel; onDestroy
 * also cancels any fetch and clears the pager's weak fragment references. Settings changes arrive
 * through the back stack entry's SavedStateHandle and go to SettingsChangedObserver.
 */
package hu.selronia.haylou.hello.ui.pulse;

import android.content.BroadcastReceiver;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import unnamed.FetchHelper;
import app.device.SyncPhase;
import unnamed.FragmentPulseMainBinding;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.MutableLiveData;
import unnamed.PulseRefreshListener;
import app.pulse.MonthlyChartsViewModel;
import unnamed.ServiceConfigurator;
import unnamed.SettingsChangedObserver;
import unnamed.TabConfigStrategy;
import com.google.android.material.tabs.TabLayoutMediator;
import androidx.lifecycle.ViewModelProvider;

/**
 * Hosts the daily, weekly and monthly pulse tabs and owns the MonthlyChartsViewModel they share. While a
 * fetch runs, it shows a progress panel driven by fetch result broadcasts.
 */
public final class PulseMainFragment extends BaseFragmentAbstract {
    public FragmentPulseMainBinding binding;
    public MonthlyChartsViewModel viewModel;
    public MainPagerAdapter pagerAdapter;
    public static final int REQUEST_CODE = 0;

    /**
     * Non-null while registered. startFetchUi and stopFetchUi check it so that the receiver is
     * never registered or unregistered twice.
     */
    public FetchResultReceiver fetchReceiver;

    public PulseMainFragment() {
        // Required empty public constructor
    }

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
        return true;
    }

    @Override
    public boolean w() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Empties the menu first, so the result is R.menu.main plus anything added after this
        // fragment.
        menu.clear();
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View holderView = inflater.inflate(R.layout.fragment_pulse_main, container, false);
        // Scoped to this fragment. PulseDailyFragment asks its parent's ViewModelProvider, so each
        // tab receives this same instance.
        viewModel = new ViewModelProvider(this).get(MonthlyChartsViewModel.class);
        // The view is inflated first and then bound, so the returned holderView is the binding's
        // root.
        binding = (FragmentPulseMainBinding) ViewDataBinding.throws_(holderView, R.layout.fragment_pulse_main, null);
        binding.setLifecycleOwner(this.getViewLifecycleOwner());

        final NavController navController = NavHostFragment.findNavController(this);
        final MainActivity activity = (MainActivity) requireActivity();
        activity.setupToolbar(binding.toolbar);

        // Watches the pulse_setting_values_changed key in the current back stack entry's
        // SavedStateHandle. A value put there reaches SettingsChangedObserver, which also receives
        // the LiveData itself, for as long as this view lives.
        final MutableLiveData changedLiveTrigger = navController.getCurrentBackStackEntry().getSavedStateHandle().getLiveData("pulse_setting_values_changed");
        changedLiveTrigger.observe(this.getViewLifecycleOwner(), new SettingsChangedObserver(this, changedLiveTrigger));

        return holderView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pagerAdapter = new MainPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the page count, so all three tab fragments stay created once
        // made, not only the visible page's neighbours.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        // The mediator links the tabs to the pages, and TabConfigStrategy configures each tab.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy.INSTANCE).attach();

        // pull to refresh
        binding.swipeRefresh.setColorSchemeColors(UiHelper.resolvePrimaryColor(getContext()));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ServiceConfigurator.getBackgroundColor(getContext(), getPreferences()));
        // PulseRefreshListener handles pull-to-refresh and receives this fragment.
        binding.swipeRefresh.setOnRefreshListener(new PulseRefreshListener(this));

        // Starts the shared model's first load with a null argument, the same call that
        // PulseDailyFragment.reloadList makes.
        viewModel.load(null);
    }

    @Override
    public void onDestroy() {
        // An active receiver means the fetch UI was started, so the fetch is cancelled too.
        // stopFetchUi below then finds the field null and does not unregister a second time.
        if (fetchReceiver != null) {
            getContext().unregisterReceiver(fetchReceiver);
            fetchReceiver = null;
            FetchHelper.cancelFetch(this.getContext());
        }

        stopFetchUi();

        // Each weak reference is cleared and nulled, so the adapter no longer points at the tab
        // fragments after destroy.
        if (pagerAdapter != null) {
            if (pagerAdapter.dailyRef != null) {
                pagerAdapter.dailyRef.clear();
            }
            pagerAdapter.dailyRef = null;
            if (pagerAdapter.weeklyRef != null) {
                pagerAdapter.weeklyRef.clear();
            }
            pagerAdapter.weeklyRef = null;
            if (pagerAdapter.monthlyRef != null) {
                pagerAdapter.monthlyRef.clear();
            }
            pagerAdapter.monthlyRef = null;
            pagerAdapter = null;
        }

        // Nulled only after stopFetchUi, which needs the binding to hide the fetch panel and
        // overlay.
        binding = null;
        super.onDestroy();
    }

    /**
     * Can be called again after the receiver is gone: it unregisters only while registered, and it
     * hides the panel and overlay only while binding is set.
     */
    public final void stopFetchUi() {
        if (fetchReceiver != null) {
            getContext().unregisterReceiver(fetchReceiver);
            fetchReceiver = null;
        }
        MediaSessionCompat.b3(this.getActivity());

        if (binding != null) {
            binding.fetchPanel.setVisibility(View.GONE);
            binding.fetchOverlay.setVisibility(View.GONE);
        }
    }

    public final void startFetchUi() {
        // Registers only once per fetch UI, so repeated calls, including the one from a broadcast
        // phase, do not add receivers. RECEIVER_NOT_EXPORTED keeps other apps' broadcasts from
        // reaching it.
        if (fetchReceiver == null) {
            fetchReceiver = new FetchResultReceiver(PulseMainFragment.this);
            final IntentFilter filter = new IntentFilter();
            filter.addAction("com.example.mibandage.action.FETCH_RESULT");
            ContextCompat.registerReceiver(getContext(), fetchReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        MediaSessionCompat.c3(this.getActivity(), true);
        // Resets the icon and text to the fetch state before the panel and overlay become visible.
        binding.statusIcon.setImageResource(R.drawable.ic_synchronize_blue_24);
        binding.statusText.setText(getString(R.string.fetch_data));
        binding.fetchPanel.setVisibility(View.VISIBLE);
        binding.fetchOverlay.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Navigates to settings with an empty bundle; the click still goes to super, and its
            // return value is what this method returns.
            NavHostFragment.findNavController(this).navigate(R.id.action_main_to_settings, new Bundle(), null, null);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Holds the fragment weakly so that a registered receiver does not keep a destroyed fragment
     * alive.
     */
    public static class FetchResultReceiver extends BroadcastReceiver {

        public final WeakReference<PulseMainFragment> owner;

        public FetchResultReceiver(PulseMainFragment owner) {
            this.owner = new WeakReference<>(owner);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (owner == null || owner.get() == null)
                return;

            // Lifecycle states are ordered, so this is false only for INITIALIZED and DESTROYED,
            // and broadcasts arriving then are dropped.
            final boolean isCreated = owner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0;
            if (!isCreated) {
                return;
            }

            // Update UI based on action
            switch (intent.getAction()) {
                case "com.example.mibandage.action.FETCH_RESULT":
                    final SyncPhase fetchState = (SyncPhase) intent.getSerializableExtra("com.example.tibowa.extra.FETCH_RESULT_STATE");
                    // Defaults to 0 when the extra is absent, and is used only as the progress
                    // value.
                    final int data = intent.getIntExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", 0);

                    final FragmentPulseMainBinding binding = owner.get().binding;
                    // fetch states are matched by their ordinal
                    switch (fetchState.ordinal()) {
                        // Only three phases go beyond icon and text: 3 sets progressBar to the
                        // data extra, 4 hides the fetch UI and 5 shows it. Ordinals above 5 are
                        // ignored.
                        case 0:
                            //noinspection ConstantConditions
                            if (binding.progressBar != null) {
                                binding.statusIcon.setImageResource(R.drawable.ic_heartbeat_red_24);
                                binding.statusText.setText(owner.get().getString(R.string.fetch_data));
                            }
                            break;

                        case 1:
                            //noinspection ConstantConditions
                            if (binding.progressBar != null) {
                                Editable editable = binding.statusText.getEditableText();
                                // Replacing the whole length swaps all of the status text in
                                // place, in the same Editable.
                                editable.replace(0, editable.length(), owner.get().getString(R.string.fetch_data));
                            }
                            break;

                        case 2:
                            //noinspection ConstantConditions
                            if (binding.progressBar != null) {
                                binding.statusIcon.setImageResource(R.drawable.ic_wearable_connect_24);
                                Editable editable = binding.statusText.getEditableText();
                                editable.replace(0, editable.length(), owner.get().getString(R.string.download_data));
                            }
                            break;

                        case 3:
                            //noinspection ConstantConditions
                            if (binding.progressBar != null) {
                                binding.progressBar.setProgress(data);
                                Editable editable = binding.statusText.getEditableText();
                                editable.replace(0, editable.length(), owner.get().getString(R.string.download_data));
                            }
                            break;

                        case 4:
                            owner.get().stopFetchUi();
                            break;

                        case 5:
                            owner.get().startFetchUi();
                            break;

                        default:
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Builds the three tab fragments and keeps weak references to them, which
     * PulseMainFragment.onDestroy clears.
     */
    public static class MainPagerAdapter extends FragmentStateAdapter {

        public WeakReference<PulseDailyFragment> dailyRef;
        public WeakReference<PulseWeeklyFragment> weeklyRef;
        public WeakReference<PulseMonthlyFragment> monthlyRef;

        public MainPagerAdapter(Fragment fragment) {
            super(fragment);

            // Picks up tab fragments already in the child fragment manager when the adapter is
            // built, so the references also cover fragments that createFragment did not make.
            List<Fragment> fragments = fragment.getChildFragmentManager().getFragments();
            for (Fragment fra : fragments) {
                if (fra instanceof PulseDailyFragment) {
                    this.dailyRef = new WeakReference<>((PulseDailyFragment) fra);

                } else if (fra instanceof PulseWeeklyFragment) {
                    this.weeklyRef = new WeakReference<>((PulseWeeklyFragment) fra);

                } else if (fra instanceof PulseMonthlyFragment) {
                    this.monthlyRef = new WeakReference<>((PulseMonthlyFragment) fra);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at three pages, matching the positions createFragment handles, so its null
            // default is never asked for.
            return 3;
        }

        @Override
        public Fragment createFragment(int position) {
            // Each new fragment is also recorded weakly, so onDestroy can clear the references.
            switch (position) {
                case 0:
                    final PulseDailyFragment daily = new PulseDailyFragment();
                    this.dailyRef = new WeakReference<>(daily);
                    return daily;

                case 1:
                    final PulseWeeklyFragment weekly = new PulseWeeklyFragment();
                    this.weeklyRef = new WeakReference<>(weekly);
                    return weekly;

                case 2:
                    final PulseMonthlyFragment monthly = new PulseMonthlyFragment();
                    this.monthlyRef = new WeakReference<>(monthly);
                    return monthly;

                default:
                    return null;
            }
        }
    }
}
