/*
 * Binds one watch-face element row. The element's position, scaled to the device screen, fills two
 * text views, and its type chooses the title, the icon, the enabled state and the top and bottom
 * constraint anchors. dirtyFlags bit 0x1 feeds only the size texts and bit 0x2 feeds the size
 * texts and every item-driven view. Bit 0x8, set by continue_, covers both and also installs the
 * action button's checked listener with itemInfo. default_ snapshots and clears the flags under
 * the lock, computes values for the set bits, adds derived bits to its local copy and applies only
 * the views whose masks are set; interface_ returns false for every input.
 */
package app.ui.binding;

import android.text.style.RelativeSizeSpan;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.common.base.Strings;

import adapters.ItemBinder;
import app.device.DeviceCapabilities;
import app.adapter2.ListenerAdapter;
import app.ads2.ViewUtils2;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import watchface.WatchElement;
import watchface.WatchFaceElement;

public final class ListItemBinding extends WatchFaceItemBinding {

   @NonNull
   public static final SparseIntArray sViewIds = new SparseIntArray();

   static {
      sViewIds.put(R.id.bp_select_card, 7);
      sViewIds.put(2131364460, 8);
   }

   /**
    * Read only when bit 0x8 is set, and passed unchanged to ItemBinder.setCheckedListener.
    */
   @Nullable
   public ListenerAdapter itemInfo;

   /**
    * Starts at 0, so package__2 reports false until a bit is set.
    */
   public long dirtyFlags;

   public ListItemBinding(@NonNull View rootView, @NonNull View divider,
         @NonNull ListItemCardView itemCard, @NonNull ListItemLayout itemLayout,
         @NonNull MaterialButton actionButton, @NonNull AppCompatImageView iconView,
         @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView titleView,
         @NonNull MaterialTextView subtitleView, @NonNull MaterialTextView detailView) {
      super(rootView, divider, itemCard, itemLayout, actionButton, iconView, contentLayout,
            titleView, subtitleView, detailView);
   }

   @Override
   public final void continue_() {
      synchronized (this) {
         dirtyFlags = 0x8L;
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
      return false;
   }

   @Override
   public final void default_() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      DeviceCapabilities _model = this.model;
      WatchFaceElement itemModel = this.itemModel;
      boolean iconShown = true;
      String widthText;
      String heightText;
      int hasItemModel;
      WatchElement elementType;
      boolean enabled;
      boolean resourceIcon;
      int bottomAnchorId;
      int topAnchorId;
      // Mask 0xb covers bits 0x1, 0x2 and 0x8. With no model and no item both sizes fall back to
      // 0, giving two figure spaces followed by 0.
      if ((dirtyFlags & 0xbL) != 0L) {
         Size size;
         if (_model != null) {
            size = _model.getScreenSize();
         } else {
            size = null;
         }
         float y;
         float x;
         if (itemModel != null) {
            y = itemModel.getY();
            x = itemModel.getX();
         } else {
            y = 0.0F;
            x = 0.0F;
         }
         int height;
         int width;
         if (size != null) {
            width = size.getWidth();
            height = size.getHeight();
         } else {
            height = 0;
            width = 0;
         }
         float scaledHeight = height * y;
         // Worked example: a width of 454 and an x of 0.25 give 113.5, which Math.round makes 114;
         // an x of 0.1 gives 45.4, rounded to 45 and padded to three characters. Values longer
         // than three digits are left as they are.
         int roundedWidth = Math.round(width * x);
         int roundedHeight = Math.round(scaledHeight);
         String widthValue = String.valueOf(roundedWidth);
         String heightValue = String.valueOf(roundedHeight);
         RelativeSizeSpan smallSizeSpan = NumberFormatUtils.smallSizeSpan;
         // pad with figure spaces so the numbers line up
         widthText = Strings.padStart(widthValue, 3, '\u2007');
         heightText = Strings.padStart(heightValue, 3, '\u2007');
         // Bit 0x2 or 0x8 alone enables the item-driven work; a change to bit 0x1 only redoes the
         // size texts.
         long itemChanged = dirtyFlags & 0xaL;
         if (itemChanged != 0L) {
            if (itemModel != null) {
               hasItemModel = 1;
            } else {
               hasItemModel = 0;
            }
            if (itemChanged != 0L) {
               // Bit 0x80 later permits the title lookup; without an item model the title is null.
               if (hasItemModel != 0) {
                  dirtyFlags |= 0x80L;
               } else {
                  dirtyFlags |= 0x40L;
               }
            }
            if (itemModel != null) {
               // read itemModel.getWatchFaceElementType()
               elementType = itemModel.getWatchFaceElementType();
               // read itemModel.isVisible()
               enabled = itemModel.isVisible();
            } else {
               elementType = null;
               enabled = false;
            }
            int childCount;
            int childPosition;
            boolean groupStart;
            if (elementType != null) {
               resourceIcon = elementType.isResourceIcon();
               childCount = elementType.getUiGroupChildCount();
               childPosition = elementType.getUiGroupChildPosition();
               groupStart = elementType.isUiGroupStart();
            } else {
               resourceIcon = false;
               childPosition = 0;
               groupStart = false;
               childCount = 0;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
               // Bit 0x1000, set here for an element without a resource icon, lets the
               // isResourceImage check further down run.
               if (resourceIcon) {
                  dirtyFlags |= 0x2000L;
               } else {
                  dirtyFlags |= 0x1000L;
               }
            }
            if ((dirtyFlags & 0xaL) != 0L) {
               dirtyFlags |= groupStart ? 0x200L : 0x100L;
            }
            // An element that starts a UI group anchors its top to that fixed view id; every other
            // element gets 0.
            topAnchorId = groupStart ? 2131364461 : 0;
            int lastInGroup;
            // Worked example: with 3 children, position 2 is last and gets the bottom anchor. A
            // null element type gives 0 - 1 = -1 against position 0, so that element is not last.
            if (childCount - 1 == childPosition) {
               lastInGroup = 1;
            } else {
               lastInGroup = 0;
            }
            if ((dirtyFlags & 0xaL) != 0L) {
               dirtyFlags |= lastInGroup != 0 ? 0x20L : 0x10L;
            }
            if (lastInGroup != 0) {
               bottomAnchorId = 2131364461;
            } else {
               bottomAnchorId = 0;
            }
         } else {
            elementType = null;
            enabled = false;
            hasItemModel = 0;
            resourceIcon = false;
            topAnchorId = 0;
            bottomAnchorId = 0;
         }
      } else {
         heightText = null;
         widthText = null;
         elementType = null;
         enabled = false;
         hasItemModel = 0;
         resourceIcon = false;
         topAnchorId = 0;
         bottomAnchorId = 0;
      }
      // For an element without icon resources (bit 0x1000) the icon shows when it holds image
      // resources. Resource icons are always shown.
      boolean hasIcon = (dirtyFlags & 0x1000L) != 0L && elementType != null ? elementType.isResourceImage() : false;
      String title;
      // The title resource id comes from the element type, or is 0 when the type is null, and is
      // resolved to a string through the context.
      if ((dirtyFlags & 0x80L) != 0L) {
         int titleRes = elementType != null ? elementType.getUiResTitle() : 0;
         title = d.getContext().getString(titleRes);
      } else {
         title = null;
      }
      long itemChanged = dirtyFlags & 0xaL;
      int iconVisibility;
      if (itemChanged != 0L) {
         if (hasItemModel == 0) {
            title = null;
         }
         // Resource icons keep iconShown true; other elements show the icon only when hasIcon is
         // true, and otherwise it is GONE.
         if (!resourceIcon) {
            iconShown = hasIcon;
         }
         if (itemChanged != 0L) {
            dirtyFlags |= iconShown ? 0x800L : 0x400L;
         }
         iconVisibility = iconShown ? View.VISIBLE : View.GONE;
      } else {
         title = null;
         // This value is a placeholder only: the 0xa block that would apply it does not run in
         // this branch.
         iconVisibility = 0;
      }
      if ((dirtyFlags & 0xaL) != 0L) {
         // isVisible() of the item drives the enabled state of the root, action button, icon and
         // all three texts, so a hidden element is disabled rather than removed.
         this.rootView.setEnabled(enabled);
         View dividerView = this.rootView;
         // The cast requires the root to sit in a ConstraintLayout; layout params of any other
         // type throw ClassCastException.
         ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) dividerView.getLayoutParams();
         layoutParams.bottomToBottom = bottomAnchorId;
         dividerView.setLayoutParams(layoutParams);
         View dividerView1 = this.rootView;
         ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) dividerView1.getLayoutParams();
         layoutParams1.topToTop = topAnchorId;
         dividerView1.setLayoutParams(layoutParams1);
         ItemBinder.setViewEnabled(actionButton, enabled);
         iconView.setEnabled(enabled);
         iconView.setVisibility(iconVisibility);
         titleView.setEnabled(enabled);
         titleView.setText(title);
         subtitleView.setEnabled(enabled);
         detailView.setEnabled(enabled);
      }
      if ((dirtyFlags & 0x8L) != 0L) {
         // Runs only with bit 0x8, so the listener is installed by the pass after continue_, not
         // on every item change.
         ItemBinder.setCheckedListener(actionButton, null, itemInfo);
      }
      if ((dirtyFlags & 0xbL) != 0) {
         ViewUtils2.setTextIfChanged(this.subtitleView, widthText);
         ViewUtils2.setTextIfChanged(this.detailView, heightText);
      }
   }
}
