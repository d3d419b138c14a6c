package io.bidmachine.rendering.internal.animation;

import android.view.View;

/** Stand-in for the rendering SDK's animation end state: alpha and translation a view animates to. */
public final class com3_2 {
    public final float alpha;
    public final float translationX;
    public final float translationY;

    public com3_2(float alpha, float translationX, float translationY) {
        this.alpha = alpha;
        this.translationX = translationX;
        this.translationY = translationY;
    }

    /** The view's current state (no change). */
    public com3_2(View view) {
        this(view.getAlpha(), view.getTranslationX(), view.getTranslationY());
    }
}
