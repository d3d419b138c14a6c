/*
 * Hosts the sleep screen: a three-page pager of daily, weekly and monthly fragments linked to a
 * tab strip, plus a swipe-to-refresh control and an overlay that shows fetch progress.
 * onCreateView inflates the layout and obtains the view model and binding. onViewCreated then
 * wires the pager, tabs and refresh colours and asks the view model to load. startFetching
 * registers a receiver and shows the overlay; the receiver rewrites the overlay from broadcast
 * fetch states and calls stopFetching or startFetching back on this fragment. onDestroy
 * unregisters the receiver, hides the overlay and drops the adapter's page references.
 */
package hu.selronia.haylou.hello.ui.sleep;

import androidx.lifecycle.Lifecycle;
import com.google.android.material.tabs.TabLayoutMediator;
import android.content.BroadcastReceiver;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.BaseFragmentAbstract;
import hu.selronia.haylou.hello.ui.main.MainActivity;

import java.lang.ref.WeakReference;

import unnamed.FetchHelper;
import app.device.SyncPhase;
import unnamed.FragmentRefreshListener;
import unnamed.ServiceConfigurator;
import unnamed.SleepMainBinding;
import app.sleep.SleepViewModel;
import unnamed.TabConfigStrategy;
import androidx.lifecycle.ViewModelProvider;

public final class SleepMainFragment extends BaseFragmentAbstract {
    public static final int START_PAGE = 0;

    public SleepViewModel viewModel;
    public SleepMainBinding binding;
    public SleepPagerAdapter pagerAdapter;

    /**
     * Non-null only while a receiver is registered, so startFetching and stopFetching use it to
     * avoid registering twice or unregistering an unregistered receiver.
     */
    public SleepFetchReceiver fetchReceiver;

    @Override
    public boolean x() {
        return true;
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
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sleep_main, container, false);
        
        // Scoped to this fragment, so the same view model instance survives view recreation as
        // long as the fragment itself lives.
        viewModel = new ViewModelProvider(this).get(SleepViewModel.class);
        
        binding = (SleepMainBinding) ViewDataBinding.throws_(view, R.layout.sleep_main, null);
        // Ties bound observers to the view's lifecycle rather than the fragment's, so they stop
        // when the view is destroyed even if the fragment stays.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        
        ((MainActivity) requireActivity()).setupToolbar(binding.toolbar);

        return view;
    }

    @Override
    public void onDestroy() {
        // FetchHelper.stop runs only when a receiver was still registered, that is, when a fetch
        // was started and never reached its stop state.
        if (fetchReceiver != null) {
            getContext().unregisterReceiver(fetchReceiver);
            fetchReceiver = null;

            FetchHelper.stop(getContext());
        }

        // The receiver is already null here, so this call only does the activity call and hides
        // the overlay while the binding is still set.
        stopFetching();

        // Clearing the weak references lets the adapter drop its links to the page fragments
        // before the adapter itself is released.
        if (pagerAdapter != null) {
            if (pagerAdapter.dailyFragment != null) {
                pagerAdapter.dailyFragment.clear();
            }
            pagerAdapter.dailyFragment = null;
            if (pagerAdapter.weeklyFragment != null) {
                pagerAdapter.weeklyFragment.clear();
            }
            pagerAdapter.weeklyFragment = null;
            if (pagerAdapter.monthlyFragment != null) {
                pagerAdapter.monthlyFragment.clear();
            }
            pagerAdapter.monthlyFragment = null;
            pagerAdapter = null;
        }
        binding = null;

        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // The adapter must be built here, after child fragments have been restored, because its
        // constructor looks for restored pages among them.
        pagerAdapter = new SleepPagerAdapter(this);
        binding.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count of 3, so every page stays created instead of being
        // rebuilt when swiped back into view.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getItemCount());
        
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, TabConfigStrategy.INSTANCE).attach();
        
        binding.swipeRefresh.setColorSchemeColors(UiHelper.resolvePrimaryColor(getContext()));
        binding.swipeRefresh.setProgressBackgroundColorSchemeColor(ServiceConfigurator.getBackgroundColor(getContext(), getPreferences()));
        binding.swipeRefresh.setOnRefreshListener(new FragmentRefreshListener(this));

        // Runs last so the pager and refresh control exist before any loaded data reaches the
        // pages.
        viewModel.load(null);
    }

    /**
     * Can be called repeatedly: each step checks for null first, and hiding the views again has no
     * further effect.
     */
    public final void stopFetching() {
        if (fetchReceiver != null) {
            getContext().unregisterReceiver(fetchReceiver);
            fetchReceiver = null;
        }
        MediaSessionCompat.b3(getActivity());
        if (binding != null) {
            binding.fetchOverlay.setVisibility(View.GONE);
            binding.fetchProgress.setVisibility(View.GONE);
        }
    }

    public final void startFetching() {
        // Calling this while a fetch is already running keeps the existing receiver and only
        // resets the overlay to its waiting state.
        if (fetchReceiver == null) {
            fetchReceiver = new SleepFetchReceiver(this);

            // Register receiver
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.example.mibandage.action.FETCH_RESULT");
            // Not exported, so other apps cannot deliver the fetch-result action to this receiver.
            ContextCompat.registerReceiver(getContext(), fetchReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        MediaSessionCompat.c3(getActivity(), true);
        
        binding.statusIcon.setImageResource(R.drawable.baseline_watch_later_black_48);
        binding.statusText.setText(getString(R.string.text_fetch_waiting_for_band));
        binding.fetchOverlay.setVisibility(View.VISIBLE);
        binding.fetchProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Holds weak references to the three pages so the fragment can reach them without keeping them
     * alive after the pager releases them.
     */
    public static class SleepPagerAdapter extends FragmentStateAdapter {
        public WeakReference<SleepDailyFragment> dailyFragment;
        public WeakReference<SleepWeeklyFragment> weeklyFragment;
        public WeakReference<SleepMonthlyFragment> monthlyFragment;

        public SleepPagerAdapter(Fragment fragment) {
            super(fragment);

            // FragmentStateAdapter restores saved pages without calling createFragment, so the
            // references are rebuilt from the restored child fragments instead.
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof SleepDailyFragment) {
                    dailyFragment = new WeakReference<>((SleepDailyFragment) child);
                } else if (child instanceof SleepWeeklyFragment) {
                    weeklyFragment = new WeakReference<>((SleepWeeklyFragment) child);
                } else if (child instanceof SleepMonthlyFragment) {
                    monthlyFragment = new WeakReference<>((SleepMonthlyFragment) child);
                }
            }
        }

        @Override
        public Fragment createFragment(int position) {
            // Each position maps to one page and records it, replacing any earlier reference to a
            // page at that position.
            switch (position) {
                case 0:
                    SleepDailyFragment daily = new SleepDailyFragment();
                    dailyFragment = new WeakReference<>(daily);
                    return daily;

                case 1:
                    SleepWeeklyFragment weekly = new SleepWeeklyFragment();
                    weeklyFragment = new WeakReference<>(weekly);
                    return weekly;

                case 2:
                    SleepMonthlyFragment monthly = new SleepMonthlyFragment();
                    monthlyFragment = new WeakReference<>(monthly);
                    return monthly;

                // Never reached by the pager, since getItemCount limits positions to 0 through 2.
                default:
                    return null;
            }
        }

        @Override
        public int getItemCount() {
            return 3;
        }
    }

    /**
     * Keeps only a weak reference so a pending broadcast does not hold a destroyed fragment in
     * memory.
     */
    public static class SleepFetchReceiver extends BroadcastReceiver {
        public final WeakReference<SleepMainFragment> fragmentRef;

        public SleepFetchReceiver(SleepMainFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A state below CREATED means the fragment is destroyed or not yet created, and its
            // binding may then be null.
            if (fragmentRef == null || fragmentRef.get() == null
                    || fragmentRef.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.CREATED) < 0)
                return; // Ignore results once the fragment is no longer alive

            switch (intent.getAction()) {
                case "com.example.mibandage.action.FETCH_RESULT": {
                    SyncPhase state = (SyncPhase) intent.getSerializableExtra("com.example.tibowa.extra.FETCH_RESULT_STATE");
                    // Falls back to 0 when the broadcast carries no data extra, so a progress
                    // update without data resets the indicator to 0.
                    int value = intent.getIntExtra("com.example.tibowa.extra.FETCH_RESULT_DATA", 0);
                    
                    SleepMainBinding binding = fragmentRef.get().binding;

                    // Dispatch on the position of the fetch state
                    switch (state.ordinal()) {
                        // Ordinal 0 restores both the waiting icon and text, while ordinal 1 only
                        // rewrites the text and keeps whatever icon is shown.
                        case 0:
                            if (binding.progressIndicator != null) {
                                binding.statusIcon.setImageResource(R.drawable.baseline_watch_later_black_48);
                                binding.statusText.setText(fragmentRef.get().getString(R.string.text_fetch_waiting_for_band));
                            }
                            break;

                        case 1:
                            if (binding.progressIndicator != null) {
                                // Replacing the range 0 to length swaps the whole text in place
                                // rather than assigning a new one.
                                Editable status = binding.statusText.getEditableText();
                                status.replace(0, status.length(), fragmentRef.get().getString(R.string.text_fetch_waiting_for_band));
                            }
                            break;

                        case 2:
                            if (binding.progressIndicator != null) {
                                binding.statusIcon.setImageResource(R.drawable.ic_outline_sync_problem_48);
                                Editable status = binding.statusText.getEditableText();
                                status.replace(0, status.length(), fragmentRef.get().getString(R.string.text_fetch_syncing));
                            }
                            break;

                        case 3:
                            if (binding.progressIndicator != null) {
                                // Only this ordinal uses the data extra: a broadcast with data 40
                                // sets the progress indicator to 40 and shows the syncing text.
                                binding.progressIndicator.setProgress(value);
                                Editable status = binding.statusText.getEditableText();
                                status.replace(0, status.length(), fragmentRef.get().getString(R.string.text_fetch_syncing));
                            }
                            break;

                        case 4:
                            // Unregisters this receiver from inside its own callback, so later
                            // broadcasts no longer reach it.
                            fragmentRef.get().stopFetching();
                            break;

                        case 5:
                            // The receiver is already registered, so this only resets the overlay
                            // to its waiting state and makes it visible again.
                            fragmentRef.get().startFetching();
                            break;
                    }
                    break;
                }
            }
        }
    }
}
