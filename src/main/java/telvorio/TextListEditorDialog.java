/*
 * Bottom-sheet editor listing labelled character rows and returning the value string of the chosen
 * row. setupContent reads labels, values, the current value and a watch face model from the
 * arguments. It feeds them to a kind 0 OptionAdapter and preselects the matching row. A tap
 * confirms, and getResultValue reports the value at the selected index; onDestroy releases row
 * views and the adapter's data.
 */
package telvorio;

import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

import java.lang.ref.WeakReference;

public final class TextListEditorDialog extends TelvoRioDialog {
    public RecyclerView recyclerView;
    public OptionAdapter adapter;

    public TextListEditorDialog() {
        super();
    }

    @Override
    public final void scrollToSelected() {
        if (recyclerView != null && adapter != null) {
            recyclerView.postOnAnimationDelayed(new net.pubnative.lite.sdk.views.ViewTaskRunnable(this, 8), getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }

    @Override
    public final void onDestroy() {
        if (recyclerView != null) {
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; ++i) {
                // Kind 0 rows are CharacterViewHolder, so each attached child can be cast to it.
                final CharacterViewHolder holder = (CharacterViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                holder.label = null;
                holder.container = null;
            }
            recyclerView = null;
        }
        if (adapter != null) {
            if (adapter.dialogRef != null) {
                adapter.dialogRef.clear();
                adapter.dialogRef = null;
            }
            adapter.items = null;
            adapter.values = null;
            adapter.extra = null;
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public final void setupContent() {
        recyclerView = contentView.findViewById(R.id.recycler_view);
        // Rows may differ in size, and the cache holds as many rows as there are values, so rows
        // scrolled away stay built; the values array must be present in the arguments.
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemViewCacheSize(getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES").length);

        getActivity();
        ViewManager$LinearLayoutManagerSmoothScrollCenter layoutManager = new ViewManager$LinearLayoutManagerSmoothScrollCenter(RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        final String[] items = getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_ITEMS");
        final String[] values = getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES");
        final String selectedValue = getArguments().getString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE");
        final WatchFaceModel watchFace = (WatchFaceModel) getArguments().getSerializable("com.example.watchapp.extra.ARGUMENT_WATCH_FACE_MODEL");

        final OptionAdapter adapter = new OptionAdapter(0);
        adapter.selectedIndex = 0;
        adapter.dialogRef = new WeakReference<>(TextListEditorDialog.this);
        adapter.items = items;
        adapter.values = values;
        // The watch face model is kept in extra for the adapter's use.
        adapter.extra = watchFace;
        // Falls back to row 0 when no value matches; for example values {"x","y"} with
        // selectedValue "y" give index 1.
        for (int i = 0, n = values.length; i < n; ++i) {
            if (adapter.values[i].equals(selectedValue)) {
                adapter.selectedIndex = i;
                break;
            }
        }

        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.bottom_editor_list;
    }

    @Override
    public final String getResultValue() {
        // Returns the value, not the label, at the selected index for onDismiss to report.
        return adapter.values[adapter.selectedIndex];
    }
}
