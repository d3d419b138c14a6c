package hu.selronia.tibowa.ui.blood_pressure;

import chart.BaseChartView;
import chart.BloodPressureChartData;
import app.pulse.ChartEntryLookup;
import app.pulse.ChartLabelFormatter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.common.collect.ImmutableMap;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.BloodPressureEntity;
import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.Calendar;
import java.util.HashMap;

/**
 * One month of blood pressure, systolic and diastolic as two lines. "COMPACT" (and any other
 * mode) is one chart across the month; "CALENDAR" is a grid with one row per week: the week's
 * average on the left, the days' points in the row and the day numbers with their values below.
 */
public class BloodPressureMonthlyChartsView extends BaseChartView {

    public static final int DEFAULT_OFFSET = 0;

    public MonthlyPeriodModel period;
    public String chartMode;
    /** The days' averages keyed by the day's Calendar millis (a boxed Long). */
    public HashMap measurementsByDay;
    /** The weeks' averages and first days keyed by WEEK_OF_YEAR. */
    public SparseArray weekAverages;
    public SparseLongArray weekStartMillis;

    public float padding;
    public float labelOffset;
    public Drawable iconDrawable;

    public BloodPressureMonthlyChartsView(@NonNull final Context context,
                                          @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private static int value(BloodPressureEntity entity, boolean systolic) {
        return systolic ? entity.valueSystolic : entity.valueDiastolic;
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
            case "COMPACT":
            default: {
                if (!hasData()) {
                    break;
                }
                setupValueAxis(4, 10L, 0L);
                drawValueAxis(canvas, new ChartLabelFormatter(this, 10));
                float xStep = drawDayAxis(canvas, period.timeStart, new ChartEntryLookup(this, 5));
                float yStep = getUnitY();
                for (int series = 0; series < 2; series++) {
                    pointPath.reset();
                    linePath.reset();
                    cal.setTimeInMillis(period.timeStart);
                    int i = 0;
                    float lastX = -1;
                    while (cal.getTimeInMillis() <= period.timeEnd) {
                        BloodPressureEntity r = (BloodPressureEntity) measurementsByDay.get(cal.getTimeInMillis());
                        i++;
                        if (r != null) {
                            float x = left + xStep * i;
                            float y = top + yStep * (maxValue - value(r, series == 0));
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
                    canvas.drawPath(linePath, getPaintValueLine());
                    canvas.drawPath(pointPath, getPaintValuePoint());
                }
                break;
            }
            case "CALENDAR": {
                int numWeeks = period.weekCounter + 1;
                float rowHeight = (bottom - top) / numWeeks;
                float plotHeight = rowHeight - padding - padding - bottomGap;
                long range = maxValue - minValue;
                float unitY = plotHeight / (range == 0 ? 1 : range);
                float unitX = drawWeekAxis(canvas, null);
                getPaintValueLabel().setTextAlign(Paint.Align.RIGHT);
                getPaintTickLabel().setTextAlign(Paint.Align.RIGHT);
                // the top row holds the period's last week
                weekCal.setTimeInMillis(period.timeEnd);
                SparseIntArray weekRow = new SparseIntArray(numWeeks);
                int firstDay = cal.getFirstDayOfWeek();
                ImmutableMap<Integer, Integer> columns = getDayOfWeekAndColumn();
                for (int row = 0; row < numWeeks; row++) {
                    float rowBottom = top + (row + 1) * rowHeight;
                    int weekNo = weekCal.get(Calendar.WEEK_OF_YEAR);
                    if (hasData()) {
                        canvas.drawRect(left, rowBottom - padding, right, rowBottom, getPaintCalendarOverlay());
                        canvas.drawLine(left - tickOffset, rowBottom, right, rowBottom, getPaintCoordLines());
                        canvas.drawLine(left - tickOffset, rowBottom - padding, right, rowBottom - padding, getPaintCoordLines());
                        weekRow.put(weekNo, row);
                        BloodPressureEntity week = (BloodPressureEntity) weekAverages.get(weekNo);
                        if (week != null) {
                            canvas.drawText(label(week), left - tickOffset, rowBottom - padding - labelOffset, getPaintValueLabel());
                            iconDrawable.setBounds((int) (left - iconSize) / 2,
                                    (int) (rowBottom - padding - padding - labelOffset - iconSize),
                                    (int) ((left - iconSize) / 2f + iconSize),
                                    (int) (rowBottom - padding - padding - labelOffset));
                            iconDrawable.draw(canvas);
                            long weekStart = weekStartMillis.get(weekNo);
                            if (weekStart != 0) {
                                for (int series = 0; series < 2; series++) {
                                    cal.setTimeInMillis(weekStart);
                                    cal.set(Calendar.DAY_OF_WEEK, firstDay);
                                    pointPath.reset();
                                    float lastX = -1;
                                    float lastY = -1;
                                    for (int d = 0; d < 7; d++) {
                                        BloodPressureEntity r = (BloodPressureEntity) measurementsByDay.get(cal.getTimeInMillis());
                                        if (r != null) {
                                            float y = rowBottom - rowHeight + pointOffset + (maxValue - value(r, series == 0)) * unitY;
                                            float x = left + (columns.get(cal.get(Calendar.DAY_OF_WEEK)) + 1) * unitX;
                                            pointPath.addOval(x, y, x, y, Path.Direction.CW);
                                            if (lastX != -1) {
                                                canvas.drawLine(lastX, lastY, x, y, getPaintValueLine());
                                            }
                                            lastX = x;
                                            lastY = y;
                                        }
                                        cal.add(Calendar.DATE, 1);
                                    }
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
                        BloodPressureEntity r = (BloodPressureEntity) measurementsByDay.get(cal.getTimeInMillis());
                        float rowBottom = top + (weekRow.get(cal.get(Calendar.WEEK_OF_YEAR)) + 1) * rowHeight;
                        float x = left + (columns.get(cal.get(Calendar.DAY_OF_WEEK)) + 1) * unitX;
                        // days outside the month are drawn faded
                        boolean inMonth = (cal.get(Calendar.MONTH) + 1) == period.month;
                        setValueLabelAlpha(inMonth);
                        setTickLabelAlpha(inMonth);
                        if (r != null) {
                            canvas.drawText(label(r), x, rowBottom - padding - labelOffset, getPaintValueLabel());
                        }
                        canvas.drawText(NumberFormatUtils.formatCountCached(cal.get(Calendar.DATE)), x, rowBottom - labelOffset, getPaintTickLabel());
                        cal.add(Calendar.DATE, 1);
                    }
                }
                break;
            }
        }
    }

    private static String label(BloodPressureEntity entity) {
        return NumberFormatUtils.formatCountCached(entity.valueSystolic) + "/" + NumberFormatUtils.formatCountCached(entity.valueDiastolic);
    }

    public void setData(BloodPressureChartData data) {
        this.period = (MonthlyPeriodModel) data.holder;
        this.measurementsByDay = data.periodModel;
        this.weekAverages = data.pressureMap;
        this.weekStartMillis = data.timestamps;
        this.minValue = data.minValue;
        this.maxValue = data.maxValue;
    }

    @Override
    public final void initResources() {
        super.initResources();
        iconDrawable = AppCompatResources.getDrawable(getContext(), R.drawable.ic_blood_pressure_week).mutate();
        iconDrawable.setTint(iconTint);
        padding = textSize + tickOffset + tickOffset;
        labelOffset = tickOffset;
        this.left = defaultLeft;
    }

    @Override
    public final boolean hasData() {
        return period != null && measurementsByDay != null && !measurementsByDay.isEmpty();
    }
}
