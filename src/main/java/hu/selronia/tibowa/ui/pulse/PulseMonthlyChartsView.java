package hu.selronia.tibowa.ui.pulse;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.pulse.ChartEntryLookup;
import app.pulse.ChartLabelFormatter;

import com.google.common.collect.ImmutableMap;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.PulseEntity;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.Calendar;
import java.util.HashMap;

import chart.BaseChartView;
import chart.PulseChartData;

/**
 * One month of daily pulse values, drawn like the other monthly charts: "CALENDAR" is one row per
 * week with a small line over the weekdays and the week's value at the left; "COMPACT" (and any
 * other mode) is one line over the days of the month. The day map's keys are the days' start
 * millis, as the monthly page load stores them.
 */
public class PulseMonthlyChartsView extends BaseChartView {

    public static final int DEFAULT_OFFSET = 0;

    public MonthlyPeriodModel period;
    public String chartMode;
    public HashMap recordsByDay;
    /** Keyed by WEEK_OF_YEAR; a missing week reads as 0, which means no value. */
    public SparseLongArray weekValues;
    public SparseLongArray weekStartMillis;

    public float padding;
    public float labelOffset;
    public Drawable iconDrawable;

    public PulseMonthlyChartsView(@NonNull final Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public final void onDraw(@NonNull final Canvas canvas) {
        super.onDraw(canvas);
        if (period == null) {
            return;
        }
        Calendar cal = getCalendar();
        Calendar weekCal = getCalendarWeek();

        switch (chartMode) {
            case "CALENDAR": {
                int numWeeks = period.weekCounter + 1;
                float rowHeight = (bottom - top) / numWeeks;
                float chartHeight = rowHeight - padding - padding - BaseChartView.bottomGap;
                long span = maxValue - minValue;
                // Keeps the per-week scale finite when every value is the same.
                float unitY = chartHeight / (span == 0 ? 1 : span);
                float unitX = drawWeekAxis(canvas, null);
                getPaintValueLabel().setTextAlign(Paint.Align.RIGHT);
                getPaintTickLabel().setTextAlign(Paint.Align.RIGHT);

                // Rows run from the period's last week at the top back to its first.
                weekCal.setTimeInMillis(period.timeEnd);
                SparseIntArray weekRow = new SparseIntArray(numWeeks);
                int startDay = cal.getFirstDayOfWeek();
                ImmutableMap<Integer, Integer> columns = getDayOfWeekAndColumn();
                for (int r = 0; r < numWeeks; r++) {
                    float rowBottom = top + (r + 1) * rowHeight;
                    int weekNo = weekCal.get(Calendar.WEEK_OF_YEAR);
                    if (hasData()) {
                        canvas.drawRect(left, rowBottom - padding, right, rowBottom, getPaintCalendarOverlay());
                        canvas.drawLine(left - tickOffset, rowBottom, right, rowBottom, getPaintCoordLines());
                        canvas.drawLine(left - tickOffset, rowBottom - padding, right, rowBottom - padding, getPaintCoordLines());
                        weekRow.put(weekNo, r);
                        long weekValue = weekValues.get(weekNo);
                        if (weekValue != 0) {
                            canvas.drawText(NumberFormatUtils.formatCountCached(weekValue), left - tickOffset, rowBottom - padding - labelOffset, getPaintValueLabel());
                            iconDrawable.setBounds((int) (left - iconSize) / 2,
                                    (int) (rowBottom - padding - padding - labelOffset - iconSize),
                                    (int) ((left - iconSize) / 2.f + iconSize),
                                    (int) (rowBottom - padding - padding - labelOffset));
                            iconDrawable.draw(canvas);
                            long weekStart = weekStartMillis.get(weekNo);
                            if (weekStart != 0) {
                                cal.setTimeInMillis(weekStart);
                                cal.set(Calendar.DAY_OF_WEEK, startDay);
                                pointPath.reset();
                                float lastX = -1;
                                float lastY = -1;
                                for (int d = 0; d < 7; d++) {
                                    PulseEntity entry = (PulseEntity) recordsByDay.get(cal.getTimeInMillis());
                                    if (entry != null) {
                                        float y = rowBottom - rowHeight + pointOffset + (maxValue - entry.value) * unitY;
                                        float x = left + (columns.get(cal.get(Calendar.DAY_OF_WEEK)) + 1) * unitX;
                                        pointPath.addOval(x, y, x, y, Path.Direction.CW);
                                        if (lastX == -1) {
                                            pointPath.setLastPoint(x, y);
                                        } else {
                                            canvas.drawLine(lastX, lastY, x, y, getPaintValueLine());
                                        }
                                        lastX = x;
                                        lastY = y;
                                    }
                                    cal.add(Calendar.DATE, 1);
                                }
                                if (!pointPath.isEmpty()) {
                                    canvas.drawPath(pointPath, getPaintValuePoint());
                                }
                            }
                        }
                    }
                    canvas.drawText(NumberFormatUtils.formatCountCached(weekNo), left - tickOffset, rowBottom - labelOffset, getPaintTickLabel());
                    weekCal.add(Calendar.WEEK_OF_YEAR, -1);
                }

                if (hasData()) {
                    getPaintValueLabel().setTextAlign(Paint.Align.CENTER);
                    getPaintTickLabel().setTextAlign(Paint.Align.CENTER);
                    cal.setTimeInMillis(period.timeStart);
                    while (cal.getTimeInMillis() <= period.timeEnd) {
                        PulseEntity entry = (PulseEntity) recordsByDay.get(cal.getTimeInMillis());
                        float rowBottom = top + (weekRow.get(cal.get(Calendar.WEEK_OF_YEAR)) + 1) * rowHeight;
                        float x = left + (columns.get(cal.get(Calendar.DAY_OF_WEEK)) + 1) * unitX;
                        // Days outside the shown month are drawn faded.
                        boolean inMonth = cal.get(Calendar.MONTH) + 1 == period.month;
                        setValueLabelAlpha(inMonth);
                        setTickLabelAlpha(inMonth);
                        if (entry != null) {
                            canvas.drawText(NumberFormatUtils.formatCountCached(entry.value), x, rowBottom - padding - labelOffset, getPaintValueLabel());
                        }
                        canvas.drawText(NumberFormatUtils.formatCountCached(cal.get(Calendar.DATE)), x, rowBottom - labelOffset, getPaintTickLabel());
                        cal.add(Calendar.DATE, 1);
                    }
                }
                break;
            }
            case "COMPACT":
            default: {
                if (!hasData()) {
                    break;
                }
                setupValueAxis(3, 10L, 0L);
                drawValueAxis(canvas, new ChartLabelFormatter(this, 1));
                float unitX = drawDayAxis(canvas, period.timeStart, new ChartEntryLookup(this, 0));
                float unitY = getUnitY();
                cal.setTimeInMillis(period.timeStart);
                int i = 0;
                float lastX = -1;
                while (cal.getTimeInMillis() <= period.timeEnd) {
                    PulseEntity entry = (PulseEntity) recordsByDay.get(cal.getTimeInMillis());
                    i++;
                    if (entry != null) {
                        float x = left + unitX * i;
                        long value = entry.value > maxValue ? maxValue : entry.value;
                        float y = top + unitY * (maxValue - value);
                        pointPath.addOval(x, y, x, y, Path.Direction.CW);
                        if (lastX == -1) {
                            linePath.setLastPoint(x, y);
                            pointPath.setLastPoint(x, y);
                        } else {
                            linePath.lineTo(x, y);
                        }
                        lastX = x;
                    }
                    cal.add(Calendar.DATE, 1);
                }
                if (!linePath.isEmpty()) {
                    canvas.drawPath(linePath, getPaintValueLine());
                }
                if (!pointPath.isEmpty()) {
                    canvas.drawPath(pointPath, getPaintValuePoint());
                }
                break;
            }
        }
    }

    public void setData(PulseChartData data) {
        this.period = (MonthlyPeriodModel) data.holder;
        this.recordsByDay = data.periodModel;
        this.weekStartMillis = data.timestamps;
        this.weekValues = data.dailyTotals;
        this.minValue = data.minValue;
        this.maxValue = data.maxValue;
    }

    @Override
    public final void initResources() {
        super.initResources();
        iconDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_heart_rate).mutate();
        iconDrawable.setTint(iconTint);
        padding = textSize + tickOffset + tickOffset;
        labelOffset = tickOffset;
        this.left = defaultLeft;
    }

    @Override
    public final boolean hasData() {
        return period != null && recordsByDay != null && !recordsByDay.isEmpty();
    }
}
