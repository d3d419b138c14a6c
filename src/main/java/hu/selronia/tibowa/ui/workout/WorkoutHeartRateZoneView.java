package hu.selronia.tibowa.ui.workout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;

import hu.selronia.tibowa.uimanager.UiHelper;

/**
 * The share of a workout's heart rate samples in each of the six bands (up to 50, 60, 70, 80,
 * 90 % of the reference and above), in percent: one bar a band, from the lowest at the top,
 * each labelled with its share.
 */
public class WorkoutHeartRateZoneView extends View {

    public static final int ZONES = 6;

    /** Band index (0 to 5) to its share in percent. */
    public final SparseIntArray zoneCounts = new SparseIntArray(ZONES);

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;

    public WorkoutHeartRateZoneView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        gap = UiHelper.dpToPx(4f, context);
        textPaint.setTextSize(UiHelper.dpToPx(11f, context));
        textPaint.setColor(Color.DKGRAY);
    }

    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        float labelWidth = textPaint.measureText("100 %") + gap;
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ZONES;
        float barLeft = getPaddingLeft();
        float barSpan = getWidth() - getPaddingRight() - barLeft - labelWidth;
        for (int zone = 0; zone < ZONES; zone++) {
            int share = zoneCounts.get(zone);
            float top = getPaddingTop() + zone * rowHeight;
            // Green for the lowest band through to red for the highest.
            barPaint.setColor(Color.HSVToColor(new float[]{120f - zone * 24f, 0.8f, 0.85f}));
            float barRight = barLeft + barSpan * Math.max(0, Math.min(100, share)) / 100f;
            canvas.drawRect(barLeft, top + gap / 2f, barRight, top + rowHeight - gap / 2f, barPaint);
            canvas.drawText(share + " %", barRight + gap, top + rowHeight / 2f + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
