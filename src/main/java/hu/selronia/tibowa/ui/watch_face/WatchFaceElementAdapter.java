/*
 * RecyclerView adapter that lists the elements of a watch face model on the edit page. Items are
 * kept in a SortedList that updateModel refills in one batch before it reports the first page to
 * the fragment. For a null model it instead flags the parent page as missing a watch face and
 * inflates the empty stub. The fragment is held weakly, and holders reach it through fragmentRef.
 * New rows first reuse views queued in the fragment's pendingActions.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SortedList;

import app.ui.binding.WatchFaceItemBinding;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceModel;

import java.lang.ref.WeakReference;

import watchface.TextElement;
import watchface.WatchElement;

public final class WatchFaceElementAdapter extends RecyclerView.Adapter {

    public int columnCount;
    public WeakReference<WatchFaceEditFragment> fragmentRef;
    /**
     * May stay null; getItemCount then reports 0 and updateModel returns without doing anything.
     */
    public SortedList items;
    /** Half an item's height in px, set by the edit page; the preview scrolls a picked item to the middle with it. */
    public int halfIconSize;


    @Override
    public final int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public final long getItemId(int position) {
        // Ids come from the element type's ordinal, so two items of the same type would share an
        // id.
        return ((TextElement) items.get(position)).getWatchFaceElementType().ordinal();
    }

    @Override
    public final int getItemViewType(int position) {
        // Group starts get type 0, the last child gets 2 (position equals count − 1) and middle
        // children get 1. In a group of three children, position 2 gives 2 and position 1 gives 1.
        final WatchElement backgroundType = ((TextElement) items.get(position)).getWatchFaceElementType();
        final int viewType;
        if (backgroundType.isUiGroupStart()) {
            viewType = 0;
        } else if (backgroundType.getUiGroupChildCount() - 1 == backgroundType.getUiGroupChildPosition()) {
            viewType = 2;
        } else {
            viewType = 1;
        }

        return viewType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WatchFaceEditViewHolder itemHolder = (WatchFaceEditViewHolder) holder;
        // Binding is skipped once the fragment is gone, so the recycled row keeps its old content.
        if (fragmentRef != null && fragmentRef.get() != null && position > -1) {
            itemHolder.bindItem((TextElement) items.get(position));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewItem = null;
        // Queued views are used first, and a new row is inflated only when the queue yields none.
        if (fragmentRef.get().pendingActions != null) {
            viewItem = (View) fragmentRef.get().pendingActions.poll();
        }

        WatchFaceItemBinding itemBinding;
        if (viewItem == null) {
            itemBinding = (WatchFaceItemBinding) ViewDataBinding.inflateInternal(LayoutInflater.from(parent.getContext()), R.layout.row_watch_face_edit, parent, false, null);
        } else {
            itemBinding = (WatchFaceItemBinding) ViewDataBinding.throws_(viewItem, R.layout.row_watch_face_edit, null);
        }

        // Ties LiveData in the row's binding to the fragment's view lifecycle.
        itemBinding.setLifecycleOwner(fragmentRef.get().getViewLifecycleOwner());
        return new WatchFaceEditViewHolder(this, itemBinding);
    }

    public final void updateModel(final WatchFaceModel ref) {
        if (fragmentRef == null || fragmentRef.get() == null || items == null) {
            return;
        }

        if (ref != null) {
            // Clearing and adding inside one batch lets the SortedList send merged change events
            // instead of one event per element.
            items.beginBatchedUpdates();
            items.clear();
            if (ref.getElements() != null && !ref.getElements().isEmpty()) {
                items.addAll(ref.getElements().values());
            }

            items.endBatchedUpdates();
            fragmentRef.get().onFirstPageLoaded(fragmentRef.get().binding.elementList);
        } else {
            // A null model marks the parent page as having no watch face, refreshes its options
            // menu and shows the empty view.
            WatchFaceEditMainFragment parentFragment = (WatchFaceEditMainFragment) fragmentRef.get().getParentFragment();
            parentFragment.watchFaceMissing = true;
            parentFragment.requireActivity().invalidateOptionsMenu();
            fragmentRef.get().binding.emptyStub.getViewStub().inflate();
        }
    }
}
