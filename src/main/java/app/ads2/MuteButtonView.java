/*
 * Rounded, focusable, clickable container holding a 28dp icon centred by constraints. The
 * container has a 14dp corner radius. The mute flag starts false with the unmuted icon and unmute
 * description. setMuted swaps the icon and the description together and then notifies the optional
 * callback, but only when the flag actually changes. Clicks go to a ClickDispatcher built with
 * this view.
 */
package app.ads2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.adapter.ClickDispatcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import hu.selronia.haylou.hello.R;
import org.jetbrains.annotations.NotNull;

public final class MuteButtonView extends RoundedContainerLayout {
    public final ImageView iconView;
    public final String muteDescription;
    public boolean muted;
    public final OverlayVisibilityCallback onMuteChanged;
    public final String unmuteDescription;

    public MuteButtonView(@NotNull Context context, OverlayVisibilityCallback onMuteChanged) {
        super(context, null, 24);
        String unmuteDescription = context.getString(R.string.ad_unmute);
        String muteDescription = context.getString(R.string.ad_mute);
        this.unmuteDescription = unmuteDescription;
        this.muteDescription = muteDescription;
        this.onMuteChanged = onMuteChanged;
        setId(View.generateViewId());
        setCornerRadius(Dimensions.dpToPx(14));
        // muted is still false at this point, so the initial description is the unmute text. This
        // matches the unmuted icon set below.
        setContentDescription(this.muted ? this.muteDescription : this.unmuteDescription);
        setFocusable(true);
        setClickable(true);
        ImageView iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        iconView.setLayoutParams(new ConstraintLayout.LayoutParams(Dimensions.dpToPx(28), Dimensions.dpToPx(28)));
        iconView.setImageResource(R.drawable.ic_ad_unmuted);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // 2 is View.IMPORTANT_FOR_ACCESSIBILITY_NO. Accessibility services skip the icon and read
        // the container's content description instead.
        iconView.setImportantForAccessibility(2);
        this.iconView = iconView;
        addView(iconView);
        // Center the icon on all four sides of the parent.
        ConstraintSet constraintSet = new ConstraintSet();
        // The icon is added before cloning, so the cloned set already has an entry for its id to
        // connect.
        constraintSet.clone(this);
        // The side codes 1 to 4 are ConstraintSet LEFT, RIGHT, TOP and BOTTOM, and 0 is PARENT_ID.
        // Each icon edge is tied to the same parent edge.
        constraintSet.connect(iconView.getId(), 1, 0, 1);
        constraintSet.connect(iconView.getId(), 2, 0, 2);
        constraintSet.connect(iconView.getId(), 3, 0, 3);
        constraintSet.connect(iconView.getId(), 4, 0, 4);
        constraintSet.applyTo(this);
        setOnClickListener(new ClickDispatcher(this, 15));
    }

    @NotNull
    public final ImageView getIconView() {
        return this.iconView;
    }

    public final void setMuted(boolean muted) {
        // Setting the current value again does nothing. A change from false to true fires the
        // callback once with true, and a second setMuted(true) fires nothing.
        if (this.muted != muted) {
            this.muted = muted;
            this.iconView.setImageResource(muted ? R.drawable.ic_ad_muted : R.drawable.ic_ad_unmuted);
            setContentDescription(this.muted ? this.muteDescription : this.unmuteDescription);
            // The callback is optional. When it is null, the icon and description are still
            // updated, and only the notification is skipped.
            OverlayVisibilityCallback onMuteChanged = this.onMuteChanged;
            if (onMuteChanged != null) {
                onMuteChanged.invoke(muted);
            }
        }
    }
}
