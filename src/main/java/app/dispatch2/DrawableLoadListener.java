/*
 * Icon drawable-load callback that forwards the loaded drawable to a static l5_2.a overload,
 * together with the owner and the left, top, width and height captured at construction.
 */
package app.dispatch2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import com.inmobi.media.l5_2;

public final class DrawableLoadListener implements Icon.OnDrawableLoadedListener {
    public final l5_2 owner;
    public final int left;
    public final int top;
    public final int width;
    public final int height;

    public DrawableLoadListener(l5_2 owner, int left, int top, int width, int height) {
        this.owner = owner;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    @Override // android.graphics.drawable.Icon.OnDrawableLoadedListener
    public final void onDrawableLoaded(Drawable drawable) {
        int width = this.width;
        int height = this.height;
        // The drawable is passed last here and second in DrawableRunnable, so the two classes
        // resolve to different overloads of a.
        l5_2.a(owner, left, top, width, height, drawable);
    }
}
