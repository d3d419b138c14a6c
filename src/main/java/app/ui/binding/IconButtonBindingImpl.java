/*
 * Binds a shortcut card row: the item's title goes into titleText, and the pending flag picks the
 * button's icon, its tint and whether the card is enabled. bindItem stores the item, sets dirty
 * bit 1 and requests a rebind. executeBindings takes and clears mDirtyFlags under the lock and
 * updates only the dirty groups: bits 1 or 8 drive the title, and bits 4 or 8 drive the button and
 * card. invalidateAll sets bit 8, so it refreshes both groups.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.ads2.ViewUtils2;
import app.device.WatchShortcutType;
import app.util2.AppUtils;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

public final class IconButtonBindingImpl extends ActionCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the handle has an id entry here (slot 3); the private constructor casts slots 0 to
        // 2 to the card, title text and button.
        sparseIntArray.put(R.id.row_device_setting_menu_handle, 3);
    }

    public IconButtonBindingImpl(View view) {
        // The 4 passed here must cover every slot read from the array, 0 to 2 for the views and 3
        // for the handle.
        this(view, ViewDataBinding.volatile_(view, 4, sViewsWithIds));
    }

    private IconButtonBindingImpl(View view, Object[] bindings) {
        super(view, (MaterialButton) bindings[2], (MaterialCardView) bindings[0], (MaterialTextView) bindings[1]);
        // Minus one sets every bit, but invalidateAll at the end of this constructor replaces it
        // with 8.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.card.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        Drawable drawable;
        int color;
        String str;
        String str2;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WatchShortcutType watchShortcutType2 = this.item;
        boolean z2 = this.pending;
        // Mask 9 is bit 1 from bindItem plus bit 8 from invalidateAll; either one means the title
        // must be recomputed.
        long j2 = 9 & j;
        if (j2 != 0) {
            if (watchShortcutType2 != null) {
                z = true;
            } else {
                z = false;
            }
            // The item's presence is recorded as bit 128 (present) or 64 (absent), so the title
            // step below can test one bit.
            if (z) {
                j |= 128;
            } else {
                j |= 64;
            }
        } else {
            z = false;
        }
        // Mask 12 is bits 4 and 8, so invalidateAll refreshes the button group and bindItem, which
        // sets only bit 1, leaves it alone.
        long j3 = 12 & j;
        if (j3 != 0) {
            if (j3 != 0) {
                if (z2) {
                    j |= 544;
                } else {
                    j |= 272;
                }
            }
            // When pending is true the tint comes from a fixed color resource; otherwise UiHelper
            // resolves it from the root view's context.
            if (z2) {
                color = this.button.getContext().getColor(2131100011);
            } else {
                color = UiHelper.resolvePrimaryColor(this.mRoot.getContext());
            }
            // Each pending state has its own drawable resource, loaded through AppUtils with the
            // button's context.
            if (z2) {
                drawable = AppUtils.loadDrawable(this.button.getContext(), 2131231611);
            } else {
                drawable = AppUtils.loadDrawable(this.button.getContext(), 2131231338);
            }
        } else {
            drawable = null;
            color = 0;
        }
        // getTitle runs only when bit 128 is on and the item is non-null; otherwise the title
        // string stays null.
        if ((j & 128) != 0 && watchShortcutType2 != null) {
            str = watchShortcutType2.getTitle(this.mRoot.getContext());
        } else {
            str = null;
        }
        // Example: bindItem(null) gives j = 1, so j2 = 1, z is false and bit 64 is set, and null
        // is passed to setTextIfChanged for titleText.
        if (j2 == 0) {
            str2 = null;
        } else if (z) {
            str2 = str;
        } else {
            str2 = null;
        }
        if (j3 != 0) {
            this.button.setIcon(drawable);
            this.button.setIconTint(ColorStateList.valueOf(color));
            // The card is enabled exactly when pending is true; the icon and tint are set in the
            // same step, so the three always match.
            this.card.setEnabled(z2);
        }
        if (j2 != 0) {
            ViewUtils2.setTextIfChanged(this.titleText, str2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean interface_(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void bindItem(WatchShortcutType watchShortcutType) {
        this.item = watchShortcutType;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Listeners for property 29 are notified first, then a rebind is requested; titleText
        // changes only when executeBindings runs.
        notifyPropertyChanged(29);
        requestRebind();
    }
}
