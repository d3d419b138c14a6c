/*
 * Toggles whether the selected watch face is stored as a favorite, for one of three fragment kinds
 * chosen by mode: 0 for WatchFaceCustomFragment, 1 for WatchFaceEditorFragment, and any other
 * value for WatchFaceCheckFragment. Each branch does nothing while its fragment's gate view
 * (emptyView, controls or footerLayout) is visible, or while no holder is selected. For premium
 * users it copies the "pref_key_watch_face_favorites" string set from shared preferences, adds or
 * removes the current key, updates the holder's marker, and writes the result back with apply.
 * Other users get a Snackbar, and the button is unchecked again.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.view.View;

import app.device.StringDecoder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import com.google.android.material.snackbar.Snackbar;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.IabActivityAbstract;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The listener keeps no state besides owner and mode. The owner must be the fragment type that
 * matches mode, or the cast in onCheckedChanged throws ClassCastException.
 */
final public class FavoriteCheckedChangeListener implements MaterialButton.OnCheckedChangeListener {

  /**
   * Selects the branch, and so the cast applied to owner and the views that get updated.
   */
  public final int mode;
  public final AdFragment owner;

  public FavoriteCheckedChangeListener(AdFragment owner, int mode) {
    this.mode = mode;
    this.owner = owner;
  }

  @Override
  public final void onCheckedChanged(MaterialButton buttonView,
                                     boolean isChecked) {
    // Holds the favorites to store, null once the set became empty
    Set<String> remaining = null;
    // The three branches follow the same steps. They differ only in the fragment, adapter, holder
    // and marker view they touch.
    switch (mode) {
      case 0: {
        WatchFaceCustomFragment instance2 = (WatchFaceCustomFragment) owner;
        // While the empty view is shown there is no row to mark, so the change is ignored and the
        // button keeps its new checked state.
        if (instance2.binding.emptyView.getVisibility() != View.VISIBLE) {
          WatchFaceAdapter adapter2 = instance2.adapter;
          // A null adapter or a missing selected holder means there is no item key to store, so
          // nothing is read or written.
          if (adapter2 != null && adapter2.selectedHolder != null) {
            if (IabActivityAbstract.isPremium()) {
              instance2.getPrefs().isUnlocked();
              if (1 != 0) {
                // Reading with a null default lets a key that was never written be told apart from
                // a stored set.
                Set<String> editorFavorites = instance2.getSharedPrefs()
                    .getStringSet("pref_key_watch_face_favorites", null);
                // The stored set must not be modified in place
                if (editorFavorites != null) {
                  editorFavorites = new LinkedHashSet<>(editorFavorites);
                }
                // Checking creates the set on first use. Because it is a set, adding a key that is
                // already a favorite leaves it unchanged.
                if (isChecked) {
                  if (editorFavorites == null) {
                    editorFavorites = new LinkedHashSet<>();
                  }
                  editorFavorites.add((String) instance2.adapter.selectedItem.getKey());
                  // A position of -1 (RecyclerView.NO_POSITION) means the holder is no longer
                  // bound to an item, so its badge is left alone and a recycled row is not marked.
                  if (((WatchFaceCustomViewHolder) instance2.adapter.selectedHolder).getBindingAdapterPosition() > -1) {
                    ((WatchFaceCustomViewHolder) instance2.adapter.selectedHolder).binding.badge
                        .setVisibility(View.VISIBLE);
                    // A badge with no image gets the adapter's placeholder drawable, so the badge
                    // that was just made visible shows something.
                    if (((WatchFaceCustomViewHolder) instance2.adapter.selectedHolder).binding.badge
                        .getDrawable() == null) {
                      WatchFaceAdapter adapter4 = instance2.adapter;
                      ((WatchFaceCustomViewHolder) adapter4.selectedHolder).binding.badge
                          .setImageDrawable(adapter4.placeholder);
                    }
                  }
                } else if (editorFavorites != null) {
                  // Unchecking with no stored set skips this branch and writes null back below.
                  // Removing the last key leaves remaining null; for example, {a} minus a gives
                  // null. Putting null for a string set removes the preference entry instead of
                  // storing an empty set.
                  editorFavorites.remove(instance2.adapter.selectedItem.getKey());
                  if (!editorFavorites.isEmpty()) {
                    remaining = editorFavorites;
                  }
                  if (((WatchFaceCustomViewHolder) instance2.adapter.selectedHolder).getBindingAdapterPosition() > -1) {
                    ((WatchFaceCustomViewHolder) instance2.adapter.selectedHolder).binding.badge
                        .setVisibility(View.GONE);
                  }
                  // Reassigning editorFavorites lets the single write below store either the
                  // reduced set or null.
                  editorFavorites = remaining;
                }
                // apply commits to disk asynchronously, but the in-memory preferences see the new
                // set at once.
                instance2.getSharedPrefs()
                    .edit()
                    .putStringSet("pref_key_watch_face_favorites", editorFavorites)
                    .apply();
                return;
              }
            }
            // Non-premium path. A string resource is looked up by name and shown in a Snackbar,
            // and any failure in the lookup or display is swallowed.
            try {
              int library2 = instance2.getResources().getIdentifier(
                  StringDecoder.decode(7, new byte[] {}),
                  "string", instance2.getContext().getPackageName());
              Snackbar.make(instance2.getView(), instance2.getString(library2), Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
            }
            // Reverts the toggle, so the button does not show a favorite that was never stored.
            buttonView.setChecked(false);
          }
        }
        return;
      }
      case 1: {
        // Same flow for the editor list. Here the controls view gates the change and firstIcon is
        // the favorite marker.
        WatchFaceEditorFragment instance = (WatchFaceEditorFragment) owner;
        if (instance.binding.controls.getVisibility() != View.VISIBLE) {
          WatchFaceAdapter adapter = instance.adapter;
          if (adapter != null && adapter.selectedHolder != null) {
            if (IabActivityAbstract.isPremium()) {
              instance.getPrefs().isUnlocked();
              if (1 != 0) {
                Set<String> editorFavorites2 = instance.getSharedPrefs()
                    .getStringSet("pref_key_watch_face_favorites", null);
                // The stored set must not be modified in place
                if (editorFavorites2 != null) {
                  editorFavorites2 = new LinkedHashSet<>(editorFavorites2);
                }
                if (isChecked) {
                  if (editorFavorites2 == null) {
                    editorFavorites2 = new LinkedHashSet<>();
                  }
                  editorFavorites2.add((String) instance.adapter.selectedItem.getKey());
                  // Same NO_POSITION guard as in mode 0, applied to firstIcon.
                  if (((WatchFaceViewHolder) instance.adapter.selectedHolder).getBindingAdapterPosition() > -1) {
                    ((WatchFaceViewHolder) instance.adapter.selectedHolder).binding.firstIcon
                        .setVisibility(View.VISIBLE);
                    if (((WatchFaceViewHolder) instance.adapter.selectedHolder).binding.firstIcon
                        .getDrawable() == null) {
                      WatchFaceAdapter adapter5 = instance.adapter;
                      ((WatchFaceViewHolder) adapter5.selectedHolder).binding.firstIcon
                          .setImageDrawable(adapter5.placeholder);
                    }
                  }
                } else if (editorFavorites2 != null) {
                  // As in mode 0, removing the last key stores null, which removes the preference
                  // entry.
                  editorFavorites2.remove(instance.adapter.selectedItem.getKey());
                  if (!editorFavorites2.isEmpty()) {
                    remaining = editorFavorites2;
                  }
                  if (((WatchFaceViewHolder) instance.adapter.selectedHolder).getBindingAdapterPosition() > -1) {
                    ((WatchFaceViewHolder) instance.adapter.selectedHolder).binding.firstIcon
                        .setVisibility(View.GONE);
                  }
                  editorFavorites2 = remaining;
                }
                instance.getSharedPrefs()
                    .edit()
                    .putStringSet("pref_key_watch_face_favorites", editorFavorites2)
                    .apply();
                return;
              }
            }
            try {
              int library3 = instance.getResources().getIdentifier(
                  StringDecoder.decode(new byte[] {}, ""),
                  "string", instance.getContext().getPackageName());
              Snackbar.make(instance.getView(), instance.getString(library3), Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
            }
            buttonView.setChecked(false);
          }
        }
        return;
      }
      default: {
        // For the check list, lastHolder is the current row. The favorite is shown by checking the
        // tertiary view as a MaterialCheckBox instead of by a badge.
        WatchFaceCheckFragment instance3 = (WatchFaceCheckFragment) owner;
        if (instance3.binding.footerLayout.getVisibility() != View.VISIBLE) {
          WatchFaceCheckAdapter adapter3 = instance3.adapter;
          if (adapter3 != null && adapter3.lastHolder != null) {
            if (IabActivityAbstract.isPremium()) {
              instance3.getPrefs().isUnlocked();
              if (1 != 0) {
                Set<String> inputTime2 = instance3.getSharedPrefs()
                    .getStringSet("pref_key_watch_face_favorites", null);
                // The stored set must not be modified in place
                if (inputTime2 != null) {
                  inputTime2 = new LinkedHashSet<>(inputTime2);
                }
                if (isChecked) {
                  if (inputTime2 == null) {
                    inputTime2 = new LinkedHashSet<>();
                  }
                  // The key comes from the adapter's placeholderJson. When optString yields null,
                  // nothing is added and the check box is untouched, but the copied set is still
                  // written below.
                  String sameAsId2 =
                      instance3.adapter.placeholderJson.optString("", null);
                  if (sameAsId2 != null) {
                    inputTime2.add(sameAsId2);
                    if (instance3.adapter.lastHolder.getBindingAdapterPosition() > -1) {
                      ((MaterialCheckBox) instance3.adapter.lastHolder.binding.tertiary).setChecked(true);
                    }
                  }
                } else if (inputTime2 != null) {
                  String sameAsId2 =
                      instance3.adapter.placeholderJson.optString("", null);
                  // With a null key, inputTime2 stays as the full copied set instead of being
                  // reduced, so the stored favorites are written back unchanged.
                  if (sameAsId2 != null) {
                    inputTime2.remove(sameAsId2);
                    if (!inputTime2.isEmpty()) {
                      remaining = inputTime2;
                    }
                    if (instance3.adapter.lastHolder.getBindingAdapterPosition() > -1) {
                      ((MaterialCheckBox) instance3.adapter.lastHolder.binding.tertiary).setChecked(false);
                    }
                    inputTime2 = remaining;
                  }
                }
                instance3.getSharedPrefs()
                    .edit()
                    .putStringSet("pref_key_watch_face_favorites", inputTime2)
                    .apply();
                return;
              }
            }
            try {
              int library = instance3.getResources().getIdentifier(
                  StringDecoder.decode(new byte[] {}, ""), "string",
                  instance3.getContext().getPackageName());
              Snackbar.make(instance3.getView(), instance3.getString(library), Snackbar.LENGTH_LONG).show();
            } catch (Exception e) {
            }
            buttonView.setChecked(false);
          }
        }
        return;
      }
    }
  }
}
