/*
 * Bottom-sheet editor that lists icon resource ids vertically and returns the chosen id as a
 * string. newInstance packs the ids, title and current value into arguments. setupContent, called
 * by the base dialog once the view exists, builds the adapter and preselects the row whose id
 * equals the current value. Row taps store the index, and getResultValue reads it back when the
 * sheet is dismissed. onDestroy drops the references that this dialog and its adapter hold.
 */
package telvorio;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import adapters.IconSelectionAdapter;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.EdgeSkippingSnapHelper;
import hu.selronia.tibowa.uimanager.ViewManager$LinearLayoutManagerSmoothScrollCenter;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class IconEditorDialog extends TelvoRioDialog {
    public IconSelectionAdapter adapter;
    public RecyclerView recyclerView;

    public IconEditorDialog() {
        super();
    }

    /**
     * The request code is always 2 here, both in the arguments read back by onDismiss and as the
     * target fragment's request code, so the caller tells this editor's result apart by that
     * number.
     */
    public static IconEditorDialog newInstance(final @NonNull Fragment targetFragment, final String title, final @NonNull int[] iconItems, final int selectedValue) {
        final IconEditorDialog dialog = new IconEditorDialog();
        final Bundle bundle = new Bundle();
        bundle.putInt("com.example.watchapp.action.REQUEST_CODE", 2);
        bundle.putCharSequence("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_TITLE", title);
        bundle.putIntArray("com.example.watchapp.extra.ARGUMENT_ICON_ITEMS", iconItems);
        bundle.putInt("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", selectedValue);
        dialog.setArguments(bundle);
        dialog.setTargetFragment(targetFragment, 2);
        return dialog;
    }

    @Override
    public final void onDestroy() {
        // Clears the adapter's weak reference, cancels its loaded animator and drops the values so
        // the adapter no longer points at this dialog after destruction.
        if (adapter != null) {
            final Reference fragmentRef = (WeakReference) adapter.fragmentRef;
            if (fragmentRef != null) {
                fragmentRef.clear();
                adapter.fragmentRef = null;
            }
            final AnimatorSet animator = (AnimatorSet) adapter.animator;
            if (animator != null) {
                animator.cancel();
                adapter.animator = null;
            }
            adapter.values = null;
            adapter = null;
        }
        if (recyclerView != null) {
            int count = recyclerView.getChildCount();
            for (int i = 0; i < count; ++i) {
                // Every attached child is cast to IconItemViewHolder, so the adapter set in
                // setupContent must create only that holder type.
                final IconItemViewHolder holder = (IconItemViewHolder) recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
                holder.itemView.setOnClickListener(null);
                holder.icon = null;
            }
            recyclerView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void scrollToSelected() {
        if (recyclerView != null && adapter != null) {
            recyclerView.postOnAnimationDelayed(new net.pubnative.lite.sdk.views.ViewTaskRunnable(this, 7), getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }

    @Override
    public final void setupContent() {
        recyclerView = contentView.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        // Keeps up to 16 off-screen rows built, so scrolling back to them does not rebind them.
        recyclerView.setItemViewCacheSize(16);

        getActivity();
        ViewManager$LinearLayoutManagerSmoothScrollCenter layoutManager = new ViewManager$LinearLayoutManagerSmoothScrollCenter(RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        new EdgeSkippingSnapHelper().attachToRecyclerView(recyclerView);

        final int[] iconItems = getArguments().getIntArray("com.example.watchapp.extra.ARGUMENT_ICON_ITEMS");
        final int selectedValue = getArguments().getInt("com.example.watchapp.extra.ARGUMENT_BOTTOM_EDITOR_SELECTED_VALUE", 0);

        final IconSelectionAdapter adapter = new IconSelectionAdapter(1);
        // If no id equals selectedValue the first row stays selected; for example ids {5, 9, 12}
        // with selectedValue 9 give index 1.
        adapter.selectedIndex = 0;
        adapter.fragmentRef = new WeakReference<>(IconEditorDialog.this);
        adapter.values = iconItems;
        adapter.animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.animator_action_icon);
        for (int i = 0, n = iconItems.length; i < n; ++i) {
            if (iconItems[i] == selectedValue) {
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
        // Turns the id at the selected index back into text; with the example above this returns
        // "9".
        return String.valueOf(((int[]) adapter.values)[adapter.selectedIndex]);
    }
}
