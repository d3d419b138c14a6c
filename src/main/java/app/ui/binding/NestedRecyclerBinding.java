/*
 * Shows two lists from a SettingsViewModel, each with its own heading, and hides either pair when
 * its list is null or empty. The public constructor has lpt6.volatile_ fill a six-slot array from
 * the root, passes slots 4, 3, 2 and 1 to the superclass, clears tags, then calls class_ and
 * continue_, which sets dirtyFlags to 0x10. Changes reported through interface_ set 0x1 for the
 * selected-items LiveData and 0x2 for the unselected one. default_ takes and clears the flags
 * under the lock, reads the LiveData values behind the set bits, and sets the visibility of the
 * matching recycler and title views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ui.settings2.SettingsViewModel;

import hu.selronia.haylou.hello.R;
import java.util.List;

public final class NestedRecyclerBinding extends RecyclerListBinding {

   @NonNull
   public static final SparseIntArray sViewIds = new SparseIntArray();

   static {
      sViewIds.put(R.id.shortcutHeaderCard, 5);
   }

   /**
    * Starts with every bit set, but the constructor's continue_ replaces it with 0x10.
    */
   public long dirtyFlags = -1L;

   public NestedRecyclerBinding(@NonNull View rootView) {
      // Six is the array length, one more than slot 5, which is the only entry in sViewIds.
      this(rootView, lpt6.volatile_(rootView, 6, sViewIds));
   }

   private NestedRecyclerBinding(View rootView, Object[] bindings) {
      super(rootView,
            (RecyclerView) bindings[4],
            (MaterialTextView) bindings[3],
            (RecyclerView) bindings[2],
            (MaterialTextView) bindings[1]);
      MaterialCardView headerCard = (MaterialCardView) bindings[5];
      this.recyclerView.setTag(null);
      this.titleView.setTag(null);
      this.secondRecyclerView.setTag(null);
      this.secondTitleView.setTag(null);
      ((NestedScrollView) bindings[0]).setTag(null);
      class_(rootView);
      continue_();
   }

   @Override
   public final void continue_() {
      synchronized (this) {
         dirtyFlags = 0x10L;
      }
      transient_();
   }

   @Override
   public final boolean package__2() {
      synchronized (this) {
         if (dirtyFlags != 0) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean interface_(int localFieldId, int fieldId, Object object) {
      switch (localFieldId) {
         case 0 :
            MutableLiveData selectedData = (MutableLiveData) object;
            return onFieldZeroChanged(fieldId);
         case 1 :
            MutableLiveData unselectedData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized(this) {
                  dirtyFlags |= 0x2L;
               }
               return true;
            }
            return false;
      }
      return false;
   }

   @Override
   public final void default_() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      SettingsViewModel viewModel = this.viewModel;
      List unselectedItems = null;
      // Starts at 1 and is cleared below unless bit 0x400 is set and the selected list has at
      // least one item.
      int selectedNotEmpty = 1;
      int selectedVisibility = 0;
      List selectedItems;
      int hasSelectedItems;
      int hasUnselectedItems;

      if ((dirtyFlags & 0x1bL) != 0L) {
         // Mask 0x19 covers 0x1, 0x8 and 0x10, and 0x1a covers 0x2, 0x8 and 0x10, so each LiveData
         // bit refreshes only its own pair of views.
         long selectedChanged = dirtyFlags & 0x19L;
         if (selectedChanged != 0L) {
            MutableLiveData selectedData;
            if (viewModel != null) {
               // read viewModel.selectedItems
               selectedData = viewModel.selectedItems;
            } else {
               selectedData = null;
            }
            // Index 0 here matches the index that interface_ sends to onFieldZeroChanged; index 1
            // below matches the inline case that sets 0x2.
            const_(0, selectedData);
            if (selectedData != null) {
               // The raw cast means a value that is not a List throws ClassCastException; element
               // types are not checked.
               selectedItems = (List) selectedData.getValue();
            } else {
               selectedItems = null;
            }
            if (selectedItems != null) {
               hasSelectedItems = 1;
            } else {
               hasSelectedItems = 0;
            }
            if (selectedChanged != 0L) {
               if (hasSelectedItems != 0) {
                  dirtyFlags |= 0x400L;
               } else {
                  dirtyFlags |= 0x200L;
               }
            }
         } else {
            hasSelectedItems = 0;
            selectedItems = null;
         }
         long unselectedChanged = dirtyFlags & 0x1aL;
         if (unselectedChanged != 0L) {
            MutableLiveData unselectedData;
            if (viewModel != null) {
               // read viewModel.unselectedItems
               unselectedData = viewModel.unselectedItems;
            } else {
               unselectedData = null;
            }
            const_(1, unselectedData);
            if (unselectedData != null) {
               // unselectedItems stays null when the LiveData is missing, which later counts the
               // same as an empty list.
               unselectedItems = (List) unselectedData.getValue();
            }
            if (unselectedItems != null) {
               hasUnselectedItems = 1;
            } else {
               hasUnselectedItems = 0;
            }
            if (unselectedChanged != 0L) {
               if (hasUnselectedItems != 0) {
                  dirtyFlags |= 0x40L;
               } else {
                  dirtyFlags |= 0x20L;
               }
            }
         } else {
            hasUnselectedItems = 0;
         }
      } else {
         hasUnselectedItems = 0;
         hasSelectedItems = 0;
         selectedItems = null;
      }
      int unselectedNotEmpty;
      // Worked example: an unselected list of three items with bit 0x40 set gives 1 and VISIBLE;
      // an empty list gives 0 and GONE.
      if ((dirtyFlags & 0x40L) != 0L && (unselectedItems != null ? unselectedItems.size() : 0) > 0) {
         unselectedNotEmpty = 1;
      } else {
         unselectedNotEmpty = 0;
      }
      if ((dirtyFlags & 0x400L) == 0L || (selectedItems != null ? selectedItems.size() : 0) <= 0) {
         selectedNotEmpty = 0;
      }
      long unselectedChanged = dirtyFlags & 0x1aL;
      int unselectedVisibility;
      if (unselectedChanged != 0L) {
         if (hasUnselectedItems == 0) {
            unselectedNotEmpty = 0;
         }
         if (unselectedChanged != 0L) {
            dirtyFlags |= unselectedNotEmpty != 0 ? 0x1000L : 0x800L;
         }
         if (unselectedNotEmpty == 0) {
            unselectedVisibility = View.GONE;
         } else {
            unselectedVisibility = View.VISIBLE;
         }
      } else {
         // This value is never applied: the unselected views are updated only under mask 0x1a,
         // which is clear in this branch.
         unselectedVisibility = 0;
      }
      long selectedChanged = dirtyFlags & 0x19L;
      if (selectedChanged != 0L) {
         if (hasSelectedItems == 0) {
            selectedNotEmpty = 0;
         }
         if (selectedChanged != 0L) {
            dirtyFlags |= selectedNotEmpty != 0 ? 0x100L : 0x80L;
         }
         if (selectedNotEmpty == 0) {
            // selectedVisibility keeps its initial 0, View.VISIBLE, only when the selected list is
            // non-null and non-empty.
            selectedVisibility = View.GONE;
         }
      }
      if ((dirtyFlags & 0x1aL) != 0) {
         // The first recycler and title show the unselected items; the second pair below shows the
         // selected ones.
         this.recyclerView.setVisibility(unselectedVisibility);
         this.titleView.setVisibility(unselectedVisibility);
      }
      if ((dirtyFlags & 0x19L) != 0) {
         this.secondRecyclerView.setVisibility(selectedVisibility);
         this.secondTitleView.setVisibility(selectedVisibility);
      }
   }

   /**
    * Bit 0x1 falls only in masks 0x19 and 0x1b, so only the second recycler and its title are
    * refreshed.
    */
   public final boolean onFieldZeroChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
             dirtyFlags |= 0x1L;
         }
         return true;
      }
      return false;
   }
}
