/*
 * Row holder for the watch face editor list, with the card's second icon as its only click and
 * long-click target. Outside action mode, a click records this row in the adapter and opens the
 * shared detail card with a container transform from the row card, filling in the title, favourite
 * state and buttons. Inside action mode, clicks and long clicks toggle the row's selection key; a
 * long click outside action mode starts action mode and selects the row. The adapter's fragmentRef
 * must point to a WatchFaceEditorFragment, or the casts throw.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.animation.TimeInterpolator;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import actionmode.ActionModeHelper;
import app.ui.binding.ItemCardBinding;
import app.ui.binding.WatchFaceListBinding;
import app.device.AppContext;
import app.device.StringDecoder;
import tracker.SelectionTracker;
import androidx.transition.TransitionManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.common.io.Files;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.uimanager.TransitionUtils;

import java.util.Map;
import java.util.Set;

public final class WatchFaceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public ItemCardBinding binding;
    public final WatchFaceAdapter adapter;

    public WatchFaceViewHolder(WatchFaceAdapter adapter, ItemCardBinding binding) {
        super(binding.d);

        this.adapter = adapter;
        this.binding = binding;

        final AppCompatImageView iconView = binding.secondIcon;
        iconView.setOnClickListener(this);
        iconView.setOnLongClickListener(this);
        // Mark all bindings as dirty
        binding.dirtyFlags = -1L;
        // Each new row starts with the adapter's checkedIcon until another image is set.
        iconView.setImageBitmap(adapter.checkedIcon);
    }

    @Override
    public final void onClick(View view) {
        final int id = view.getId();

        // Only the second icon has this listener attached, so clicks from other views are ignored.
        if (id == R.id.second_icon) {
            final int pos = getBindingAdapterPosition();
            if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
                if (((WatchFaceEditorFragment) adapter.fragmentRef.get()).actionMode == null) {
                    // -1 is RecyclerView.NO_POSITION, which the holder returns once it is no
                    // longer bound, for example during removal; the click is then ignored.
                    if (pos > -1 && binding.secondIcon != null) {
                        // The checks below read selectedHolder and selectedItem back through
                        // fragment.adapter, so these assignments must come first when that is this
                        // adapter.
                        adapter.selectedHolder = this;
                        adapter.selectedItem = (Map.Entry) adapter.getItem(getBindingAdapterPosition());

                        final WatchFaceEditorFragment fragment = (WatchFaceEditorFragment) adapter.fragmentRef.get();
                        // The detail card opens only when the fragment has a view and the row's
                        // icon has a drawable; otherwise the selection is stored and nothing else
                        // happens.
                        if (fragment.getView() != null && fragment.adapter != null
                                && fragment.adapter.selectedHolder != null
                                && ((WatchFaceViewHolder) fragment.adapter.selectedHolder).binding != null
                                && ((WatchFaceViewHolder) fragment.adapter.selectedHolder).binding.secondIcon.getDrawable() != null) {

                            // Fade in the toolbar container
                            WatchFaceListBinding modalBinding = fragment.binding;
                            if (modalBinding != null) {
                                // The toolbar starts fully transparent and is then animated to
                                // opaque over the shared medium duration with a linear
                                // interpolator.
                                modalBinding.toolbarBinding.rootView.setAlpha(0f);
                                modalBinding.toolbarBinding.rootView.setVisibility(View.VISIBLE);

                                final TimeInterpolator interpolator = TransitionUtils.getLinearInterpolator(fragment.getContext());
                                final int duration = TransitionUtils.getSharedMediumDuration4(fragment.getContext());
                                modalBinding.toolbarBinding.rootView.animate()
                                        .alpha(1f).setDuration(duration).setInterpolator(interpolator).start();

                                ((WatchFaceMainFragment) fragment.getParentFragment()).collapseAppBar();
                            }
                            final MaterialCardView cardView = ((WatchFaceViewHolder) fragment.adapter.selectedHolder).binding.cardView;

                            fragment.binding.refreshLayout.setEnabled(false);
                            // mutate() gives the detail icon its own drawable state, so changes to
                            // it do not affect other drawables that share that state, such as the
                            // row's icon.
                            fragment.binding.icon.setImageDrawable(((WatchFaceViewHolder) fragment.adapter.selectedHolder).binding.secondIcon.getDrawable().mutate());
                            fragment.binding.startButton.setVisibility(View.VISIBLE);
                            fragment.binding.saveButton.setVisibility(View.VISIBLE);
                            fragment.binding.subtitle.setVisibility(View.INVISIBLE);
                            fragment.binding.controls.setVisibility(View.INVISIBLE);
                            fragment.binding.footerButton.setVisibility(View.INVISIBLE);
                            // When no favourites set is stored, the cancel button's checked state
                            // is left as it was.
                            final Set<String> faves = fragment.getSharedPrefs().getStringSet("pref_key_watch_face_favorites", null);
                            if (faves != null) {
                                fragment.binding.cancelButton.setChecked(faves.contains(fragment.adapter.selectedItem.getKey()));
                            }
                            final String key = (String) fragment.adapter.selectedItem.getKey();
                            // The entry key is shown without its extension, so "face.bin" is shown
                            // as "face".
                            fragment.binding.title.setText(Files.getNameWithoutExtension(key));
                            // The card is hidden before beginDelayedTransition and shown after it,
                            // so the transform animates it from the row card into place.
                            fragment.binding.card.setVisibility(View.INVISIBLE);

                            if (((WatchFaceViewHolder) fragment.adapter.selectedHolder).getBindingAdapterPosition() > -1) {
                                try {
                                    final MaterialContainerTransform transform = TransitionUtils.createContainerTransform(fragment.getContext(), true);
                                    transform.setStartView(cardView);
                                    transform.setEndView(fragment.binding.card);
                                    transform.addTarget(fragment.binding.card);
                                    transform.setDrawingViewId(R.id.holder);
                                    // If creating or starting the transform fails, the failure is
                                    // logged and the card is still shown below, without the
                                    // animation.
                                    TransitionManager.beginDelayedTransition(fragment.binding.root, transform);
                                } catch (Exception ex) {
                                    AppContext.instance.logError("WatchFaceEditorFragment.startTransition() ", ex);
                                }
                            }
                            // The row itself is then hidden, so only the expanding card remains
                            // visible.
                            fragment.binding.card.setVisibility(View.VISIBLE);
                            ((WatchFaceViewHolder) fragment.adapter.selectedHolder).itemView.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    final WatchFaceEditorFragment fragment = (WatchFaceEditorFragment) adapter.fragmentRef.get();
                    // While selection is locked, a click changes nothing.
                    if (!ActionModeHelper.isSelectionLocked(fragment)) {
                        final String key = adapter.keyProvider.getKey(getBindingAdapterPosition());
                        final boolean selected = adapter.selection.selected.contains(key);
                        final SelectionTracker tracker = adapter.selection;
                        // The click toggles the selection: a selected key is deselected and the
                        // method returns, otherwise the key is selected.
                        if (selected) {
                            tracker.deselect(key);
                            return;
                        }
                        tracker.select(key);
                    }
                }
            }
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        // Returns true to consume the long click only when a fragment is present; otherwise it
        // returns false so the default handling runs.
        if (adapter.fragmentRef != null && adapter.fragmentRef.get() != null) {
            if (((WatchFaceEditorFragment) adapter.fragmentRef.get()).actionMode == null) {
                final WatchFaceEditorFragment fragment = (WatchFaceEditorFragment) adapter.fragmentRef.get();
                final FragmentActivity activity = ((WatchFaceEditorFragment) adapter.fragmentRef.get()).requireActivity();
                // Action mode is started before the row is selected, because WatchFaceMenuUpdater
                // only updates the menu once the fragment's actionMode is set.
                ActionModeHelper.startActionMode(fragment, activity);
                adapter.selection.select(adapter.keyProvider.getKey(getBindingAdapterPosition()));
            } else {
                final WatchFaceEditorFragment fragment = (WatchFaceEditorFragment) adapter.fragmentRef.get();
                // Inside action mode the long click toggles selection the same way as a click, and
                // is skipped while selection is locked.
                if (!ActionModeHelper.isSelectionLocked(fragment)) {
                    final String key = adapter.keyProvider.getKey(getBindingAdapterPosition());
                    final boolean selected = adapter.selection.selected.contains(key);
                    final SelectionTracker tracker = adapter.selection;
                    if (selected) {
                        tracker.deselect(key);
                    } else {
                        tracker.select(key);
                    }
                }
            }
            return true;
        }

        return false;
    }
}
