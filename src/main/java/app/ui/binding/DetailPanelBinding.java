/*
 * Shows one watch face resource item in a panel. Whether the item has a section type and a
 * resource image decides which buttons and whether the title are visible, and where the divider is
 * anchored; the message text is the item's localized name. invalidateAll marks the binding dirty
 * and asks for a rebind. executeBindings takes and clears pendingFlags under the lock and writes
 * the views only when a mask-6 bit was set. No observed field reports changes, so invalidateAll is
 * the only method here that sets pendingFlags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import hu.selronia.tibowa.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import watchface.WatchFaceResource;
import watchface.WatchFaceResourceItem;

/**
 * Binds the WatchFaceResourceItem held in viewModel to the panel's buttons, title, message and
 * divider. Mask 6 covers bit 1 and bit 2, which invalidateAll sets.
 */
public final class DetailPanelBinding extends CardActionsBinding {
    public static final SparseIntArray VIEW_IDS_DETAIL;
    /**
     * Starts at 0, so nothing counts as pending until invalidateAll stores the value 4.
     */
    public long pendingFlags;
    static {
        VIEW_IDS_DETAIL = new SparseIntArray();
        VIEW_IDS_DETAIL.put( R.id.scroll, 6);
        VIEW_IDS_DETAIL.put( R.id.content, 7);
    }
    
    
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public final void executeBindings() {
        long flags = 0L;
        // Taking and clearing pendingFlags in one locked step means a later invalidateAll is kept
        // for the next pass instead of being wiped by this one.
        synchronized (this) {
            flags = this.pendingFlags;
            this.pendingFlags = 0L;
        }

        WatchFaceResourceItem item = this.viewModel;
        long itemFlags = flags & 6L;
        String localizedName2 = null;
        int negativeVisibility = 0;
        boolean hasSectionType;
        boolean noResourceImage;
        boolean hasItem;
        boolean hasResourceImage;
        int anchorId;
        int parentAnchor;
        int titleVisibility;
        // With a null item, resourceImage is null and hasSectionType false. The title stays
        // visible (0), parentAnchor becomes -1 and the divider gets the fixed anchorId.
        if (itemFlags != 0L) {
            WatchFaceResource resourceImage;
            if (item != null) {
                resourceImage = item.getResourceImage();
                hasSectionType = item.hasSectionType();
            } else {
                resourceImage = null;
                hasSectionType = false;
            }
            if (itemFlags != 0L) {
                flags |= hasSectionType ? 1024L : 512L;
            }
            hasItem = item != null;
            // None of the bits ORed into flags here touch the values 2 or 4, so every later mask-6
            // test keeps its outcome. Only 0x4000, set when an item exists, is read back, to allow
            // the getLocalizedName call.
            if ((flags & 6L) != 0L) {
                flags |= hasItem ? 0x4000L : 0x2000L;
            }
            hasResourceImage = resourceImage != null;
            noResourceImage = resourceImage == null;
            anchorId = -1;
            parentAnchor = hasSectionType ? 0 : -1;
            if ((flags & 6L) != 0L) {
                flags |= hasResourceImage ? 262144L : 131072L;
            }
            if ((flags & 6L) != 0L) {
                flags |= noResourceImage ? 65536L : 32768L;
            }
            if ((flags & 6L) != 0L) {
                flags |= !hasSectionType ? 4112L : 2056L;
            }
            // With a section type the title becomes INVISIBLE (4) rather than GONE, so it keeps
            // its place in the layout.
            titleVisibility = !hasSectionType ? 0 : 4;
            if (!hasSectionType) {
                anchorId = 2131364446;
            }
        } else {
            parentAnchor = 0;
            titleVisibility = 0;
            noResourceImage = false;
            anchorId = 0;
            hasSectionType = false;
            hasItem = false;
            hasResourceImage = false;
        }

        long buttonFlags = flags & 6L;
        int positiveVisibility;
        if (buttonFlags != 0L) {
            // At most one button shows: the negative one needs a section type and no image, the
            // positive one a section type and an image. Example: section type plus image gives
            // positive 0 and negative 8; section type without image gives the reverse; no section
            // type hides both.
            boolean negativeShown = noResourceImage ? hasSectionType : false;
            // From here on hasSectionType means "section type and image", which is what
            // positiveVisibility reads.
            if (!hasResourceImage) {
                hasSectionType = false;
            }
            if (buttonFlags != 0L) {
                flags |= negativeShown ? 64L : 32L;
            }
            if ((flags & 6L) != 0L) {
                flags |= hasSectionType ? 256L : 128L;
            }
            positiveVisibility = hasSectionType ? 0 : 8;
            negativeVisibility = negativeShown ? 0 : 8;
        } else {
            positiveVisibility = 0;
        }

        // getLocalizedName needs the root view's context and runs only when bit 0x4000 recorded a
        // non-null item; otherwise the message is set to null.
        String localizedName = (0x4000L & flags) != 0L && item != null ? item.getLocalizedName(this.mRoot.getContext()) : null;

        long viewFlags = flags & 6L;
        if (viewFlags != 0L && hasItem) {
            localizedName2 = localizedName;
        }

        // All five views are written in one block, so a pass with no mask-6 bit leaves every one
        // of them untouched.
        if (viewFlags != 0L) {
            this.positiveButton.setVisibility(positiveVisibility);
            this.negativeButton.setVisibility(negativeVisibility);
            this.titleView.setVisibility(titleVisibility);
            // Re-anchor the divider depending on the section type: below the anchor view, or
            // to the parent's top (0 is ConstraintLayout's PARENT_ID, -1 unset).
            View divider = this.divider;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) divider.getLayoutParams();
            layoutParams.topToBottom = anchorId;
            divider.setLayoutParams(layoutParams);
            View divider2 = this.divider;
            ConstraintLayout.LayoutParams layoutParams2 = (ConstraintLayout.LayoutParams) divider2.getLayoutParams();
            layoutParams2.topToTop = parentAnchor;
            divider2.setLayoutParams(layoutParams2);
            this.messageView.setText(localizedName2);
        }
    }

    /**
     * Returns false for every call and sets no bit, so nothing reported through it makes this
     * binding pending.
     */
    @Override
    public final boolean interface_( int i, int i2, Object obj) {
        return false;
    }

    /**
     * True while any bit of pendingFlags is set, that is, between invalidateAll and the next
     * executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Passes all seven views to CardActionsBinding in the order received; this class stores none
     * of them itself.
     */
    public DetailPanelBinding( View view, MaterialButton materialButton,
                MaterialButton materialButton2,MaterialTextView materialTextView, View view2,
                AppCompatImageView appCompatImageView, MaterialTextView materialTextView2) {

        super( view, materialButton, materialButton2, materialTextView, view2, appCompatImageView, materialTextView2);
    }
}
