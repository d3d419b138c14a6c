package hu.selronia.tibowa.ui.watch_face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pulse.ItemDiffCallback;
import app.pulse.ObserverDispatcher;

import hu.selronia.haylou.hello.databinding.FragmentWatchFaceEditNewBinding;
import hu.selronia.tibowa.ui.AdFreeFragment;
import hu.selronia.tibowa.uimanager.LocaleFormatsFactory;

import java.lang.ref.WeakReference;

/**
 * The page a new watch face starts from: the faces bundled with the app (WatchFaceViewModel reads
 * the watch_face assets), each drawn for the connected watch. Tapping one opens the editor on it.
 */
public final class WatchFaceEditNewFragment extends AdFreeFragment {
    public FragmentWatchFaceEditNewBinding binding;
    public WatchFaceViewModel viewModel;
    public WatchFaceEditAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(WatchFaceViewModel.class);
        binding = FragmentWatchFaceEditNewBinding.inflate(inflater, container, false);
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        adapter = new WatchFaceEditAdapter(new ItemDiffCallback(20));
        adapter.fragmentRef = new WeakReference(this);
        adapter.listener = LocaleFormatsFactory.createDefault();
        binding.preview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.preview.setAdapter(adapter);
        viewModel.state.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 8));
        viewModel.load(null);
    }

    /** True while the page is shown. */
    public final boolean canUpdate() {
        return binding != null && isAdded() && !isRemoving();
    }

    /** Runs the list's layout animation once a new list is in. */
    public final void updatePreview(RecyclerView list) {
        list.scheduleLayoutAnimation();
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.preview.setAdapter(null);
        }
        if (adapter != null && adapter.fragmentRef != null) {
            adapter.fragmentRef.clear();
            adapter.fragmentRef = null;
        }
        adapter = null;
        super.onDestroyView();
        binding = null;
    }
}
