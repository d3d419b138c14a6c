/*
 * Sizes the watch face preview to the aspect ratio of the device screen. default_ takes and clears
 * the dirty bits. When either low bit is set, it builds a ConstraintLayout dimension ratio from
 * the screen size of the DeviceCapabilities view model and writes it into the preview's layout
 * params. continue_ sets bit 0x2 to force this work, and interface_ observes nothing.
 */
package app.ui.binding;

import android.util.Size;
import android.view.View;

import com.google.android.material.card.MaterialCardView;

import hu.selronia.tibowa.ui.watch_face.WatchFaceEditPreviewView;

public final class WatchFacePreviewBinding extends androidx.databinding.lpt6 {
    public static final int sDefaultFlags = 0;

    public final WatchFaceEditPreviewView previewView;

    public final MaterialCardView previewCard;

    public app.device.DeviceCapabilities viewModel;

    public long dirtyFlags;

    public WatchFacePreviewBinding(View view, WatchFaceEditPreviewView previewView, MaterialCardView previewCard) {
        super(view, 0, null);
        this.previewView = previewView;
        this.previewCard = previewCard;
    }

    @Override
    public final void continue_() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // Returns false for every id, so a changed screen size reaches the preview only when
        // default_ runs again with bit 0x1 or 0x2 set.
        return false;
    }

    @Override
    public final void default_() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.device.DeviceCapabilities data = this.viewModel;
        Size displaySize = null;
        String dimensionRatio = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                displaySize = data.getScreenSize();
            }
            int width;
            int height;
            if (displaySize != null) {
                width = displaySize.getWidth();
                height = displaySize.getHeight();
            } else {
                width = 0;
                // A null view model or screen size gives the ratio "W,0:0".
                height = 0;
            }
            // Ratio in ConstraintLayout form, e.g. "W,454:454"
            dimensionRatio = ("W," + width).concat(":") + height;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            View previewView = this.previewView;
            // The preview's parent must supply ConstraintLayout.LayoutParams, or this cast throws.
            androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) previewView.getLayoutParams();
            layoutParams.dimensionRatio = dimensionRatio;
            // Setting the params back, rather than only changing them, makes the view request a
            // new layout that uses the ratio.
            previewView.setLayoutParams(layoutParams);
        }
    }
}
