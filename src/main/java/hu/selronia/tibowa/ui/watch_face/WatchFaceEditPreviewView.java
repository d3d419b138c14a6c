package hu.selronia.tibowa.ui.watch_face;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.LocaleFormats;

/** Shows a watch face's preview: the dial image set on it, for the model it was given. */
public class WatchFaceEditPreviewView extends AppCompatImageView {
    public WatchFaceModel model;
    public LocaleFormats formats;
    public int dialGravity;

    public WatchFaceEditPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setModel(WatchFaceModel model, LocaleFormats formats, int dialGravity) {
        this.model = model;
        this.formats = formats;
        this.dialGravity = dialGravity;
        invalidate();
    }
}
