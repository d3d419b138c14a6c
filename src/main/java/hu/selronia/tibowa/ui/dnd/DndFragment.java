package hu.selronia.tibowa.ui.dnd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;

import app.adapter.ItemClickHandler;
import app.adapter.ScheduleAdapter;
import app.dnd.DndClickHandler;
import app.dnd.DndObserver;
import app.dnd.DndTrackingViewModel;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.DndEntity;
import hu.selronia.tibowa.ui.ScheduleListFragment;


import unnamed.FragmentDndBinding;

/**
 * The do-not-disturb list of the newer screens: the paged rows of the hh_dnd table (ScheduleAdapter
 * in its DND mode), rebuilt whenever the table changes (DndObserver kind 0). The add button opens the
 * editor for a new entry (DndClickHandler kind 0); a swipe removes an entry (ItemClickHandler kind 2).
 * The layout fragment_dnd is shared with the older hello list.
 */
public final class DndFragment extends ScheduleListFragment {
    public DndTrackingViewModel viewModel;
    public FragmentDndBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(DndTrackingViewModel.class);
        binding = new FragmentDndBinding(inflater.inflate(R.layout.fragment_dnd, container, false));
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        getMainActivity().setupToolbar(binding.toolbar);
        binding.addButton.setOnClickListener(new DndClickHandler(this, 0));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // DND mode (any mode but 0 and 1); entries are the same row when their ids match.
        ScheduleAdapter scheduleAdapter = new ScheduleAdapter(new DiffUtil.ItemCallback() {
            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return ((DndEntity) oldItem).equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return ((DndEntity) oldItem).equalsAllFields(newItem);
            }
        }, 2);
        attachList(binding.recyclerView, scheduleAdapter, new ItemClickHandler(this, 2));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        super.onStart(owner);
        viewModel.load(null);
        // One observer per view: it rebuilds the pager on every change of the table.
        if (!viewModel.invalidationObserver.hasObservers()) {
            viewModel.invalidationObserver.observe(getViewLifecycleOwner(), new DndObserver(this, 0));
        }
    }

    /** Before the add button's container transform: this list stays in place under the editor. */
    public void prepareExitTransition() {
        setupHoldTransition();
    }

    /** Before a row opens the editor. */
    public void prepareTransition() {
        setupExitTransition();
    }

    @Override
    public void onDestroyView() {
        releaseList(binding.recyclerView);
        binding.addButton.setOnClickListener(null);
        super.onDestroyView();
        binding = null;
    }
}
