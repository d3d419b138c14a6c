/*
 * Runnable that captures an owner, a drawable and four int bounds and, when run, passes them all
 * to a static l5_2.a overload that takes the drawable second.
 */
package app.dispatch2;

import android.graphics.drawable.Drawable;

import com.inmobi.media.l5_2;

public final class DrawableRunnable implements Runnable {
    public final l5_2 owner;
    public final Drawable drawable;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public DrawableRunnable(l5_2 owner, Drawable drawable, int left, int top, int width, int height) {
        this.owner = owner;
        this.drawable = drawable;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int width = this.width;
        int height = this.height;
        // All four bounds are ints, so swapping width and height would still compile.
        l5_2.a(owner, drawable, left, top, width, height);
    }
}
