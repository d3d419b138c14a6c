package chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import hu.selronia.tibowa.model.MonthlyPeriodModel;
import hu.selronia.tibowa.uimanager.CodeMessage;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.function.LongFunction;

/**
 * The blood pressure, blood oxygen and workout charts: one or two values (systolic and diastolic)
 * a reading, drawn as lines over the hours of a day, the days of a week, the days of a month or the
 * months of a year. A day chart takes its readings as a list (x from the reading's time); the
 * others as a map keyed by the column: DAY_OF_WEEK, the day's millis, or the month index.
 * A monthly chart in "CALENDAR" mode writes each day's value in a grid of weeks instead.
 */
public abstract class PeriodChartsView extends BaseChartView {

    public static final int AXIS_DAY = 0;
    public static final int AXIS_WEEK = 1;
    public static final int AXIS_MONTH = 2;
    public static final int AXIS_YEAR = 3;

    public final int axis;
    public String chartMode = "COMPACT";
    /** The reading marked in a day chart (the details list's selection), or null. */
    public Object selected;
    /** The minutes a day chart's readings were averaged over: each stands at its interval's middle. */
    public int bucketMinutes;

    protected PeriodChartsView(Context context, AttributeSet attrs, int axis) {
        super(context, attrs);
        this.axis = axis;
    }

    /** A List of readings for the day axis, a Map keyed by column for the others; may be null. */
    protected abstract Object readings();

    /** Value number series (0, or 1 for the second line) of a reading. */
    protected abstract long valueOf(Object reading, int series);

    /** The value axis labels (the callers' label functions). */
    protected abstract IntFunction valueLabels();

    protected int seriesCount() {
        return 1;
    }

    /** The time of a reading (day axis only). */
    protected long timeOf(Object reading) {
        return 0L;
    }

    /** Whether a column key holds a reading: an IntFunction (week, year) or LongFunction (month). */
    protected Object columnLookup() {
        return null;
    }

    /** The month shown by a monthly chart. */
    protected MonthlyPeriodModel period() {
        return null;
    }

    protected String formatValue(long value) {
        return NumberFormatUtils.formatCountCached(value);
    }

    protected void setupAxis() {
        setupValueAxis(3, 10L, 0L);
    }

    @Override
    public boolean hasData() {
        Object readings = readings();
        if (readings instanceof List) {
            return !((List) readings).isEmpty();
        }
        return readings instanceof Map && !((Map) readings).isEmpty() && (axis != AXIS_MONTH || period() != null);
    }

    public void setSelectedEntity(Object reading) {
        selected = reading;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (axis == AXIS_MONTH && "CALENDAR".equals(chartMode)) {
            drawCalendar(canvas);
            return;
        }
        // Without readings every column label is faded.
        boolean empty = readings() == null;
        float unitX;
        switch (axis) {
            case AXIS_DAY:
                unitX = computeUnitX(canvas);
                break;
            case AXIS_WEEK:
                unitX = drawWeekAxis(canvas, empty ? key -> Boolean.FALSE : (IntFunction) columnLookup());
                break;
            case AXIS_YEAR:
                unitX = drawYearAxis(canvas, empty ? key -> Boolean.FALSE : (IntFunction) columnLookup());
                break;
            default:
                if (period() == null) {
                    return;
                }
                unitX = drawDayAxis(canvas, period().timeStart, empty ? key -> Boolean.FALSE : (LongFunction) columnLookup());
                break;
        }
        if (!hasData()) {
            return;
        }
        setupAxis();
        drawValueAxis(canvas, valueLabels());
        List<Object[]> columns = columns(unitX);
        for (int series = 0; series < seriesCount(); series++) {
            drawSeries(canvas, columns, series);
        }
        if (selected != null && axis == AXIS_DAY) {
            float x = (hourOf(getCalendar(), timeOf(selected)) + bucketMinutes / 120f + 1f) * unitX + left;
            canvas.drawLine(x, topPadding, x, bottom + bottomPadding, getPaintSelectedLine());
        }
    }

    /** Each column's x and the key of its reading (the list index for the day axis), in order. */
    private List<Object[]> columns(float unitX) {
        List<Object[]> columns = new ArrayList<>();
        switch (axis) {
            case AXIS_DAY: {
                List readings = (List) readings();
                for (int i = 0; i < readings.size(); i++) {
                    float hour = hourOf(getCalendar(), timeOf(readings.get(i))) + bucketMinutes / 120f;
                    columns.add(new Object[]{(hour + 1f) * unitX + left, i});
                }
                break;
            }
            case AXIS_WEEK: {
                List<CodeMessage> days = getDayOfWeekAndDayName();
                for (int i = 0; i < days.size(); i++) {
                    columns.add(new Object[]{left + (i + 1) * unitX, days.get(i).code});
                }
                break;
            }
            case AXIS_YEAR:
                for (int i = 0; i < 12; i++) {
                    columns.add(new Object[]{left + (i + 1) * unitX, i});
                }
                break;
            default: {
                // The days of the month from the period's start, as drawDayAxis places them.
                Calendar day = Calendar.getInstance();
                day.setTimeInMillis(period().timeStart);
                int days = day.getActualMaximum(Calendar.DAY_OF_MONTH) - day.get(Calendar.DAY_OF_MONTH) + 1;
                for (int i = 1; i <= days; i++) {
                    columns.add(new Object[]{left + i * unitX, day.getTimeInMillis()});
                    day.add(Calendar.DATE, 1);
                }
                break;
            }
        }
        return columns;
    }

    private Object readingAt(Object key) {
        Object readings = readings();
        return readings instanceof List ? ((List) readings).get((Integer) key) : ((Map) readings).get(key);
    }

    /** One line through the readings' values of a series, labelled on the week and year axes. */
    private void drawSeries(Canvas canvas, List<Object[]> columns, int series) {
        float unitY = getUnitY();
        long floor = maxValue - valueStep * valueCount;
        boolean labelled = axis == AXIS_WEEK || axis == AXIS_YEAR;
        pointPath.reset();
        linePath.reset();
        List<Object[]> labels = new ArrayList<>();
        for (Object[] column : columns) {
            Object reading = readingAt(column[1]);
            if (reading == null) {
                continue;
            }
            float x = (Float) column[0];
            long value = valueOf(reading, series);
            float y = top + (maxValue - Math.max(floor, Math.min(maxValue, value))) * unitY;
            pointPath.addOval(x, y, x, y, Path.Direction.CW);
            if (linePath.isEmpty()) {
                linePath.moveTo(x, y);
            } else {
                linePath.lineTo(x, y);
            }
            if (labelled) {
                labels.add(new Object[]{formatValue(value), x, y - valueLabelOffset});
            }
        }
        // A second series (diastolic) is drawn faded so that the two lines tell apart.
        int alpha = series == 0 ? 255 : FADED_ALPHA * 2;
        getPaintValueLine().setAlpha(alpha);
        getPaintValuePoint().setAlpha(alpha);
        if (!linePath.isEmpty()) {
            canvas.drawPath(linePath, getPaintValueLine());
        }
        if (!pointPath.isEmpty()) {
            canvas.drawPath(pointPath, getPaintValuePoint());
        }
        getPaintValueLine().setAlpha(255);
        getPaintValuePoint().setAlpha(255);
        for (Object[] label : labels) {
            canvas.drawText((String) label[0], (Float) label[1], (Float) label[2], getPaintValueStroke());
            canvas.drawText((String) label[0], (Float) label[1], (Float) label[2], getPaintValueLabel());
        }
    }

    /** The month as rows of weeks under the day names, each day's number and first value. */
    private void drawCalendar(Canvas canvas) {
        MonthlyPeriodModel period = period();
        if (period == null) {
            return;
        }
        float unitX = drawWeekAxis(canvas, null);
        Map readings = readings() instanceof Map ? (Map) readings() : null;
        Calendar day = getCalendar();
        day.setTimeInMillis(period.timeStart);
        int columnOffset = getDayOfWeekAndColumn().get(day.get(Calendar.DAY_OF_WEEK));
        int rows = (columnOffset + (int) ((period.timeEnd - period.timeStart) / 86400000L) + 7) / 7;
        float rowHeight = (bottom - top) / Math.max(1, rows);
        for (int cell = columnOffset; day.getTimeInMillis() <= period.timeEnd; cell++) {
            float x = left + (cell % 7 + 1) * unitX;
            float rowBottom = top + (cell / 7 + 1) * rowHeight;
            boolean inMonth = day.get(Calendar.MONTH) + 1 == period.month;
            setTickLabelAlpha(inMonth);
            setValueLabelAlpha(inMonth);
            canvas.drawText(NumberFormatUtils.formatCountCached(day.get(Calendar.DATE)), x, rowBottom - tickOffset, getPaintTickLabel());
            Object reading = readings == null ? null : readings.get(day.getTimeInMillis());
            if (reading != null) {
                canvas.drawText(formatValue(valueOf(reading, 0)), x, rowBottom - tickOffset - labelHeight - tickOffset, getPaintValueLabel());
            }
            day.add(Calendar.DATE, 1);
        }
        setTickLabelAlpha(true);
        setValueLabelAlpha(true);
    }
}
