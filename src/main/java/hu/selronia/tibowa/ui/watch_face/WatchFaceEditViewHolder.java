/*
 * Binds one watch face element row in the editor list and turns taps on the row into selection
 * changes or preview refreshes. The adapter gives access, through a weak reference, to the
 * fragment whose view model holds the selection and the watch face model. Card taps update that
 * shared selection and write it back to the view model. Action button taps refresh the dial or
 * general preview. bindItem fills the row, reloads its icon only when the tag hash changes, and
 * marks the row as selected or not.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.listitem.ListItemViewHolder;

import androidx.core.content.ContextCompat;
import app.device.DeviceCapabilities;
import app.util2.AppUtils;
import app.ui.binding.WatchFaceItemBinding;
import app.ui.binding.ListItemBinding;

import hu.selronia.tibowa.uimanager.WatchFaceManager;

import watchface.TextElement;
import watchface.WatchElement;
import watchface.ResourceText;

public final class WatchFaceEditViewHolder extends ListItemViewHolder implements View.OnClickListener {
    
    public final WatchFaceItemBinding binding;
    public final WatchFaceElementAdapter adapter;

    /**
     * Registers this holder as the click listener for both the card and the action button. It then
     * puts the fragment's layout helper into the binding as its model, setting dirty bit 1 and
     * notifying property 30 so the row rebinds. The watch face is assigned afterwards, with no
     * dirty bit or notify. The adapter's fragment reference must still hold the fragment.
     */
    public WatchFaceEditViewHolder(WatchFaceElementAdapter adapter, WatchFaceItemBinding binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;

        binding.itemCard.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);
        ListItemBinding bindingImpl = (ListItemBinding) binding;
        bindingImpl.model = adapter.fragmentRef.get().layoutHelper;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(30);
        bindingImpl.requestRebind();
        bindingImpl.watchFace = adapter.fragmentRef.get().viewModel.model.getValue();
    }

    @Override
    public final void onClick(View v) {
        int pos = getBindingAdapterPosition();
        // Clicks are ignored while the holder has no adapter position (-1) or while the fragment's
        // panel is showing.
        if (pos > -1 && adapter.fragmentRef.get().isPanelHidden()) {
            final int actionId = v.getId();
            final TextElement item = (TextElement) adapter.items.get(pos);
            // The action button refreshes the dial preview for a dial element and the general
            // preview for any other element, then redraws this row.
            if (actionId ==  binding.actionButton.getId()) {
                if (item.getWatchFaceElementType() == WatchElement.dial) {
                    adapter.fragmentRef.get().updateDialPreview();
                } else {
                    adapter.fragmentRef.get().updatePreview();
                }

                adapter.notifyItemChanged(pos);
            } else if (actionId ==  binding.itemCard.getId()) {
                final WatchFaceSelection selection = adapter.fragmentRef.get().viewModel.selection.getValue();
                final WatchFaceElementAdapter viewHolderAdapter = (WatchFaceElementAdapter) getBindingAdapter();
                // In single-selection mode the current first item is removed and its row redrawn.
                // Tapping that same item leaves the selection empty, and tapping another item
                // makes it the only one. With A selected, tapping B gives {B} and tapping A gives
                // {}.
                if (adapter.fragmentRef.get().viewModel.singleSelection.getValue()) {
                    final TextElement element = selection.getFirstItem();
                    selection.remove(element);
                    adapter.notifyItemChanged(viewHolderAdapter.items.indexOf(element));
                    if (item != element) {
                        selection.add(item);
                    }

                    // The same set instance is set back on the LiveData so its observers see the
                    // change.
                    adapter.fragmentRef.get().viewModel.selection.setValue(selection);
                    return;
                }
                // In multi-selection mode the tapped item is toggled, and only a removal calls
                // notifyItemChanged here.
                if (selection.contains(item)) {
                    selection.remove(item);
                    adapter.notifyItemChanged(viewHolderAdapter.items.indexOf(item));
                } else {
                    selection.add(item);
                }
                
                adapter.fragmentRef.get().viewModel.selection.setValue(selection);
            }
        }
    }

    /**
     * On API 29 and later, layout of the content is suspended while the row changes and resumed
     * after the pending bindings run.
     */
    public final void bindItem(final TextElement item) {
        if (binding.contentLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.contentLayout.suppressLayout(true);
        }

        // Passes the element type's position and child count within its UI group to the list item
        // base class.
        bind(item.getWatchFaceElementType().getUiGroupChildPosition(), item.getWatchFaceElementType().getUiGroupChildCount());
        ListItemBinding bindingImpl = (ListItemBinding) this.binding;
        bindingImpl.itemModel = item;
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.notifyPropertyChanged(25);
        bindingImpl.requestRebind();
        // The icon's tag holds the hash of the shown resource, so an unchanged icon is not reloaded
        if (item.getWatchFaceElementType().isResourceIcon() && item.getResourceIcon() != null) {
            // A missing tag reads as hash 0. The tag is stored as an Integer and read back through
            // its string form.
            int itemHash = 0;
            if (binding.iconView.getTag() != null) {
                itemHash = Integer.parseInt(binding.iconView.getTag().toString());
            }

            if (itemHash != item.getResourceIcon().hashCode()) {
                Drawable drawable;
                // Weather icons are resolved to a resource id. Id 0 gives a null drawable, and an
                // animation is reduced to the single frame that selectFrame picks for the item.
                if (item.getWatchFaceElementType() == WatchElement.weatherResource) {
                    Context packageContext = adapter.fragmentRef.get().getContext();
                    DeviceCapabilities layoutHelper = binding.model;
                    int iconResId = WatchFaceManager.getIconResourceId(packageContext, item);
                    if (iconResId == 0) {
                        drawable = null;
                    } else {
                        drawable = AppUtils.loadDrawable(packageContext, iconResId);
                    }
                    if (drawable instanceof AnimationDrawable) {
                        drawable = WatchFaceManager.selectFrame(item, drawable);
                    }
                } else {
                    drawable = WatchFaceManager.getIconDrawable(adapter.fragmentRef.get().getContext(), binding.model, item);
                    if (drawable instanceof AnimationDrawable) {
                        drawable = WatchFaceManager.selectFrame(item, drawable);
                    }
                }

                binding.iconView.setImageDrawable(drawable);
                binding.iconView.setTag(item.getResourceIcon().hashCode());
            }
        } else if (item.getWatchFaceElementType().isResourceImage() && item.getResourceImage() != null && item.getFont() == null) {
            // Icons take priority; images are only handled when they have no font.
            int itemHash = 0;
            if (binding.iconView.getTag() != null) {
                itemHash = Integer.parseInt(binding.iconView.getTag().toString());
            }

            // An image without a section is keyed by its resource hash. A hash of 0 clears the
            // icon, even right after a drawable was set.
            if (item.getWatchFaceElementType().getSection() == null) {
                int hash = item.getResourceImage().hashCode();
                if (itemHash != hash) {
                    Drawable drawable = WatchFaceManager.createElementDrawable(adapter.fragmentRef.get().getContext(), adapter.fragmentRef.get().layoutHelper, binding.watchFace, item);
                    if (drawable instanceof AnimationDrawable) {
                        drawable = WatchFaceManager.selectFrame(item, drawable);
                    }

                    binding.iconView.setImageDrawable(drawable);
                    binding.iconView.setTag(hash);
                }

                if (hash == 0) {
                    binding.iconView.setImageDrawable(null);
                    binding.iconView.setTag(hash);
                }
            } else {
                // For sectioned images the key is the sum of the path hashes of each section frame
                // the watch face actually has, so adding or removing a frame changes the key. With
                // no frames present the sum stays 0 and the icon is cleared.
                int hash = 0;
                for (final ResourceText eachResource : item.getWatchFaceElementType().getSection().getSectionTypes()) {
                    adapter.fragmentRef.get().getContext();
                    final String path = WatchFaceManager.getFramePath(item, eachResource);
                    if (binding.watchFace.hasResource(path)) {
                        hash += path.hashCode();
                    }
                }

                if (itemHash != hash) {
                    Drawable drawable = WatchFaceManager.createElementDrawable(adapter.fragmentRef.get().getContext(), adapter.fragmentRef.get().layoutHelper, binding.watchFace, item);
                    if (drawable instanceof AnimationDrawable) {
                        drawable = WatchFaceManager.selectFrame(item, drawable);
                    }

                    binding.iconView.setImageDrawable(drawable);
                    binding.iconView.setTag(hash);
                }

                if (hash == 0) {
                    binding.iconView.setImageDrawable(null);
                    binding.iconView.setTag(hash);
                }
            }
        } else {
            // Elements without a usable icon or a font-less image show nothing and drop the tag,
            // so the next bind compares against 0.
            binding.iconView.setImageDrawable(null);
            binding.iconView.setTag(null);
        }

        // Selection state comes from the view model's selection and is applied to both the row and
        // its action button.
        boolean isSelected = adapter.fragmentRef.get().viewModel.selection.getValue().contains(item);
        itemView.setSelected(isSelected);
        binding.actionButton.setSelected(isSelected);
        // Icons get a fixed colour state list as tint and images have their tint cleared. Other
        // elements keep whatever tint the recycled view had.
        if (item.getResourceIcon() != null) {
            binding.iconView.setImageTintList(ContextCompat.getColorStateList(adapter.fragmentRef.get().getContext(), 2131102159));
        } else if (item.getResourceImage() != null) {
            binding.iconView.setImageTintList(null);
        }

        // Applies pending binding changes now rather than on the next frame, so they land before
        // layout is resumed.
        binding.executePendingBindings();
        if (binding.contentLayout != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.contentLayout.suppressLayout(false);
        }
    }
}
