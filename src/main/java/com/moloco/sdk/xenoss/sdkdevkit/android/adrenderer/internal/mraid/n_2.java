package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid;

import android.view.View;

/**
 * The watch-face main screen's views found by id, kept together (the name the minifier gave this
 * view binding): root, app bar, collapsing toolbar, coordinator, pager, tabs, toolbar, and the left
 * and right action buttons, in the order the constructor takes them.
 */
public final class n_2 {
    public final Object throws_;
    public final Object default_;
    public final Object extends_;
    public final Object finally_;
    public final Object super_;
    public final Object throw_;
    public final Object while_;
    public final Object import_;
    public final Object package__2;

    public n_2(View root, View appBar, View collapsingToolbar, View coordinator, View pager, View tabs, View toolbar, View leftButton, View rightButton) {
        this.throws_ = root;
        this.default_ = appBar;
        this.extends_ = collapsingToolbar;
        this.finally_ = coordinator;
        this.super_ = pager;
        this.throw_ = tabs;
        this.while_ = toolbar;
        this.import_ = leftButton;
        this.package__2 = rightButton;
    }

    /**
     * As a visibility tracker (VisibilityTask's target): stops it once its view is gone, so no
     * further check counts as scheduled (import_ holds that flag).
     */
    public final void default_() {
        ((java.util.concurrent.atomic.AtomicBoolean) import_).set(false);
    }
}
