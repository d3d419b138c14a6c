package hu.selronia.tibowa.ui.watch_face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;

import hu.selronia.tibowa.model.WatchFaceModel;
import hu.selronia.tibowa.uimanager.LocaleFormats;

/** Shows a watch face's preview: the dial image set on it, for the model it was given. */
public class WatchFaceEditPreviewView extends AppCompatImageView {
    public WatchFaceModel model;
    public LocaleFormats formats;
    public int dialGravity;
    /** Read by the layer-order comparator (IntExtractor); nothing sets it. */
    public static int sharedState;
    /** The editor's selection and its single-selection flag, handed over by the edit page. */
    public MutableLiveData selection;
    public MutableLiveData singleSelection;
    /** Set by the edit page; presses on the preview go through it. */
    public GestureDetectorCompat gestureDetector;
    /** Each element shown to where it was laid out (DialPreviewState.area); none until laid out. */
    public final LinkedHashMap elementBounds = new LinkedHashMap();

    public WatchFaceEditPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setModel(WatchFaceModel model, LocaleFormats formats, int dialGravity) {
        this.model = model;
        this.formats = formats;
        this.dialGravity = dialGravity;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** The edit page's two bounds toggles: the view's own bounds and each laid-out element's area are outlined. */
    public boolean selectionBoundaries;
    public boolean objectBoundaries;
    private final Paint boundsPaint = new Paint();

    public final void setSelectionBoundaries(boolean shown) {
        selectionBoundaries = shown;
        invalidate();
    }

    public final void setObjectBoundaries(boolean shown) {
        objectBoundaries = shown;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!selectionBoundaries && !objectBoundaries) {
            return;
        }
        boundsPaint.setStyle(Paint.Style.STROKE);
        boundsPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        if (selectionBoundaries) {
            boundsPaint.setColor(Color.BLUE);
            canvas.drawRect(0f, 0f, getWidth(), getHeight(), boundsPaint);
        }
        if (objectBoundaries) {
            boundsPaint.setColor(Color.RED);
            for (Object state : elementBounds.values()) {
                RectF area = ((DialPreviewState) state).area;
                if (area != null) {
                    canvas.drawRect(area, boundsPaint);
                }
            }
        }
    }
}
