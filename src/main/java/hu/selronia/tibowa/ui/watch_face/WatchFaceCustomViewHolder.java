/*
 * Grid cell holder for user-made watch faces, with the icon taking both clicks and long clicks.
 * Outside action mode, a click stores the holder and its map entry on the adapter, fades in an
 * overlay and collapses the parent's app bar. It then runs a container transform from the cell's
 * card to the fragment's preview card, filling the preview with the icon, the file name without
 * extension and the favorite state. A long click starts action mode and selects the item, and
 * inside action mode both gestures toggle the item's key unless the selection is locked. Nothing
 * happens once the fragment behind the adapter's weak reference is gone.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.animation.TimeInterpolator;
import android.view.ActionMode;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.device.AppContext;
import app.device.StringDecoder;
import app.ui.binding.CardItemBinding;
import actionmode.ActionModeHelper;
import tracker.SelectionTracker;
import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.common.io.Files;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import java.util.Map;
import java.util.Set;

public final class WatchFaceCustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final WatchFaceAdapter adapter;
    public CardItemBinding binding;

    public WatchFaceCustomViewHolder(WatchFaceAdapter adapter, CardItemBinding binding) {
        super(binding.d);
        this.adapter = adapter;
        this.binding = binding;
        AppCompatImageView appCompatImageView = binding.icon;
        appCompatImageView.setOnClickListener(this);
        appCompatImageView.setOnLongClickListener(this);
        binding.itemId = -1;
        appCompatImageView.setImageBitmap(adapter.checkedIcon);
    }

    /**
     * Opens the preview of the clicked watch face, or toggles its selection while the action mode is on.
     */
    @Override
    public final void onClick(View view) {
        // Only clicks from the view with the item image ID act, so this depends on the icon
        // carrying that ID.
        if (view.getId() == R.id.item_image /* 2131364507 */) {
            int bindingAdapterPosition = getBindingAdapterPosition();
            if (this.adapter.fragmentRef != null && this.adapter.fragmentRef.get() != null) {
                // With no action mode a click opens the preview; in action mode it toggles the
                // item's selection instead.
                if (((WatchFaceCustomFragment) this.adapter.fragmentRef.get()).actionMode == null) {
                    // Position -1 means the holder is no longer bound to an item.
                    if (bindingAdapterPosition > -1 && this.binding.icon != null) {
                        // The holder and entry go onto the adapter first, because the steps below
                        // read them back through customFragment.adapter.
                        this.adapter.selectedHolder = this;
                        this.adapter.selectedItem = (Map.Entry) this.adapter.getItem(this.getBindingAdapterPosition());
                        WatchFaceCustomFragment customFragment = (WatchFaceCustomFragment) this.adapter.fragmentRef.get();
                        // The preview is built from the cell's drawable, so without a view,
                        // adapter, holder binding or drawable the click ends after recording the
                        // holder and entry.
                        if (customFragment.getView() != null && customFragment.adapter != null && ((WatchFaceCustomViewHolder) customFragment.adapter.selectedHolder) != null && ((WatchFaceCustomViewHolder) customFragment.adapter.selectedHolder).binding != null && (((WatchFaceCustomViewHolder) customFragment.adapter.selectedHolder).binding.icon.getDrawable()) != null) {
                            if (customFragment.binding != null) {
                                // The overlay starts transparent and visible, then fades to full
                                // opacity over the shared medium duration with a linear
                                // interpolator.
                                customFragment.binding.overlay.firstView.setAlpha(0.0f);
                                customFragment.binding.overlay.firstView.setVisibility(View.VISIBLE);
                                TimeInterpolator interpolator = TransitionUtils.getLinearInterpolator(customFragment.getContext());
                                int duration = TransitionUtils.getSharedMediumDuration4(customFragment.getContext());
                                customFragment.binding.overlay.firstView.animate().alpha(1.0f).setDuration(duration)
                                        .setInterpolator(interpolator).start();
                                ((WatchFaceMainFragment) customFragment.getParentFragment()).collapseAppBar();
                            }

                            MaterialCardView startCard = ((WatchFaceCustomViewHolder) customFragment.adapter.selectedHolder).binding.card;

                            customFragment.binding.listView.setEnabled(false);
                            // mutate gives the preview its own drawable state, so changes made to
                            // it there do not carry over to the cell's icon.
                            customFragment.binding.previewImage.setImageDrawable((((WatchFaceCustomViewHolder) customFragment.adapter.selectedHolder).binding.icon.getDrawable()).mutate());
                            customFragment.binding.previewLayout.setVisibility(View.VISIBLE);
                            customFragment.binding.actionButton.setVisibility(View.INVISIBLE);
                            customFragment.binding.emptyView.setVisibility(View.INVISIBLE);

                            // With no stored favorites set, the checkbox keeps whatever checked
                            // state it already had.
                            Set<String> favorites = customFragment.getSharedPrefs().getStringSet("pref_key_watch_face_favorites", null);
                            if (favorites != null) {
                                customFragment.binding.favoriteCheckBox.setChecked(favorites.contains(customFragment.adapter.selectedItem.getKey()));
                            }

                            TextView nameText = customFragment.binding.nameText;
                            String key = (String) customFragment.adapter.selectedItem.getKey();
                            // The entry key is a file name, and a key such as "sunset.tbwf" is
                            // shown as "sunset".
                            nameText.setText(Files.getNameWithoutExtension(key));
                            // The preview card is hidden before the transition begins and shown
                            // after it, so the transform animates it appearing out of the start
                            // card.
                            customFragment.binding.previewCard.setVisibility(View.INVISIBLE);
                            // The transform runs only while the source cell is still bound; a
                            // failure to build or start it is logged and the preview still
                            // appears, without animation.
                            if (((WatchFaceCustomViewHolder) customFragment.adapter.selectedHolder).getBindingAdapterPosition() > -1) {
                                try {
                                    MaterialContainerTransform materialContainerTransform = TransitionUtils.createContainerTransform(customFragment.getContext(), true);
                                    materialContainerTransform.setStartView(startCard);
                                    materialContainerTransform.setEndView(customFragment.binding.previewCard);
                                    materialContainerTransform.addTarget(customFragment.binding.previewCard);
                                    materialContainerTransform.setDrawingViewId(R.id.overlay_layout);
                                    // The transform draws on the overlay layout and targets only
                                    // the preview card.
                                    TransitionManager.beginDelayedTransition(customFragment.binding.rootLayout, materialContainerTransform);
                                } catch (Exception ex) {
                                    AppContext.INSTANCE.logError("WatchFaceCustomFragment.startTransition() ", ex);
                                }
                            }

                            // Showing the preview card and hiding the source cell after the
                            // transition has begun makes both part of its end state, so the card
                            // appears to move out of the grid.
                            customFragment.binding.previewCard.setVisibility(View.VISIBLE);
                            ((WatchFaceCustomViewHolder) customFragment.adapter.selectedHolder).itemView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    WatchFaceCustomFragment fragment = (WatchFaceCustomFragment) this.adapter.fragmentRef.get();
                    ActionMode actionMode = ((WatchFaceCustomFragment) this.adapter.fragmentRef.get()).actionMode;
                    // While the selection is locked, clicks neither select nor deselect.
                    if (!ActionModeHelper.isSelectionLocked(fragment)) {
                        // Selection works on the key the key provider gives for this position: a
                        // selected key is deselected, any other key is selected.
                        String key = this.adapter.keyProvider.getKey(getBindingAdapterPosition());
                        boolean contains = this.adapter.selection.selected.contains(key);
                        SelectionTracker selectionHelper = this.adapter.selection;
                        if (contains) {
                            selectionHelper.deselect(key);
                            // Returning here keeps the select call below for keys that were not
                            // selected.
                            return;
                        }
                        selectionHelper.select(key);
                    }
                }
            }
        }
    }

    /**
     * Starts the action mode with the held watch face selected, or toggles its selection while the action mode is on.
     */
    @Override
    public final boolean onLongClick(View view) {
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            // Outside action mode a long click starts it, then selects the held item's key.
            if (((WatchFaceCustomFragment) adapter.fragmentRef.get()).actionMode == null) {
                WatchFaceCustomFragment fragment = (WatchFaceCustomFragment) adapter.fragmentRef.get();
                FragmentActivity activity = ((WatchFaceCustomFragment) adapter.fragmentRef.get()).requireActivity();
                ActionModeHelper.startActionMode(fragment, activity);
                adapter.selection.select(adapter.keyProvider.getKey(getBindingAdapterPosition()));
            } else {
                WatchFaceCustomFragment fragment = (WatchFaceCustomFragment) adapter.fragmentRef.get();
                ActionMode actionMode = ((WatchFaceCustomFragment) adapter.fragmentRef.get()).actionMode;
                if (!ActionModeHelper.isSelectionLocked(fragment)) {
                    String key = adapter.keyProvider.getKey(getBindingAdapterPosition());
                    boolean contains = adapter.selection.selected.contains(key);
                    SelectionTracker selectionHelper = adapter.selection;
                    if (contains) {
                        selectionHelper.deselect(key);
                    } else {
                        selectionHelper.select(key);
                    }
                }
            }
            // Returning true consumes the long click, even when the selection is locked, so no
            // ordinary click follows it. When the fragment is gone, false is returned and the
            // click that follows finds no fragment either.
            return true;
        }
        return false;
    }
}
