/*
 * Binds a list of watch face colors to the rows of the color bottom sheet. onCreateViewHolder
 * inflates a row, finds its color view and gradient icon and wraps them in a
 * WatchFaceColorViewHolder. onBindViewHolder hands the item to the color view, picks the icon
 * drawable by gradient type and tints it for contrast against the item's last color. The dialog is
 * held through a weak reference, and binding is skipped once it is gone; selectedPosition is
 * written by the view holder when a row is clicked.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import holders.ViewQuartet;
import color.ColorMath;
import app.pulse.ItemDiffCallback;
import app.dispatch2.LayoutInflaters;
import app.callbacks2.CallbackAdapter;
import app.util2.AppUtils;
import app.ads2.ViewFinder;

import com.google.android.material.color.MaterialColors;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceColor;

import java.lang.ref.WeakReference;

public final class WatchFaceColorAdapter extends ListAdapter {
    public int selectedPosition = 0;
    /**
     * Three tints are built once and shared by every row: black and white for the icon image, and
     * gray with alpha 200 for the icon background.
     */
    public final ColorStateList blackTint;
    public final ColorStateList whiteTint;
    public final ColorStateList grayTint;
    public WeakReference fragmentRef;

    public WatchFaceColorAdapter(BottomSheetWatchFaceColorDialogFragment fragment) {
        super(new ItemDiffCallback(14));
        this.blackTint = ColorStateList.valueOf(Color.BLACK);
        this.whiteTint = ColorStateList.valueOf(Color.WHITE);
        this.grayTint = ColorStateList.valueOf(ColorMath.withAlpha(Color.GRAY, 200));
        // Each use of the reference checks get() for null first, because the referenced dialog can
        // be collected while the adapter still exists.
        this.fragmentRef = new WeakReference(fragment);
    }

    @Override
    public final Object getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound when the dialog is gone or the position is -1.
        if (this.fragmentRef != null && this.fragmentRef.get() != null && position > -1) {
            WatchFaceColor item = (WatchFaceColor) getItem(position);
            // The holder's own adapter reference is checked as well; for holders made by
            // onCreateViewHolder below it is this same adapter.
            if (((WatchFaceColorViewHolder) holder).adapter.fragmentRef != null && ((WatchFaceColorViewHolder) holder).adapter.fragmentRef.get() != null) {
                BottomSheetWatchFaceColorView bottomSheetWatchFaceColorView = (BottomSheetWatchFaceColorView) ((WatchFaceColorViewHolder) holder).binding.secondary;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((WatchFaceColorViewHolder) holder).binding.tertiary;
                bottomSheetWatchFaceColorView.setWatchFaceColor(item);
                // A gradient name outside these four leaves the icon's earlier drawable in place,
                // which on a recycled row belongs to another item.
                switch (item.getGradient()) {
                    case "linear_horizontal":
                        appCompatImageView.setImageDrawable(AppUtils.loadDrawable(((BottomSheetWatchFaceColorDialogFragment) ((WatchFaceColorViewHolder) holder).adapter.fragmentRef.get()).getContext(), 2131231487));
                        break;
                    case "linear_vertical":
                        appCompatImageView.setImageDrawable(AppUtils.loadDrawable(((BottomSheetWatchFaceColorDialogFragment) ((WatchFaceColorViewHolder) holder).adapter.fragmentRef.get()).getContext(), 2131231488));
                        break;
                    case "radial":
                        appCompatImageView.setImageDrawable(AppUtils.loadDrawable(((BottomSheetWatchFaceColorDialogFragment) ((WatchFaceColorViewHolder) holder).adapter.fragmentRef.get()).getContext(), 2131231489));
                        break;
                    case "solid":
                        appCompatImageView.setImageDrawable(AppUtils.loadDrawable(((BottomSheetWatchFaceColorDialogFragment) ((WatchFaceColorViewHolder) holder).adapter.fragmentRef.get()).getContext(), 2131231434));
                        break;
                }
                // Lightness is judged from the last entry of the item's color array: a light last
                // color gets a black icon and a dark one a white icon, with the gray background in
                // both cases; an empty array would throw here.
                if (MaterialColors.isColorLight(item.getColors()[item.getColors().length - 1])) {
                    appCompatImageView.setImageTintList(((WatchFaceColorViewHolder) holder).adapter.blackTint);
                    appCompatImageView.setBackgroundTintList(((WatchFaceColorViewHolder) holder).adapter.grayTint);
                } else {
                    appCompatImageView.setImageTintList(((WatchFaceColorViewHolder) holder).adapter.whiteTint);
                    appCompatImageView.setBackgroundTintList(((WatchFaceColorViewHolder) holder).adapter.grayTint);
                }
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflaters.inflate(parent, R.layout.row_bottom_sheet_watch_face_color, parent, false);
        // Holds the ID of the view being looked up, so the error message below names the first
        // required child that the inflated layout lacks.
        int missingId = R.id.watch_face_color_view;
        BottomSheetWatchFaceColorView bottomSheetWatchFaceColorView = (BottomSheetWatchFaceColorView) ViewFinder.findChildViewById(R.id.watch_face_color_view, inflate);
        if (bottomSheetWatchFaceColorView != null) {
            missingId = R.id.watch_face_color_gradient;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(R.id.watch_face_color_gradient, inflate);
            if (appCompatImageView != null) {
                // The root layout fills both the first and the fourth slot, because the holder
                // uses the first as its item view and puts its click listener on the fourth.
                return new WatchFaceColorViewHolder(this, new ViewQuartet((ConstraintLayout) inflate, bottomSheetWatchFaceColorView, appCompatImageView, (ConstraintLayout) inflate, 18));
            }
        }
        // Reached only when a required child view was not found; the message carries that view's
        // resource name.
        CallbackAdapter.throwNullPointer("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        return null;
    }
}
