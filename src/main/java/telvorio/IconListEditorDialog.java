/*
 * Bottom-sheet editor showing text rows, each with an optional leading icon, and returning the
 * string value paired with the chosen row. newInstance stores three parallel arrays (labels, icon
 * ids, values) plus the current value. setupContent hands them to a kind 1 OptionAdapter and
 * preselects the row whose value matches. A row tap updates the index and confirms, and
 * getResultValue returns the value at that index.
 */
package telvorio;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.EdgeSkippingSnapHelper;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

import java.lang.ref.WeakReference;

public final class IconListEditorDialog extends TelvoRioDialog {
    public RecyclerView recyclerView;
    public OptionAdapter adapter;

    public IconListEditorDialog() {
        super();
    }

    /**
     * listItems, iconItems and listValues are read by the same index, and the row count comes from
     * listValues, so the other two need at least as many entries; the caller's requestCode is
     * reused as the target request code.
     */
    public static IconListEditorDialog newInstance(@NonNull final Fragment targetFragment, final int requestCode, final String title, @NonNull final int[] iconItems, @NonNull final String[] listItems, @NonNull final String[] listValues, final String selectedValue) {
        final IconListEditorDialog dialog = new IconListEditorDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("com.example.watchapp.action.REQUEST_CODE", requestCode);
        bundle.putCharSequence("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", title);
        bundle.putIntArray("com.example.watchapp.extra.ARGUMENT_LIST_ICONS", iconItems);
        bundle.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_ITEMS", listItems);
        bundle.putStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES", listValues);
        bundle.putString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", selectedValue);
        dialog.setArguments(bundle);
        dialog.setTargetFragment(targetFragment, requestCode);
        return dialog;
    }

    @Override
    public final void onDestroy() {
        if (recyclerView != null) {
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; ++i) {
                // The adapter built in setupContent uses kind 1, which creates ListItemViewHolder2
                // rows, so this cast holds for each attached child.
                final ListItemViewHolder2 holder = (ListItemViewHolder2) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                holder.itemView.setOnClickListener(null);
                holder.label = null;
            }
            recyclerView = null;
        }
        if (adapter != null) {
            // Releases the adapter's link back to this dialog and its three arrays before the
            // dialog itself is destroyed.
            if (adapter.dialogRef != null) {
                adapter.dialogRef.clear();
                adapter.dialogRef = null;
            }
            adapter.items = null;
            adapter.extra = null;
            adapter.values = null;
            adapter = null;
        }
        super.onDestroy();
    }

    @Override
    public final void scrollToSelected() {
        if (recyclerView != null && adapter != null) {
            recyclerView.postOnAnimationDelayed(new net.pubnative.lite.sdk.views.ViewTaskRunnable(this, 9), getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }

    @Override
    public final void setupContent() {
        recyclerView = contentView.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        // Caches up to 16 off-screen rows so nearby rows are not rebound while scrolling.
        recyclerView.setItemViewCacheSize(16);

        getActivity();
        ViewManager$LinearLayoutManagerSmoothScrollCenter layoutManager = new ViewManager$LinearLayoutManagerSmoothScrollCenter(RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        new EdgeSkippingSnapHelper().attachToRecyclerView(recyclerView);

        final int[] iconItems = getArguments().getIntArray("com.example.watchapp.extra.ARGUMENT_LIST_ICONS");
        final String[] listItems = getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_ITEMS");
        final String[] values = getArguments().getStringArray("com.example.watchapp.extra.ARGUMENT_LIST_VALUES");
        final String selectedValue = getArguments().getString("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE");

        final OptionAdapter adapter = new OptionAdapter(1);
        // Row 0 is the fallback when no value matches; for example values {"a","b","c"} with
        // selectedValue "c" set index 2, while a null selectedValue matches nothing and keeps 0.
        adapter.selectedIndex = 0;
        adapter.dialogRef = new WeakReference<>(IconListEditorDialog.this);
        adapter.items = listItems;
        adapter.extra = iconItems;
        adapter.values = values;
        for (int i = 0, n = values.length; i < n; ++i) {
            if (values[i].equals(selectedValue)) {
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
        // The value at the selected index, not the displayed label, is what onDismiss reports.
        return adapter.values[adapter.selectedIndex];
    }
}
