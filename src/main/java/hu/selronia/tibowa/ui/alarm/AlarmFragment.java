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

import alarm.ui.AlarmListViewModel;
import alarm.ui.AlarmObserver;
import app.adapter.ItemClickHandler;
import app.adapter.ScheduleAdapter;
import app.clicks.ClickRouter;
import app.device.AuthResultReceiver;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.AlarmEntity;
import hu.selronia.tibowa.ui.ScheduleListFragment;


import unnamed.FragmentAlarmBinding;

/**
 * The alarm list of the newer screens: the paged rows of the hh_alarm table (ScheduleAdapter in its
 * alarm mode), rebuilt whenever the table changes (AlarmObserver kind 0). The add button opens the
 * editor for a new alarm (ClickRouter); a swipe syncs the alarm to the watch (ItemClickHandler kind 1),
 * its answer reaching resultReceiver. The layout fragment_alarm is shared with the older hello list.
 */
public final class AlarmFragment extends ScheduleListFragment {
    public AlarmListViewModel viewModel;
    public FragmentAlarmBinding binding;
    public AuthResultReceiver resultReceiver;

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
        attachList(binding.recyclerView, scheduleAdapter, new ItemClickHandler(this, 1));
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
        releaseList(binding.recyclerView);
        binding.fab.setOnClickListener(null);
        super.onDestroyView();
        binding = null;
    }
}
