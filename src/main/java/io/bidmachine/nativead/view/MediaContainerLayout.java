/*
 * The constructor attaches contentLayout and then labelLayout as full-size direct children, so the
 * labels are drawn over the content. Every addView overload sends views other than contentLayout
 * into contentLayout. bringChildToFront, removeAllViews and removeView also act on contentLayout,
 * which keeps the label layer attached.
 */
package io.bidmachine.nativead.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Routes added child views into an inner content layout, with the label layout drawn above it.
 */
public abstract class MediaContainerLayout extends FrameLayout {

    public final LabelContainerLayout labelLayout;
    public final FrameLayout contentLayout;

    public MediaContainerLayout(Context context) {
        super(context, null, 0, 0);
        contentLayout = new FrameLayout(context);
        labelLayout = new LabelContainerLayout(context);
        // super.addView skips the redirecting overrides. -1 appends and -1 in the params is
        // MATCH_PARENT. Adding content first and labels second puts the labels on top.
        super.addView(contentLayout, -1, new LayoutParams(-1, -1));
        super.addView(labelLayout, -1, new LayoutParams(-1, -1));
    }

    @Override
    public final void addView(View view, int i, int i2) {
        // Only contentLayout itself reaches this frame. Any other view lands inside contentLayout,
        // whatever index it was given.
        if (!(view == contentLayout)) {
            contentLayout.addView(view, i, i2);
        } else {
            super.addView(view, i, i2);
        }
    }

    @Override
    public final void addView(View view) {
        if (!(view == contentLayout)) {
            contentLayout.addView(view);
        } else {
            super.addView(view);
        }
    }

    @Override
    public final void addView(View view, ViewGroup.LayoutParams layoutParams) {
        if (!(view == contentLayout)) {
            contentLayout.addView(view, layoutParams);
        } else {
            super.addView(view, layoutParams);
        }
    }

    @Override
    public final void addView(View view, int i) {
        if (!(view == contentLayout)) {
            contentLayout.addView(view, i);
        } else {
            super.addView(view, i);
        }
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        if (!(view == contentLayout)) {
            contentLayout.addView(view, i, layoutParams);
        } else {
            super.addView(view, i, layoutParams);
        }
    }

    @Override
    public final void bringChildToFront(View view) {
        // Reorders views inside contentLayout only, so content can never be raised above the label
        // layer.
        contentLayout.bringChildToFront(view);
    }

    @Override
    public final void removeAllViews() {
        // Empties contentLayout while contentLayout and labelLayout stay attached to this frame.
        contentLayout.removeAllViews();
    }

    @Override
    public final void removeView(View view) {
        // A null view is ignored. Other views are removed from contentLayout, never from this
        // frame.
        if (view == null) {
            return;
        }
        contentLayout.removeView(view);
    }

}
