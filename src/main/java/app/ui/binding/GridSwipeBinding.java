/*
 * Drives a watch-face screen's title, subtitle and two cards from a DeviceCapabilities state and
 * the three MutableLiveData fields of a WatchFaceViewModel. setState and the change callbacks
 * routed through interface_ OR bits into dirtyFlags under the object's lock, while continue_
 * replaces them with 0x20, which passes every input mask in default_. default_ snapshots and
 * clears the flags and reads only the inputs whose bits are set. It passes each LiveData it reads
 * to const_ with the same index that interface_ switches on, then sets the text and visibility of
 * the views those bits cover. Derived bits such as 0x80 and 0x800 are added only to the local
 * copy, where they gate later reads within the same pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.lpt6;
import androidx.lifecycle.MutableLiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.haylou.hello.R;
import layouts.IncludedLayoutBinding;
import app.device.DeviceCapabilities;
import app.ads2.ViewUtils2;

import hu.selronia.tibowa.ui.GridRecyclerView;
import hu.selronia.tibowa.ui.watch_face.WatchFaceViewModel;

public final class GridSwipeBinding extends FragmentWatchFaceBinding {

   @NonNull
   public static final SparseIntArray sViewIds = new SparseIntArray();

   static {
      sViewIds.put(R.id.pagerHeader, 6);
      sViewIds.put(2131364491, 7);
      sViewIds.put(R.id.recyclerView, 8);
      sViewIds.put(2131364533, 9);
      sViewIds.put(2131364534, 10);
      sViewIds.put(2131364523, 11);
      sViewIds.put(2131364525, 12);
      sViewIds.put(2131364529, 13);
      sViewIds.put(2131364524, 14);
      sViewIds.put(2131364540, 15);
      sViewIds.put(2131364535, 16);
      sViewIds.put(2131364538, 17);
      sViewIds.put(2131364537, 18);
      sViewIds.put(2131364536, 19);
      sViewIds.put(2131364539, 20);
   }

   /**
    * Starts at 0, so package__2 reports false until continue_, setState or a change callback sets
    * a bit.
    */
   public long dirtyFlags;

   public GridSwipeBinding(@NonNull View rootView,
         @NonNull IncludedLayoutBinding bindingComponent, @NonNull GridRecyclerView listView,
         @NonNull SwipeRefreshLayout refreshLayout, @NonNull MaterialTextView titleView,
         @NonNull MaterialTextView subtitleView, @NonNull MaterialCardView firstCard,
         @NonNull MaterialCardView secondCard, @NonNull ConstraintLayout container,
         @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton,
         @NonNull MaterialButton thirdButton, @NonNull MaterialCardView thirdCard,
         @NonNull AppCompatImageView secondIcon, @NonNull LinearLayoutCompat footerLayout,
         @NonNull AppCompatImageView toolbar, @NonNull LinearProgressIndicator progressBar,
         @NonNull MaterialTextView footerTitle, @NonNull MaterialTextView footerSubtitle,
         @NonNull MaterialButton footerButton) {
      super(rootView, bindingComponent, listView, refreshLayout, titleView, subtitleView, firstCard,
            secondCard, container, firstButton, secondButton, thirdButton, thirdCard, secondIcon,
            footerLayout, toolbar, progressBar, footerTitle, footerSubtitle, footerButton);
   }

   @Override
   public final void continue_() {
      synchronized (this) {
         dirtyFlags = 0x20L;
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
   public final void setState(@Nullable DeviceCapabilities _state) {
      // Bit 0x8 appears only in mask 0x28, so a new state refreshes just the title text.
      this.state = _state;
      synchronized(this) {
         dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(30);
      transient_();
   }

   @Override
   public final boolean interface_(int localFieldId, int fieldId, Object object) {
      // Each LiveData index sets its own bit only for fieldId 0; any other fieldId or index
      // returns false and leaves the flags unchanged. Index 2 sets 0x4, which lies in masks 0x34
      // and 0x35, so a showCheck change refreshes both cards.
      switch (localFieldId) {
         case 0 :
            MutableLiveData enabledData = (MutableLiveData) object;
            return onFieldZeroChanged(fieldId);
         case 1 :
            MutableLiveData subtitleData = (MutableLiveData) object;
            return onFieldOneChanged(fieldId);
         case 2 :
            MutableLiveData showCheckData = (MutableLiveData) object;
            if (fieldId == 0) {
               synchronized(this) {
                  dirtyFlags |= 0x4L;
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
      DeviceCapabilities _state = this.state;
      WatchFaceViewModel viewModel = this.viewModel;
      // Zero is View.VISIBLE, so the first card shows unless enabled ends up false.
      int firstCardVisibility = 0;
      // The title is formatted from the string resource with _state as its argument, and only when
      // bit 0x8 or 0x20 is set.
      String title = (dirtyFlags & 0x28L) != 0L ? titleView.getResources().getString(R.string.watch_face_check_title_device, _state) : null;
      String subtitle;
      Boolean showCheck;
      int hasShowCheck;
      // 0x37 is the union of the subtitle mask 0x32 and the card mask 0x35, so neither LiveData is
      // touched when only 0x8 changed.
      if ((dirtyFlags & 0x37L) != 0L) {
         if ((dirtyFlags & 0x32L) != 0L) {
            MutableLiveData subtitleData;
            if (viewModel != null) {
               // read viewModel.subtitle
               subtitleData = viewModel.subtitle;
            } else {
               subtitleData = null;
            }
            // Index 1 is the one that interface_ routes to onFieldOneChanged.
            const_(1, subtitleData);
            if (subtitleData != null) {
               subtitle = (String) subtitleData.getValue();
            } else {
               subtitle = null;
            }
         } else {
            subtitle = null;
         }
         if ((dirtyFlags & 0x35L) != 0L) {
            MutableLiveData showCheckData;
            if (viewModel != null) {
               // read viewModel.showCheck
               showCheckData = viewModel.showCheck;
            } else {
               showCheckData = null;
            }
            const_(2, showCheckData);
            if (showCheckData != null) {
               showCheck = (Boolean) showCheckData.getValue();
            } else {
               showCheck = null;
            }
            // hasShowCheck records only whether the LiveData holds a value, so a null value counts
            // the same as a missing view model.
            if (showCheck != null) {
               hasShowCheck = 1;
            } else {
               hasShowCheck = 0;
            }
            // Bit 0x80 is what later allows showCheck to be unboxed for the second card; without
            // it showSecondCard stays false.
            if ((dirtyFlags & 0x34L) != 0L) {
               if (hasShowCheck != 0) {
                  dirtyFlags |= 0x80L;
               } else {
                  dirtyFlags |= 0x40L;
               }
            }
            if ((dirtyFlags & 0x35L) != 0L) {
               dirtyFlags |= hasShowCheck != 0 ? 0x200L : 0x100L;
            }
         } else {
            showCheck = null;
            hasShowCheck = 0;
         }
      } else {
         showCheck = null;
         subtitle = null;
         hasShowCheck = 0;
      }
      boolean showSecondCard;
      if ((dirtyFlags & 0x80L) != 0L) {
         // read !safeUnbox(viewModel.showCheck.getValue())
         showSecondCard = !lpt6.break_(showCheck);
      } else {
         showSecondCard = false;
      }
      long showCheckChanged = dirtyFlags & 0x35L;
      boolean showCheckValue;
      if (showCheckChanged != 0L) {
         if (hasShowCheck != 0) {
            // Unboxing here cannot meet a null, because hasShowCheck is 1 only when showCheck is
            // non-null.
            showCheckValue = showCheck;
         } else {
            showCheckValue = false;
         }
         if (showCheckChanged != 0L) {
            if (showCheckValue) {
               dirtyFlags |= 0x800L;
            } else {
               dirtyFlags |= 0x400L;
            }
         }
      } else {
         showCheckValue = false;
      }
      long secondCardChanged = dirtyFlags & 0x34L;
      int secondCardVisibility;
      if (secondCardChanged != 0L) {
         if (hasShowCheck == 0) {
            showSecondCard = false;
         }
         if (secondCardChanged != 0L) {
            dirtyFlags |= showSecondCard ? 0x2000L : 0x1000L;
         }
         if (!showSecondCard) {
            secondCardVisibility = View.GONE;
         } else {
            secondCardVisibility = View.VISIBLE;
         }
      } else {
         // This value is never applied: the second card's setVisibility runs under the same 0x34
         // mask, which is clear in this branch.
         secondCardVisibility = 0;
      }
      boolean enabled;
      // The enabled LiveData is read, and passed to const_ under index 0, only when bit 0x800 says
      // showCheck is true; otherwise enabled stays false.
      if ((dirtyFlags & 0x800L) != 0L) {
         MutableLiveData enabledData;
         if (viewModel != null) {
            // read viewModel.enabled
            enabledData = viewModel.enabled;
         } else {
            enabledData = null;
         }
         const_(0, enabledData);
         enabled = lpt6.break_(enabledData != null ? (Boolean) enabledData.getValue() : null);
      } else {
         enabled = false;
      }
      // Worked case: with showCheck holding null, hasShowCheck is 0, showCheckValue and enabled
      // are false, and both cards end up GONE.
      long firstCardChanged = dirtyFlags & 0x35L;
      if (firstCardChanged != 0L) {
         // the first card is shown only when the check is shown and enabled
         if (!showCheckValue) {
            enabled = false;
         }
         if (firstCardChanged != 0L) {
            dirtyFlags |= enabled ? 0x8000L : 0x4000L;
         }
         if (!enabled) {
            firstCardVisibility = View.GONE;
         }
      }
      if ((dirtyFlags & 0x28L) != 0L) {
         ViewUtils2.setTextIfChanged(this.titleView, title);
      }
      if ((dirtyFlags & 0x32L) != 0L) {
         ViewUtils2.setTextIfChanged(this.subtitleView, subtitle);
      }
      if ((dirtyFlags & 0x35L) != 0L) {
         this.firstCard.setVisibility(firstCardVisibility);
      }
      if ((dirtyFlags & 0x34L) != 0L) {
         this.secondCard.setVisibility(secondCardVisibility);
      }
   }

   /**
    * Bit 0x1 lies only in masks 0x35 and 0x37, so a change to the enabled LiveData refreshes just
    * the first card's visibility.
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

   /**
    * Bit 0x2 lies only in masks 0x32 and 0x37, so a subtitle change rewrites only the subtitle
    * text.
    */
   public final boolean onFieldOneChanged(int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
             dirtyFlags |= 0x2L;
         }
         return true;
      }
      return false;
   }
}
