/*
 * Binds an image request to an ImageView. It keeps the active request in the view's tag and hands
 * each loaded resource to the view as a Bitmap or a Drawable, depending on the mode set at
 * construction. It also starts and stops animated resources along with the lifecycle callbacks.
 * Sizing goes through an ActivitySummary tracker: getSize answers at once when the view already
 * has usable dimensions, and otherwise it queues the callback and registers a pre-draw listener
 * built from the tracker. clearState removes that listener and drops the queued callbacks.
 */
package image.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.com6_2;

import java.util.ArrayList;

import request.ImageRequest;
import request.SizeCallback;

import app.callbacks2.MultiHandler;

public final class ImageViewTarget implements RequestTarget {
    /**
     * Set only when the current resource is Animatable, so that onStart, onStop and clearState can
     * control it; null otherwise.
     */
    public Animatable animatable;
    /**
     * A value of 0 means resources arrive as Bitmaps and go through setImageBitmap; any other
     * value means Drawables.
     */
    public final int size;
    public final ImageView view;
    public final ActivitySummary sizeTracker;

    public ImageViewTarget(ImageView imageView, int i) {
        this.size = i;
        this.view = imageView;
        this.sizeTracker = new ActivitySummary(imageView);
    }

    @Override
    public final void getSize(SizeCallback sizeCallback) {
        ActivitySummary activitySummary = this.sizeTracker;
        ArrayList arrayList = activitySummary.callbacks;
        View view = activitySummary.view;
        int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Width comes from getTargetDimension, given the current width, the layout width (0 when
        // there are no params) and the horizontal padding sum; padding of 8 and 8 passes 16.
        int width = activitySummary.getTargetDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft);
        int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
        int height = activitySummary.getTargetDimension(view.getHeight(), layoutParams2 != null ? layoutParams2.height : 0, paddingTop);
        // A dimension counts as known if it is positive or Integer.MIN_VALUE. For example, width
        // 120 with height 0 fails this test, so the callback is queued instead.
        if ((width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE)) {
            sizeCallback.onSizeReady(width, height);
            return;
        }
        // The contains check keeps duplicates out of the queue when getSize is called again with
        // the same callback before sizing completes.
        if (!arrayList.contains(sizeCallback)) {
            arrayList.add(sizeCallback);
        }
        // size not known yet: ask again once the view is about to be drawn
        if (activitySummary.layoutListener == null) {
            // Assigning inside the call records the listener, so later getSize calls skip
            // re-registration and clearState can remove this exact instance.
            view.getViewTreeObserver().addOnPreDrawListener(activitySummary.layoutListener = new com6_2(activitySummary));
        }
    }

    @Override
    public final void clearState(Drawable drawable) {
        ActivitySummary activitySummary = this.sizeTracker;
        ViewTreeObserver viewTreeObserver = activitySummary.view.getViewTreeObserver();
        // Removing a listener from a dead ViewTreeObserver throws IllegalStateException, hence the
        // isAlive check. layoutListener is cleared either way, so the next getSize registers
        // afresh.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(activitySummary.layoutListener);
        }
        activitySummary.layoutListener = null;
        activitySummary.callbacks.clear();
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
        // Passing null through setResourceInternal clears the image with the setter that matches
        // the mode, before the given placeholder drawable is shown.
        setResourceInternal(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Unlike clearState, this leaves the size tracker and the queued callbacks in place, and
        // it drops the animatable without stopping it.
        setResourceInternal(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
        setResourceInternal(null);
        this.animatable = null;
        this.view.setImageDrawable(drawable);
    }

    @Override
    public final void onStart() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.start();
        }
    }

    @Override
    public final void onStop() {
        Animatable animatable = this.animatable;
        if (animatable != null) {
            animatable.stop();
        }
    }

    @Override
    public final ImageRequest getRequest() {
        // getRequest and setRequest use the same tag key, so the request is stored on the view
        // itself.
        Object tag = this.view.getTag(2131362650);
        if (tag == null) {
            return null;
        }
        if (tag instanceof ImageRequest) {
            return (ImageRequest) tag;
        }
        // A tag of any other type under this key is reported through failIllegalArgument; if that
        // call returns, null is returned.
        MultiHandler.failIllegalArgument("You must not call setTag() on a view Glide is targeting");
        return null;
    }

    @Override
    public final void removeSizeCallback(SizeCallback sizeCallback) {
        this.sizeTracker.callbacks.remove(sizeCallback);
    }

    @Override
    public final void setRequest(ImageRequest imageRequest) {
        this.view.setTag(2131362650, imageRequest);
    }

    @Override
    public final void setResource(Object obj) {
        setResourceInternal(obj);
        // Animated resources start as soon as they are set. Any other resource clears the field,
        // so onStart cannot restart a previous animation.
        if (obj instanceof Animatable) {
            Animatable animatable = (Animatable) obj;
            this.animatable = animatable;
            animatable.start();
        } else {
            this.animatable = null;
        }
    }

    public final void setResourceInternal(Object obj) {
        Bitmap bitmap;
        Drawable drawable;
        // With mode 0, a Drawable arriving here fails the Bitmap cast with ClassCastException;
        // null passes either cast.
        switch (this.size) {
            case 0:
                bitmap = (Bitmap) obj;
                this.view.setImageBitmap(bitmap);
                return;
            default:
                drawable = (Drawable) obj;
                this.view.setImageDrawable(drawable);
                return;
        }
    }

    @Override
    public final String toString() {
        return "Target for: " + this.view;
    }
}
