package hu.selronia.tibowa.ui.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import alarm.ui.AlarmListViewModel;
import alarm.ui.AlarmObserver;
import app.adapter.ItemClickHandler;
import app.adapter.ScheduleAdapter;
import app.clicks.ClickRouter;
import app.device.AuthResultReceiver;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.ui.AdFragment;

import java.lang.ref.WeakReference;
import java.util.Calendar;

import unnamed.FragmentAlarmBinding;

/**
 * The alarm list of the newer screens: the paged rows of the hh_alarm table (ScheduleAdapter in its
 * alarm mode), rebuilt whenever the table changes (AlarmObserver kind 0). The add button opens the
 * editor for a new alarm (ClickRouter); a swipe syncs the alarm to the watch (ItemClickHandler kind 1),
 * its answer reaching resultReceiver. The layout fragment_alarm is shared with the older hello list.
 */
public final class AlarmFragment extends AdFragment {
    public AlarmListViewModel viewModel;
    public FragmentAlarmBinding binding;
    public ScheduleAdapter adapter;
    public AuthResultReceiver resultReceiver;
    public ItemTouchHelper itemTouchHelper;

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(AlarmListViewModel.class);
        binding = new FragmentAlarmBinding(inflater.inflate(R.layout.fragment_alarm, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        getMainActivity().setupToolbar(binding.toolbar);
        binding.fab.setOnClickListener(new ClickRouter(this, 16));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Alarm mode (1); alarms are the same row when their ids match.
        ScheduleAdapter scheduleAdapter = new ScheduleAdapter(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return ((AlarmEntity) oldItem).getId() == ((AlarmEntity) newItem).getId();
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return ((AlarmEntity) oldItem).equalsDeep((AlarmEntity) newItem);
            }
        }, 1);
        scheduleAdapter.fragment = new WeakReference(this);
        scheduleAdapter.calendar = Calendar.getInstance();
        adapter = scheduleAdapter;
        binding.recyclerView.setAdapter(scheduleAdapter);
        itemTouchHelper = new ItemTouchHelper(new ItemClickHandler(this, 1));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        viewModel.load(null);
        // One observer per view: it rebuilds the pager on every change of the table.
        if (!viewModel.tableObserver.hasObservers()) {
            viewModel.tableObserver.observe(getViewLifecycleOwner(), new AlarmObserver(this, 0));
        }
    }

    /** Before a row opens the editor: the list's state is kept for the way back. */
    public void saveState() {
        setupExitTransition();
    }

    /** Before the add button's container transform: this list stays in place under the editor. */
    public void prepareTransition() {
        setupHoldTransition();
    }

    @Override
    public void onDestroyView() {
        if (resultReceiver != null) {
            getContext().unregisterReceiver(resultReceiver);
            resultReceiver.cancel();
            resultReceiver = null;
        }
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
            itemTouchHelper = null;
        }
        if (adapter != null) {
            binding.recyclerView.setAdapter(null);
            adapter.fragment.clear();
            adapter.calendar = null;
            adapter = null;
        }
        binding.fab.setOnClickListener(null);
        super.onDestroyView();
        binding = null;
    }
}
