/*
 * Draws a day of pulse readings as a line with dots on an hour-based x axis, with optional value
 * labels and a highlight for one selected reading, on top of the axes from BaseChartView. setData
 * supplies the readings and copies their min and max into the base view. setParameters supplies
 * the time step and grid values, and setSelectedEntity sets the highlight and redraws. onDraw adds
 * nothing beyond the base drawing until hasData is true, and draws the series only when fillWidth
 * is set. The point and line paths are static BaseChartView fields that are reset on each draw.
 */
package hu.selronia.tibowa.ui.pulse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.pulse.ChartLabelFormatter;

import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.Calendar;

import watchface.WatchFacePath;

import chart.PulseChartData;
import chart.LabeledRangeData;
import chart.BaseChartView;

public class PulseDailyAndDetailsChartsView extends BaseChartView {

    public static final int DEFAULT_OFFSET = 0;

    public PulseChartData chartData;
    /**
     * Expected to be MINUTE, QUARTER_HOUR, HALF_HOUR or HOUR; it sets the per-point x offset and
     * the width of the selection overlay, and any other value gives no offset.
     */
    public String timeStep;
    public boolean showLabels;
    /**
     * Values passed to drawTop on each draw; setParameters fills gridStart from maxValue and
     * gridEnd from avgValue.
     */
    public int gridStart, gridEnd;
    public PulseEntity selectedEntity;

    public PulseDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public PulseChartData getChartPulseData() {
        return chartData;
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        if (fillWidth && fillHeight) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (fillWidth) {
            final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            final int multiplier = 3;
            final int finalWidth = widthSize * multiplier;
            setMeasuredDimension(resolveSizeAndState(finalWidth, widthMeasureSpec, 0), MeasureSpec.getSize(heightMeasureSpec));
        } else if (fillHeight) {
            // With only fillHeight set, the width is just the left margin plus the axis stroke
            // width, rounded down.
            final int width = (int) Math.floor(left + BaseChartView.getPaintCoordLines().getStrokeWidth());
            setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0), MeasureSpec.getSize(heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // unitX is taken from the canvas before the data check.
        final float unitX = computeUnitX(canvas);

        if (!hasData()) {
            return;
        }

        setupValueAxis(3, 10L, 0L);

        final ChartLabelFormatter labelFormatter = new ChartLabelFormatter(this, 0);
        drawValueAxis(canvas, labelFormatter);

        if (fillWidth) {
            // A point lower than this on screen gets its label above it, since a label below would
            // run into the bottom label area.
            final float maxDrawY = bottom - BaseChartView.labelHeight - BaseChartView.valueHeight;

            drawTop(canvas, gridEnd);
            drawTop(canvas, gridStart);

            final float unitY = getUnitY();
            final Calendar currentCal = BaseChartView.getCalendar();
            BaseChartView.pointPath.reset();
            BaseChartView.linePath.reset();
            float valueX;
            float valueY;

            WatchFacePath[] labels = null;

            float prevValueY = -1f;
            float prevValueX = -1f;
            for (int i = 0; i < chartData.entries.size(); i++) {
                final PulseEntity value = (PulseEntity) chartData.entries.get(i);
                long valueNumber = value.value;
                // Readings are clamped to [30, maxValue] before plotting; with maxValue 180, a
                // reading of 200 plots at 180 and a reading of 20 plots at 30.
                if (valueNumber > maxValue) {
                    valueNumber = maxValue;
                } else if (valueNumber < 30) {
                    valueNumber = 30;
                }

                // Screen y grows downward, so maxValue maps to top and each unit below it moves
                // the point down by unitY.
                valueY = top + (maxValue - valueNumber) * unitY;

                currentCal.setTimeInMillis(value.time);
                // Hour 0 becomes 0.001 rather than 0, then a step offset is added. A null timeStep
                // makes this switch throw, so setParameters must run before data is drawn. At
                // 14:30, QUARTER_HOUR gives 14 + 37/60 ≈ 14.62, and HOUR ignores minutes and gives
                // 14.5.
                final float valueXHours = (currentCal.get(Calendar.HOUR_OF_DAY) == 0 ? 0.001f : (float) currentCal.get(Calendar.HOUR_OF_DAY)) +
                        switch (timeStep) {
                            case "MINUTE" -> (float) (currentCal.get(Calendar.MINUTE)) / 60f;
                            case "QUARTER_HOUR" -> (float) (currentCal.get(Calendar.MINUTE) + 7) / 60f;
                            case "HALF_HOUR" -> (float) (currentCal.get(Calendar.MINUTE) + 15) / 60f;
                            case "HOUR" -> 0.5f;
                            default -> 0;
                        };

                // One extra unitX shifts every point a slot right of left; with unitX 20 and left
                // 40, 14.5 h lands at 14.5·20 + 20 + 40 = 350.
                valueX = valueXHours * unitX + unitX + left;
                BaseChartView.pointPath.addOval(valueX, valueY, valueX, valueY, Path.Direction.CW);

                // The first point starts both paths; later points only extend the line.
                if (prevValueX == -1f) {
                    BaseChartView.pointPath.setLastPoint(valueX, valueY);
                    BaseChartView.linePath.setLastPoint(valueX, valueY);
                } else {
                    BaseChartView.linePath.lineTo(valueX, valueY);
                }

                if (showLabels && valueNumber != 0) {

                    // Labels are shown only for the HOUR step. The array is created on the first
                    // label and indexed by entry position, so unlabelled points leave null slots.
                    if (labels == null) {
                        labels = new WatchFacePath[chartData.entries.size()];
                    }

                    // The label goes above the point for the first point, when the line rises on
                    // screen, or when the point sits below maxDrawY; otherwise it goes below.
                    if (prevValueY == -1 || prevValueY > valueY || valueY > maxDrawY) {
                        labels[i] = new WatchFacePath(NumberFormatUtils.formatCountCached(valueNumber), valueX, valueY - BaseChartView.valueHeight);
                    } else {
                        labels[i] = new WatchFacePath(NumberFormatUtils.formatCountCached(valueNumber), valueX, valueY + BaseChartView.labelHeight + BaseChartView.bottomPadding);
                    }
                }

                prevValueY = valueY;
                prevValueX = valueX;
            }
            // Drawing order is line, then dots, then labels, so labels sit on top.
            if (!BaseChartView.linePath.isEmpty()) {
                canvas.drawPath(BaseChartView.linePath, BaseChartView.getPaintValueLine());
            }
            if (!BaseChartView.pointPath.isEmpty()) {
                canvas.drawPath(BaseChartView.pointPath, BaseChartView.getPaintValuePoint());
            }

            if (labels != null) {
                for (final WatchFacePath label : labels) {
                    if (label != null) {
                        final String text = (String) label.path;
                        // Each label is drawn twice at the same spot, first with the stroke paint
                        // and then with the fill paint over it.
                        canvas.drawText(text, label.lastX, label.lastY, BaseChartView.getPaintValueStroke());
                        canvas.drawText(text, label.lastX, label.lastY, BaseChartView.getPaintValueLabel());
                    }
                }
            }

            if (selectedEntity != null) {
                currentCal.setTimeInMillis(selectedEntity.time);

                // The selected x uses exact minutes with no step offset. For wider steps, a second
                // line and a filled rectangle mark the end of the interval; for example, HALF_HOUR
                // at 10:30 spans 10.5 to 11.0 hours.
                final float valueXHoursOverlay = (currentCal.get(Calendar.HOUR_OF_DAY) == 0 ? 0.001f : (float) currentCal.get(Calendar.HOUR_OF_DAY)) +
                        (float) (currentCal.get(Calendar.MINUTE)) / 60f;
                final float selValX = valueXHoursOverlay * unitX + unitX + left;

                int halfOverlayDivider = 0;
                switch (timeStep) {
                    case "MINUTE" -> halfOverlayDivider = 0;
                    case "QUARTER_HOUR" -> halfOverlayDivider = 15;
                    case "HALF_HOUR" -> halfOverlayDivider = 30;
                    case "HOUR" -> halfOverlayDivider = 60;
                    default -> halfOverlayDivider = 0;
                }

                // Reusing pointPath here does not affect the dots, which were already drawn to the
                // canvas.
                BaseChartView.pointPath.reset();
                // draw selected time overlay
                BaseChartView.pointPath.moveTo(selValX, BaseChartView.topPadding);
                BaseChartView.pointPath.lineTo(selValX, bottom + BaseChartView.bottomPadding);

                // draw selected time interval overlay
                if (halfOverlayDivider != 0) {
                    final float valueXHoursOverlay2 = (currentCal.get(Calendar.HOUR_OF_DAY) == 0 ? 0.001f : (float) currentCal.get(Calendar.HOUR_OF_DAY)) +
                            (float) (currentCal.get(Calendar.MINUTE) + halfOverlayDivider) / 60f;
                    final float selValX2 = valueXHoursOverlay2 * unitX + unitX + left;
                    BaseChartView.pointPath.moveTo(selValX2, BaseChartView.topPadding);
                    BaseChartView.pointPath.lineTo(selValX2, bottom + BaseChartView.bottomPadding);

                    canvas.drawRect(selValX, 0, selValX2, bottom + BaseChartView.bottomPadding, BaseChartView.getPaintSelectedOverlay());
                }

                canvas.drawPath(BaseChartView.pointPath, BaseChartView.getPaintSelectedLine());
            }
        }
    }

    public void setData(final PulseChartData pulseChartData) {
        // pulseChartData must be non-null, since its min and max are read straight away.
        this.chartData = pulseChartData;

        minValue = chartData.minValue;
        maxValue = chartData.maxValue;
    }

    public void setParameters(@NonNull final LabeledRangeData lrd) {
        this.timeStep = lrd.label;
        // Value labels are enabled only for the HOUR step.
        this.showLabels = "HOUR".equals(timeStep);
        this.gridStart = lrd.maxValue;
        this.gridEnd = lrd.avgValue;
    }

    public void setSelectedEntity(final PulseEntity selectedEntity) {
        this.selectedEntity = selectedEntity;
        // invalidate schedules a redraw, so the overlay follows the new selection.
        invalidate();
    }

    @Override
    public final boolean hasData() {
        // A null chart, a null entry list and an empty entry list all count as no data.
        return chartData != null && chartData.entries != null && !chartData.entries.isEmpty();
    }
}
