/*
 * Runs deferred work for the watch-face editor, chosen by kind: kind 0 renders the current dial
 * into a drawable and posts it to the fragment's LiveData, kinds 1 and 2 attach the badge to its
 * anchor, and other kinds animate a button on the resource page.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.material.badge.BadgeUtils;

import app.device.AppContext;
import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.WatchFaceManager;

public final class WatchFaceEditRunnable implements Runnable {
    public final int kind;
    public final WatchFaceEditFragment fragment;

    public WatchFaceEditRunnable(WatchFaceEditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                try {
                    WatchFaceModel dial = fragment.viewModel.model.getValue();
                    if (dial != null) {
                        Drawable image = WatchFaceManager.createDialDrawable(fragment.getContext(), dial);
                        // postValue can be called from any thread and delivers on the main thread;
                        // a failure while building the drawable is logged and the previous image
                        // stays.
                        if (fragment.liveData != null)
                            fragment.liveData.postValue(image);
                    }
                } catch (Exception ex) {
                    AppContext.instance.logError("WatchFaceEditFragment.setDialImage()", ex);
                }
                break;
            // Nothing happens when the badge has not been created yet; kinds 1 and 2 do the same
            // work.
            case 1:
                if (fragment.badgeDrawable != null)
                    BadgeUtils.attachBadgeDrawable(fragment.badgeDrawable, fragment.binding.badgeAnchor);
                break;
            case 2:
                if (fragment.badgeDrawable != null)
                    BadgeUtils.attachBadgeDrawable(fragment.badgeDrawable, fragment.binding.badgeAnchor);
                break;
            default:
                WatchFaceEditMainFragment mainFragment = (WatchFaceEditMainFragment) fragment.getParentFragment();
                // The resource page may not exist yet, so a null reference skips the animation.
                WatchFaceEditResourceFragment watchFaceResourceFragment = mainFragment.fragmentAdapter.resourceFragmentRef.get();
                if (watchFaceResourceFragment != null) {
                    Animation rotation = AnimationUtils.loadAnimation(mainFragment.getContext(), R.anim.button);
                    // the page's new font button (the face's resources come from its fonts) draws the eye
                    watchFaceResourceFragment.getBinding().viewMoreWeekly.startAnimation(rotation);
                }
                break;
        }
    }
}
