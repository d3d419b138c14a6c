package chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.device.AppContext;

import com.google.common.collect.ImmutableMap;

import hu.selronia.tibowa.uimanager.CodeMessage;
import hu.selronia.tibowa.uimanager.NumberFormatUtils;
import hu.selronia.tibowa.uimanager.UiHelper;

import java.text.DateFormatSymbols;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.IntFunction;
import java.util.function.LongFunction;

/**
 * The health charts' common view: the plot area (left, top, right, bottom), the value axis
 * (maxValue at the top, valueCount steps of valueStep downwards), the column axes of a day,
 * week, month and year, and the paints and paths the charts draw with.
 * <p>
 * minValue/maxValue hold the data's range until setupValueAxis rounds maxValue up to the axis
 * top. The column axes take a function that tells for a key (day of week, month index, day
 * millis) whether it holds a value (mode 0 of the charts' label functions); the value axis takes
 * one that gives the label of grid line i (a String, or a value and its unit as String[]).
 */
public class BaseChartView extends View {

    public static final String SECONDARY_LABEL = "%";
    public static final int FADED_ALPHA = 97;
    public static final int MONTHLY_COMPACT = 0;
    public static final int MONTHLY_CALENDAR = 1;

    public static final Path pointPath = new Path();
    public static final Path linePath = new Path();

    public static float labelHeight;
    public static float valueHeight;
    public static float topPadding;
    public static float bottomPadding;
    public static float bottomGap;
    /** The left margin of the compact layouts (the calendar layouts take a wider one). */
    public static float DEFAULT_BAR_WIDTH;
    public static int pressedColor;
    public static int restingColor;

    static Paint paintCoordLines;
    static Paint paintTickLabel;
    static Paint paintValueLine;
    static Paint paintValuePoint;
    static Paint paintValueLabel;
    static Paint paintValueStroke;
    static Paint paintCalendarOverlay;
    static Paint paintReferenceLine;
    static Paint paintSelectedLine;
    static Paint paintSelectedOverlay;
    static final Calendar calendar = Calendar.getInstance();
    static final Calendar calendarWeek = Calendar.getInstance();

    public float left;
    public float top;
    public float right;
    public float bottom;
    public float defaultLeft;
    public float textSize;
    public float tickOffset;
    public float valueLabelOffset;
    public float alternateLabelOffset;
    public float pointOffset;
    public float iconSize;
    public int iconTint;

    public long minValue;
    public long maxValue;
    public long valueStep;
    public int valueCount;

    public int displayMode = MONTHLY_COMPACT;
    public boolean fillWidth;
    public boolean fillHeight;
    public boolean isTouchEnabled = true;
    public boolean isCardTouchable = true;

    public BaseChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    /** Sets the paints and sizes; the charts add their own after calling super. */
    public void initResources() {
        Context context = getContext();
        textSize = UiHelper.dpToPx(11f, context);
        tickOffset = UiHelper.dpToPx(4f, context);
        valueLabelOffset = UiHelper.dpToPx(6f, context);
        alternateLabelOffset = textSize + valueLabelOffset;
        iconSize = UiHelper.dpToPx(16f, context);
        labelHeight = textSize;
        valueHeight = textSize + tickOffset;
        topPadding = labelHeight + tickOffset + tickOffset;
        bottomPadding = tickOffset;
        bottomGap = UiHelper.dpToPx(8f, context);
        pointOffset = bottomGap;
        DEFAULT_BAR_WIDTH = UiHelper.dpToPx(32f, context);
        left = DEFAULT_BAR_WIDTH;
        defaultLeft = UiHelper.dpToPx(40f, context);
        top = topPadding;

        paintCoordLines = strokePaint(UiHelper.dpToPx(1f, context));
        paintTickLabel = textPaint();
        paintValueLabel = textPaint();
        paintValueStroke = textPaint();
        paintValueStroke.setStyle(Paint.Style.STROKE);
        paintValueStroke.setStrokeWidth(UiHelper.dpToPx(3f, context));
        paintValueLine = strokePaint(UiHelper.dpToPx(2f, context));
        paintValuePoint = strokePaint(UiHelper.dpToPx(6f, context));
        paintValuePoint.setStrokeCap(Paint.Cap.ROUND);
        paintCalendarOverlay = new Paint();
        paintReferenceLine = strokePaint(UiHelper.dpToPx(1f, context));
        float dash = UiHelper.dpToPx(4f, context);
        paintReferenceLine.setPathEffect(new DashPathEffect(new float[]{dash, dash}, 0f));
        paintSelectedLine = strokePaint(UiHelper.dpToPx(1f, context));
        paintSelectedOverlay = new Paint();
        applyColors(context);
        iconTint = pressedColor;
    }

    /** The shared paints' colours from the context's theme. */
    static void applyColors(Context context) {
        int textColor = themeColor(context, android.R.attr.textColorPrimary, Color.DKGRAY);
        int accent = themeColor(context, android.R.attr.colorAccent, Color.rgb(0, 150, 136));
        restingColor = themeColor(context, android.R.attr.textColorSecondary, Color.LTGRAY);
        pressedColor = accent;
        paintCoordLines.setColor(restingColor);
        paintTickLabel.setColor(textColor);
        paintValueLabel.setColor(textColor);
        paintValueStroke.setColor(themeColor(context, android.R.attr.colorBackground, Color.WHITE));
        paintValueLine.setColor(accent);
        paintValuePoint.setColor(accent);
        paintCalendarOverlay.setColor(Color.argb(24, Color.red(accent), Color.green(accent), Color.blue(accent)));
        paintReferenceLine.setColor(Color.rgb(255, 152, 0));
        paintSelectedLine.setColor(textColor);
        paintSelectedOverlay.setColor(Color.argb(40, Color.red(accent), Color.green(accent), Color.blue(accent)));
    }

    /** The app's theme changed: the shared paints take the application theme's colours again. */
    public static void onThemeChanged() {
        if (paintCoordLines != null && AppContext.instance != null) {
            applyColors(AppContext.instance);
        }
    }

    private static int themeColor(Context context, int attr, int fallback) {
        TypedArray values = context.obtainStyledAttributes(new int[]{attr});
        try {
            return values.getColor(0, fallback);
        } finally {
            values.recycle();
        }
    }

    private Paint textPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static Paint strokePaint(float width) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width);
        return paint;
    }

    public static Paint getPaintCoordLines() {
        return paintCoordLines;
    }

    public static Paint getPaintTickLabel() {
        return paintTickLabel;
    }

    public static Paint getPaintValueLine() {
        return paintValueLine;
    }

    public static Paint getPaintValuePoint() {
        return paintValuePoint;
    }

    public static Paint getPaintValueLabel() {
        return paintValueLabel;
    }

    public static Paint getPaintValueStroke() {
        return paintValueStroke;
    }

    public static Paint getPaintCalendarOverlay() {
        return paintCalendarOverlay;
    }

    public static Paint getPaintReferenceLine() {
        return paintReferenceLine;
    }

    public static Paint getPaintSelectedLine() {
        return paintSelectedLine;
    }

    public static Paint getPaintSelectedOverlay() {
        return paintSelectedOverlay;
    }

    public static Calendar getCalendar() {
        return calendar;
    }

    public static Calendar getCalendarWeek() {
        return calendarWeek;
    }

    /** The first chart view in the group's tree, depth first, or null. */
    public static BaseChartView findChartView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof BaseChartView) {
                return (BaseChartView) child;
            }
            if (child instanceof ViewGroup) {
                BaseChartView found = findChartView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A duration in milliseconds as hours (and minutes when there are any). */
    public static String formatHours(long millis) {
        long minutes = millis / DateUtils.MINUTE_IN_MILLIS;
        long hours = minutes / 60;
        minutes %= 60;
        return minutes == 0 ? String.format(Locale.getDefault(), "%dh", hours)
                : String.format(Locale.getDefault(), "%dh %02dm", hours, minutes);
    }

    /** Seconds as m:ss, or h:mm:ss from an hour on. */
    public static String formatSeconds(long seconds) {
        return DateUtils.formatElapsedTime(seconds);
    }

    public boolean hasData() {
        return false;
    }

    /** Whether the chart is wider than its viewport (the day charts drawn at three widths). */
    public boolean isScrollable() {
        return fillWidth;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        right = w - getPaddingRight() - tickOffset - tickOffset;
        bottom = h - getPaddingBottom() - labelHeight - tickOffset - tickOffset;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        pointPath.reset();
        linePath.reset();
        paintValueLabel.setTextAlign(Paint.Align.CENTER);
        paintTickLabel.setTextAlign(Paint.Align.CENTER);
        setValueLabelAlpha(true);
        setTickLabelAlpha(true);
    }

    /**
     * Rounds maxValue up to a multiple of step (at least defaultTop) and picks the grid step, a
     * multiple of step, so that count steps down from the top reach minValue.
     */
    public void setupValueAxis(int count, long step, long defaultTop) {
        long top = Math.max(maxValue, defaultTop);
        maxValue = (top + step - 1) / step * step;
        long span = Math.max(0, maxValue - Math.min(minValue, maxValue));
        long perStep = (span + count - 1) / count;
        valueStep = Math.max(step, (perStep + step - 1) / step * step);
        valueCount = count;
    }

    /** Pixels per value unit on the value axis. */
    public float getUnitY() {
        long range = valueStep * valueCount;
        return range > 0 ? (bottom - top) / range : 0f;
    }

    /** Grid lines from maxValue down with the labels the function gives for line i. */
    public void drawValueAxis(Canvas canvas, IntFunction labels) {
        float unitY = getUnitY();
        paintTickLabel.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i <= valueCount; i++) {
            float y = top + i * valueStep * unitY;
            canvas.drawLine(left, y, right, y, paintCoordLines);
            Object label = labels == null ? null : labels.apply(i);
            if (label instanceof String[]) {
                String[] parts = (String[]) label;
                canvas.drawText(parts[0], left - tickOffset, y, paintTickLabel);
                canvas.drawText(parts[1], left - tickOffset, y + labelHeight, paintTickLabel);
            } else if (label != null) {
                canvas.drawText(label.toString(), left - tickOffset, y + labelHeight / 2f, paintTickLabel);
            }
        }
        paintTickLabel.setTextAlign(Paint.Align.CENTER);
    }

    /** A dashed line at value, when the value axis holds it. */
    public void drawReferenceLine(Canvas canvas, float value) {
        if (value > 0 && value <= maxValue && value >= maxValue - valueStep * valueCount) {
            float y = top + (maxValue - value) * getUnitY();
            canvas.drawLine(left, y, right, y, paintReferenceLine);
        }
    }

    public void drawTop(Canvas canvas, int value) {
        drawReferenceLine(canvas, value);
    }

    /** The seven days of the week from the locale's first day: DAY_OF_WEEK and short name. */
    public List<CodeMessage> getDayOfWeekAndDayName() {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        int first = Calendar.getInstance().getFirstDayOfWeek();
        List<CodeMessage> days = new ArrayList<>(7);
        for (int i = 0; i < 7; i++) {
            int day = (first - 1 + i) % 7 + 1;
            days.add(new CodeMessage(day, names[day]));
        }
        return days;
    }

    /** DAY_OF_WEEK to its column (0 to 6) from the locale's first day of the week. */
    public ImmutableMap<Integer, Integer> getDayOfWeekAndColumn() {
        ImmutableMap.Builder<Integer, Integer> columns = ImmutableMap.builder();
        List<CodeMessage> days = getDayOfWeekAndDayName();
        for (int i = 0; i < days.size(); i++) {
            columns.put(days.get(i).code, i);
        }
        return columns.build();
    }

    public AbstractCollection getMonthNames() {
        ArrayList<String> months = new ArrayList<>(12);
        String[] names = DateFormatSymbols.getInstance().getShortMonths();
        for (int i = 0; i < 12; i++) {
            months.add(names[i]);
        }
        return months;
    }

    public void setValueLabelAlpha(boolean full) {
        paintValueLabel.setAlpha(full ? 255 : FADED_ALPHA);
    }

    public void setTickLabelAlpha(boolean full) {
        paintTickLabel.setAlpha(full ? 255 : FADED_ALPHA);
    }

    private void drawColumnLabel(Canvas canvas, String text, float x, boolean filled, boolean header) {
        float y = header ? top - tickOffset : bottom + tickOffset + labelHeight;
        setTickLabelAlpha(filled);
        canvas.drawText(text, x, y, paintTickLabel);
        setTickLabelAlpha(true);
        if (!header) {
            canvas.drawLine(x, bottom, x, bottom + tickOffset, paintCoordLines);
        }
    }

    /**
     * Eight columns, the days at columns 1 to 7 with their names; days whose code the function
     * answers false for are faded. Without a function (the calendar layouts) the names stand as
     * the header above top. Returns the column width.
     */
    public float drawWeekAxis(Canvas canvas, IntFunction hasValue) {
        float unitX = (right - left) / 8f;
        List<CodeMessage> days = getDayOfWeekAndDayName();
        for (int i = 0; i < days.size(); i++) {
            CodeMessage day = days.get(i);
            boolean filled = hasValue == null || Boolean.TRUE.equals(hasValue.apply(day.code));
            drawColumnLabel(canvas, day.message, left + (i + 1) * unitX, filled, hasValue == null);
        }
        if (hasValue != null) {
            canvas.drawLine(left, bottom, right, bottom, paintCoordLines);
        }
        return unitX;
    }

    /** The twelve months at columns 1 to 12, keyed by month index. Returns the column width. */
    public float drawYearAxis(Canvas canvas, IntFunction hasValue) {
        AbstractCollection months = getMonthNames();
        float unitX = (right - left) / (months.size() + 1f);
        int i = 0;
        for (Object month : months) {
            boolean filled = hasValue == null || Boolean.TRUE.equals(hasValue.apply(i));
            drawColumnLabel(canvas, (String) month, left + (i + 1) * unitX, filled, false);
            i++;
        }
        canvas.drawLine(left, bottom, right, bottom, paintCoordLines);
        return unitX;
    }

    /**
     * The days of start's month from start on, at columns 1 to n, keyed by the day's millis; the
     * day numbers stand every fifth day. Returns the column width.
     */
    public float drawDayAxis(Canvas canvas, long start, LongFunction hasValue) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(start);
        int days = day.getActualMaximum(Calendar.DAY_OF_MONTH) - day.get(Calendar.DAY_OF_MONTH) + 1;
        float unitX = (right - left) / (days + 1f);
        for (int i = 1; i <= days; i++) {
            int date = day.get(Calendar.DAY_OF_MONTH);
            if (date == 1 || date % 5 == 0) {
                boolean filled = hasValue == null || Boolean.TRUE.equals(hasValue.apply(day.getTimeInMillis()));
                drawColumnLabel(canvas, NumberFormatUtils.formatCountCached(date), left + i * unitX, filled, false);
            }
            day.add(Calendar.DATE, 1);
        }
        canvas.drawLine(left, bottom, right, bottom, paintCoordLines);
        return unitX;
    }

    /** Hours from midnight of time on the calendar, the minutes as a fraction. */
    public static float hourOf(Calendar calendar, long time) {
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.HOUR_OF_DAY) + calendar.get(Calendar.MINUTE) / 60f;
    }

    /** The hours of a day at x = (hour + 1) * unitX + left, labelled every third hour. */
    public float computeUnitX(Canvas canvas) {
        float unitX = (right - left) / 26f;
        for (int hour = 0; hour <= 24; hour += 3) {
            drawColumnLabel(canvas, NumberFormatUtils.formatCountCached(hour), left + (hour + 1) * unitX, true, false);
        }
        canvas.drawLine(left, bottom, right, bottom, paintCoordLines);
        return unitX;
    }
}
