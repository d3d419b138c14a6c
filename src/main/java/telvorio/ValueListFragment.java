/*
 * List dialog that shows string items and returns the value paired with the selected row.
 * setupContent reads items, values, a custom map and the selected value from the arguments and
 * hands them to ValueListAdapter. getResultValue reads the adapter's selected index.
 * scrollToSelected schedules a delayed scroll task, and onDestroy takes apart the holders, the
 * adapter and their references.
 */
package telvorio;

import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

import java.util.Map;

@SuppressWarnings("unused")
public final class ValueListFragment extends TelvoRioDialog {

    public ValueListAdapter adapter;
    public RecyclerView recyclerView;

    public ValueListFragment() {
    }

    @Override
    public void scrollToSelected() {
        if (null != recyclerView && null != adapter) {
            // Scheduled on an animation frame after the platform's short animation duration, and
            // only while both the list and the adapter exist.
            recyclerView.postOnAnimationDelayed(new net.pubnative.lite.sdk.views.ViewTaskRunnable(this, 10),
                    getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }


    @Override
    public void onDestroy() {
        if (null != recyclerView) {
            int childViewCount = recyclerView.getChildCount();
            // Only the holders currently attached as children are cleared; cached holders keep
            // their views.
            for (int i = 0; i < childViewCount; ++i) {
                TextItemViewHolder holder =
                        ((TextItemViewHolder) recyclerView
                                .getChildViewHolder(recyclerView.getChildAt(i)));
                holder.titleView = null;
                holder.subtitleView = null;
            }
            recyclerView = null;
        }
        if (null != adapter) {
            if (null != adapter.fragmentRef) {
                adapter.fragmentRef.clear();
                adapter.fragmentRef = null;
            }
            adapter.displayItems = null;
            adapter.values = null;
            if (null != adapter.customMap) {
                // Empties the adapter's own copy; the arguments keep theirs for a recreated dialog.
                adapter.customMap.clear();
                adapter.customMap = null;
            }
            adapter.formatInfo = null;
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void setupContent() {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // The view cache is sized to the number of values, so rows that scroll away stay cached
        // and are not rebound.
        recyclerView.setItemViewCacheSize(getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES").length);
        getActivity();
        RecyclerView.LayoutManager layoutManager = new ViewManager$LinearLayoutManagerSmoothScrollCenter(RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        String[] items = getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_ITEMS");
        String[] values = getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES");
        // The map must not be null, because the adapter calls size() on it.
        Map customMap = (Map) getArguments().getSerializable("com.example.watchapp.extra.ARGUMENT_MAP_CUSTOM");
        String value = getArguments().getString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE");
        adapter = new ValueListAdapter(this, items, values, customMap, value);
        // Stable ids must be turned on before setAdapter, since RecyclerView rejects this change
        // once the adapter has observers.
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bottom_editor_list;
    }

    @Override
    public String getResultValue() {
        // Returns the value, not the display text, of the selected row; with no match this is the
        // first row.
        return adapter.values[adapter.selectedPosition];
    }

}
