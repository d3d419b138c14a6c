package hu.selronia.tibowa.ui.watch_face;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.charts.MultiCallback;
import app.device.AppContext;
import app.pulse.ItemDiffCallback;
import app.pulse.ObserverDispatcher;
import app.util2.AppUtils;

import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.databinding.FragmentWatchFaceCustomBinding;
import hu.selronia.tibowa.ui.AdFreeFragment;
import hu.selronia.tibowa.ui.FragmentHost;
import hu.selronia.tibowa.uimanager.UiHelper;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tracker.SelectionListener;
import tracker.SelectionTracker;

/**
 * The page of the watch face files kept on the phone (page 1 of WatchFaceMainFragment's pager): a
 * grid of the files, pull to refresh, a preview card of the opened one with its favourite toggle,
 * and a selection action mode.
 */
public final class WatchFaceCustomFragment extends AdFreeFragment implements FragmentHost {
    public FragmentWatchFaceCustomBinding binding;
    public WatchFaceAdapter adapter;
    public ActionMode actionMode;
    /** The files of the watch face folder, by name. */
    public final MutableLiveData<List<Map.Entry<String, WatchFaceCustomItem>>> watchFaces = new MutableLiveData<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentWatchFaceCustomBinding.inflate(inflater, container, false);
        binding.swipeRefresh.setColorSchemeColors(UiHelper.resolveTertiaryColor(getContext()));
        binding.swipeRefresh.setOnRefreshListener(new MultiCallback(this, 5));
        return binding.root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        setupViewWithoutTransition(view, savedInstanceState);
        binding.favoriteCheckBox.addOnCheckedChangeListener(new FavoriteCheckedChangeListener(this, 0));
        watchFaces.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 7));
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // The list is (re)built only while no preview is open.
        if (binding != null && binding.previewCard.getVisibility() != View.VISIBLE) {
            setupRecycler();
        }
    }

    /** Lays the grid out in the parent's column count. */
    public final void updateLayout() {
        if (binding == null) {
            return;
        }
        int columns = ((WatchFaceMainFragment) getParentFragment()).getLayoutColumns();
        RecyclerView.LayoutManager layoutManager = binding.listView.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager) || ((GridLayoutManager) layoutManager).getSpanCount() != columns) {
            binding.listView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
            binding.listView.setHasFixedSize(true);
            binding.listView.setItemViewCacheSize(columns * 10);
        }
    }

    /** Builds the grid and its adapter on first use, then loads the files. */
    public final void setupRecycler() {
        if (binding == null) {
            return;
        }
        updateLayout();
        if (adapter == null) {
            WatchFaceAdapter newAdapter = new WatchFaceAdapter(new ItemDiffCallback(20), 0);
            newAdapter.fragmentRef = new WeakReference<>(this);
            SelectionTracker tracker = new SelectionTracker();
            newAdapter.selection = tracker;
            WatchFaceMenuUpdater menuUpdater = new WatchFaceMenuUpdater(newAdapter, 0);
            newAdapter.owner = menuUpdater;
            tracker.addObserver(menuUpdater);
            newAdapter.cornerRadius = Math.round(UiHelper.dpToPx(128f, getContext()));
            newAdapter.thumbnailSize = Math.round(UiHelper.dpToPx(128f, getContext()));
            int pixelOffset = (int) UiHelper.dpToPx(16f, getContext());
            Drawable drawable = AppUtils.loadDrawable(getContext(), R.drawable.ic_watch_face_checked);
            drawable.setBounds(new Rect(0, 0, pixelOffset, pixelOffset));
            newAdapter.checkedIcon = UiHelper.drawableToBitmap(drawable);
            Drawable favorite = AppUtils.loadDrawable(getContext(), R.drawable.ic_watch_face_favorite);
            favorite.setState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked});
            favorite.setBounds(new Rect(0, 0, pixelOffset, pixelOffset));
            newAdapter.placeholder = new BitmapDrawable(getResources(), UiHelper.drawableToBitmap(favorite));
            newAdapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY);
            newAdapter.setHasStableIds(true);
            adapter = newAdapter;
            binding.listView.setAdapter(newAdapter);
            tracker.bind(newAdapter, newAdapter.keyProvider, binding.listView);
        }
        reloadWatchFaces();
    }

    /** Reads the watch face folder again, keeping the spinner on until the list arrives. */
    public final void syncFavorites() {
        if (binding != null) {
            binding.swipeRefresh.setRefreshing(true);
        }
        reloadWatchFaces();
    }

    /** Lists the watch face folder off the main thread; the files come sorted by name. */
    public final void reloadWatchFaces() {
        AppContext.INSTANCE.getExecutor().execute(() -> {
            List<Map.Entry<String, WatchFaceCustomItem>> list = new ArrayList<>();
            File[] files = WatchFaceManager.getWatchFaceDir().listFiles(File::isFile);
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    list.add(new AbstractMap.SimpleEntry<>(file.getName(), new WatchFaceCustomItem(file)));
                }
            }
            watchFaces.postValue(list);
        });
    }

    @Override
    public final SelectionTracker getBinding() {
        return adapter != null ? adapter.selection : null;
    }

    @Override
    public final SelectionListener getNavigator() {
        return adapter != null ? adapter.owner : null;
    }

    @Override
    public final ActionMode getActionMode() {
        return actionMode;
    }

    @Override
    public final RecyclerView.Adapter<?> getAdapter() {
        return adapter;
    }

    /** Selects every watch face of the list. */
    @Override
    public final void dismiss() {
        List<Object> keys = new ArrayList<>();
        for (Object entry : adapter.getCurrentList()) {
            keys.add(((Map.Entry) entry).getKey());
        }
        adapter.selection.selectItems(keys);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        if (binding == null) {
            return false;
        }
        actionMode = mode;
        mode.getMenuInflater().inflate(R.menu.menu_action_bar_watch_face, menu);
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setRefreshing(false);
        return true;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        if (binding != null) {
            if (getBinding() != null) {
                getBinding().clearSelection();
            }
            binding.swipeRefresh.setEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        if (binding != null) {
            binding.swipeRefresh.setOnRefreshListener(null);
            binding.favoriteCheckBox.clearOnCheckedChangeListeners();
            binding.listView.setAdapter(null);
        }
        super.onDestroyView();
        if (actionMode != null) {
            actionMode.finish();
        }
        if (adapter != null) {
            adapter.selectedHolder = null;
            adapter.selectedItem = null;
            adapter.selection = null;
            adapter.owner = null;
            if (adapter.fragmentRef != null) {
                adapter.fragmentRef.clear();
                adapter.fragmentRef = null;
            }
            adapter = null;
        }
        binding = null;
    }

}
