/*
 * Keeps the views of one watch face list item card, supplied by a subclass, plus three mutable
 * model fields; the constructor only stores them and forwards the root, 0 and null to lpt6.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.google.android.material.textview.MaterialTextView;

import app.device.DeviceCapabilities;
import hu.selronia.tibowa.model.WatchFaceModel;
import watchface.TextElement;

public abstract class WatchFaceItemBinding extends androidx.databinding.lpt6 {
    public final ListItemCardView itemCard;

    public final ListItemLayout itemLayout;

    public final MaterialButton actionButton;

    public final AppCompatImageView iconView;

    public final ConstraintLayout contentLayout;

    public final MaterialTextView detailView;

    public final MaterialTextView titleView;

    public final MaterialTextView subtitleView;

    /**
     * A separate view from the root passed to the constructor; it arrives as the second argument.
     */
    public final View rootView;

    /**
     * These three model fields start null and are assigned only from outside this class.
     */
    public DeviceCapabilities model;

    public WatchFaceModel watchFace;

    public TextElement itemModel;
    public static final int UNSET;

    static {
        UNSET = 0;
    }

    /**
     * The title, subtitle and detail text views come last, in that order; since they share one
     * type, a mix-up is not caught at compile time.
     */
    public WatchFaceItemBinding(View root,
            View rootView, ListItemCardView itemCard, ListItemLayout itemLayout,
            MaterialButton actionButton, AppCompatImageView iconView,
            ConstraintLayout contentLayout,
            MaterialTextView titleView, MaterialTextView subtitleView,
            MaterialTextView detailView) {
        super(root, 0, null);
        this.rootView = rootView;
        this.itemCard = itemCard;
        this.itemLayout = itemLayout;
        this.actionButton = actionButton;
        this.iconView = iconView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.detailView = detailView;
    }
}
