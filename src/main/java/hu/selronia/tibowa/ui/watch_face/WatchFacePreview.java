/*
 * Pairs a watch face model with the drawable used as its preview; both fields are final and set
 * once.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.graphics.drawable.Drawable;

import hu.selronia.tibowa.model.WatchFaceModel;

public final class WatchFacePreview {
    public final WatchFaceModel model;
    public final Drawable preview;

    public WatchFacePreview(WatchFaceModel model, Drawable preview) {
        this.model = model;
        this.preview = preview;
    }
}
