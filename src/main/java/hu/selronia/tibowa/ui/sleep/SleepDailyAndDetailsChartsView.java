package hu.selronia.tibowa.ui.sleep;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import chart.BaseChartView;
import chart.PlaceholderData;
import chart.SleepChartData;

import hu.selronia.tibowa.db.SleepStage;
import hu.selronia.tibowa.db.SleepValueEntity;

/**
 * One night's sleep phases over time: each phase a bar from its start for its duration, the deeper
 * the stage the taller the bar (awake lowest). The details copy (fillWidth) is three widths wide
 * inside its scroll view and marks the selected phase.
 */
public class SleepDailyAndDetailsChartsView extends BaseChartView {
    public SleepChartData chartData;
    public SleepValueEntity selectedEntity;

    public SleepDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (fillWidth && !fillHeight) {
            final int finalWidth = MeasureSpec.getSize(widthMeasureSpec) * 3;
            setMeasuredDimension(resolveSizeAndState(finalWidth, widthMeasureSpec, 0), MeasureSpec.getSize(heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        if (!hasData()) {
            return;
        }
        long start = Long.MAX_VALUE;
        long end = Long.MIN_VALUE;
        for (final Object entry : chartData.entries) {
            final SleepValueEntity value = (SleepValueEntity) entry;
            start = Math.min(start, value.time);
            end = Math.max(end, value.time + value.duration);
        }
        if (end <= start) {
            return;
        }
        final float unitX = (right - left) / (end - start);
        for (final Object entry : chartData.entries) {
            final SleepValueEntity value = (SleepValueEntity) entry;
            final float x1 = left + (value.time - start) * unitX;
            final float x2 = left + (value.time + value.duration - start) * unitX;
            final float y = bottom - (bottom - top) * level(value.value) / 4f;
            canvas.drawRect(x1, y, x2, bottom, BaseChartView.getPaintValuePoint());
            if (value == selectedEntity) {
                canvas.drawRect(x1, top, x2, bottom, BaseChartView.getPaintSelectedOverlay());
            }
        }
    }

    /** The bar height in quarters: awake 1, REM 2, light 3, deep 4. */
    private static int level(final String stage) {
        if (SleepStage.DEEP.name().equals(stage)) {
            return 4;
        }
        if (SleepStage.LIGHT.name().equals(stage)) {
            return 3;
        }
        if (SleepStage.REM.name().equals(stage)) {
            return 2;
        }
        return 1;
    }

    public void setData(final SleepChartData sleepChartData) {
        this.chartData = sleepChartData;
    }

    /** The sleep chart takes no settings: PlaceholderData carries none. */
    public void setParameter(final PlaceholderData parameter) {
    }

    public void setSelectedEntity(final SleepValueEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
        invalidate();
    }

    /** Whether the chart is wider than its viewport, so the list scrolls it to the selected phase. */
    public final boolean isInteractive() {
        return isScrollable();
    }

    @Override
    public final boolean hasData() {
        return chartData != null && chartData.entries != null && !chartData.entries.isEmpty();
    }
}
