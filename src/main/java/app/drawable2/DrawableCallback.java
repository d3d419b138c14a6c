/*
 * Declares one callback that receives a Drawable whenever it changes.
 */
package app.drawable2;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableChanged(Drawable drawable);
}
