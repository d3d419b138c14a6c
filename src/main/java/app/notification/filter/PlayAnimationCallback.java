/*
 * Ties the play button of the play dialog to its animation. The button is disabled when the
 * animation starts and enabled again when it ends, so it cannot be pressed again while the
 * animation runs.
 */
package app.notification.filter;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import hu.selronia.tibowa.ui.notifications.NotificationEditPlayDialogFragment;

public final class PlayAnimationCallback extends Animatable2Compat.AnimationCallback {
    public final NotificationEditPlayDialogFragment fragment;

    public PlayAnimationCallback(NotificationEditPlayDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        fragment.playButton.setEnabled(true);
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
        fragment.playButton.setEnabled(false);
    }
}
