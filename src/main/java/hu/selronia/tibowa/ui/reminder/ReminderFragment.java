package hu.selronia.tibowa.ui.reminder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ClickDispatcher;
import app.adapter.ItemClickHandler;
import app.adapter.ReminderObserver;
import app.adapter.RemindersViewModel;
import app.adapter.ScheduleAdapter;
import app.device.AuthResultReceiver;
import app.pulse.ItemDiffCallback;

import hu.selronia.tibowa.ui.ScheduleListFragment;

/**
 * The reminder list: the paged rows of the reminder table (ScheduleAdapter mode 0), rebuilt whenever
 * the table changes (ReminderObserver kind 0). The add button opens the editor for a new reminder
 * (ClickDispatcher kind 0); a swipe sends the reminder to the watch (ItemClickHandler kind 0), whose
 * result comes back to resultReceiver.
 */
public final class ReminderFragment extends ScheduleListFragment {
    public RemindersViewModel viewModel;
    public FragmentReminderBinding binding;
    /** Registered on the first swipe, unregistered with the view. */
    public AuthResultReceiver resultReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(RemindersViewModel.class);
        binding = FragmentReminderBinding.inflate(inflater, container, false);
        getMainActivity().setupToolbar(binding.toolbar);
        binding.fab.setOnClickListener(new ClickDispatcher(this, 0));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setHasFixedSize(true);
        ScheduleAdapter scheduleAdapter = new ScheduleAdapter(new ItemDiffCallback(5), 0);
        scheduleAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
        attachList(binding.recyclerView, scheduleAdapter, new ItemClickHandler(this, 0));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        viewModel.load(getArguments());
        // One observer per view: it rebuilds the pager on every change of the table.
        if (!viewModel.reminderObserver.hasObservers()) {
            viewModel.reminderObserver.observe(getViewLifecycleOwner(), new ReminderObserver(this, 0));
        }
    }

    /** Before the add button's container transform: this list stays in place under the editor. */
    public void prepareExitTransition() {
        setupHoldTransition();
    }

    /** Before a row opens the editor. */
    public void openEditor() {
        setupExitTransition();
    }

    @Override
    public void onDestroyView() {
        if (resultReceiver != null) {
            requireContext().unregisterReceiver(resultReceiver);
            resultReceiver = null;
        }
        releaseList(binding.recyclerView);
        binding.fab.setOnClickListener(null);
        super.onDestroyView();
        binding = null;
    }
}
