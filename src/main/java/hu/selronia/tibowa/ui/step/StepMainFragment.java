package hu.selronia.tibowa.ui.step;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.charts.ChartsViewModel;
import app.charts.FragmentObserver;
import app.charts.MultiCallback;
import app.device.AuthResultReceiver;
import app.device.MeasurementType;
import app.pulse.ChartsPagerAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.ui.HealthTabsFragment;

/**
 * The step screen: the day, week, month and year pages (ChartsPagerAdapter kind 2) sharing one
 * view model, under a pull that syncs the watch's activity (MultiCallback kind 0). A changed step
 * goal (step_setting_goal_value_changed) rebuilds the pages (FragmentObserver kind 0).
 */
public class StepMainFragment extends HealthTabsFragment {

    public ChartsViewModel chartsViewModel;
    public ChartsPagerAdapter pagerAdapter;
    public Binding binding;
    /** showLoadingOverlay's answer, handed back when the sync overlay goes. */
    public long loadingOverlay;
    /** What the running sync fetches; null when none runs. */
    public MeasurementType measurementType;
    /** The running sync's result receiver. */
    public AuthResultReceiver receiver;

    @Override
    protected void createViewModel() {
        chartsViewModel = new ViewModelProvider(this).get(ChartsViewModel.class);
        chartsViewModel.load(null);
    }

    @Override
    protected FragmentStateAdapter createPagerAdapter() {
        pagerAdapter = new ChartsPagerAdapter(this, 2);
        return pagerAdapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createViewModel();
        View root = inflater.inflate(R.layout.fragment_step_main, container, false);
        binding = new Binding(root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.swipeRefresh.setOnRefreshListener(new MultiCallback(this, 0));
        MutableLiveData goalChanged = NavHostFragment.findNavController(this).getCurrentBackStackEntry()
                .getSavedStateHandle().getLiveData("step_setting_goal_value_changed");
        goalChanged.observe(getViewLifecycleOwner(), new FragmentObserver(this, goalChanged, 0));
    }

    @Override
    public void onDestroyView() {
        if (receiver != null) {
            receiver.detach(this, false);
            receiver = null;
        }
        measurementType = null;
        pagerAdapter = null;
        binding = null;
        super.onDestroyView();
    }

    /** The views the pull reaches. */
    public static final class Binding {
        public final SwipeRefreshLayout swipeRefresh;

        public Binding(View root) {
            swipeRefresh = root.findViewById(R.id.swipe_refresh);
        }
    }
}
