/*
 * Draws a sleep-duration chart for one month period on the view's canvas, in one of two layouts
 * picked by chartMonthlyType: a line chart with one point per day over hour grid lines, or a
 * calendar grid with one row per week holding per-day dots, week totals and day numbers. Callers
 * supply data through the setters and public fields (period, daily records keyed by day-start
 * millis, week maps keyed by week of year, minValue/maxValue, day names), and onDraw reads them on
 * every redraw. The constructor prepares the paints, the dp-based sizes and the weekday-to-column
 * table. onDraw reuses two Calendar objects and one Path as scratch state, so their values carry
 * over from one draw to the next.
 */
package hu.selronia.haylou.hello.ui.sleep;

import hu.selronia.tibowa.uimanager.ScheduleUtils;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.model.MonthlyPeriodModel;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.content.res.AppCompatResources;
import unnamed.SleepDayRecord;

public class SleepMonthlyChartsView extends AppCompatImageView {
    /**
     * Bounds of the calendar layout's vertical scale in milliseconds. They are set from outside as
     * public fields, not computed from dailyRecords.
     */
    public long minValue = 0L;
    public long maxValue = 0L;
    public Drawable icon;

    public Paint axisPaint;
    /**
     * Looked up by exact millisecond keys produced by stepping a Calendar one day at a time from a
     * period start or a truncated week start. Entries whose keys are not at those instants are
     * never drawn.
     */
    public Map<Long, SleepDayRecord> dailyRecords;
    public MonthlyPeriodModel monthPeriod;
    public Map<Integer, Long> weekSumActivity;
    public Map<Integer, Long> weekAvgActivity;
    public Map<Integer, Long> weekMinActivity;
    /**
     * Maps a Calendar.DAY_OF_WEEK value to a column 0..6 counted from the locale's first day of
     * the week. It is filled once in the constructor.
     */
    public Map<Integer, Integer> dayColumns;

    public String[] dayNames;
    public String chartMonthlyType;

    public Paint gridPaint;
    public Paint highlightPaint;
    public Paint labelPaint;
    public Paint valuePaint;
    public Paint pointPaint;
    public Paint emptyTextPaint;

    public Path linePath;

    public Calendar calendar;
    public Calendar weekCalendar;

    /**
     * Chooses between path ovals (API 23 and newer) and per-point drawPoint for the dots.
     */
    public boolean useOvals;

    public float thinStroke;
    public float smallPadding;
    public float gap;
    public float tinyOffset;
    public float mediumPadding;
    public float textSize;
    public float bottomInset;
    public float iconRight;
    /**
     * Shared between layouts: the constructor starts it at thinStroke, and the line chart
     * overwrites it with textSize. Any later calendar draw keeps textSize.
     */
    public float topY;
    public float labelGap;
    public float labelHeight;
    public float bottomY;
    public float leftX;
    public float rightX;
    public float labelX;

    public SleepMonthlyChartsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // One Paint per role, configured below. Their alpha and text alignment are changed during
        // drawing and reset at the start of each data draw.
        this.axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.emptyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePath = new Path();
        this.calendar = GregorianCalendar.getInstance();
        this.weekCalendar = GregorianCalendar.getInstance();
        this.useOvals = Build.VERSION.SDK_INT >= 23;

        this.thinStroke = UiHelper.dpToPx(1.0f, getContext());
        this.smallPadding = UiHelper.dpToPx(2.0f, getContext());
        this.gap = UiHelper.dpToPx(4.0f, getContext());
        this.tinyOffset = UiHelper.dpToPx(5.0f, getContext());
        this.mediumPadding = UiHelper.dpToPx(8.0f, getContext());
        this.textSize = UiHelper.dpToPx(10.0f, getContext());
        this.bottomInset = UiHelper.dpToPx(16.0f, getContext());
        this.iconRight = UiHelper.dpToPx(24.0f, getContext());

        int textColor = MediaSessionCompat.Q1(getContext());
        int pointColor = UiHelper.resolvePrimaryColor(getContext());

        this.axisPaint.setColor(textColor);
        this.axisPaint.setStyle(Paint.Style.STROKE);
        this.axisPaint.setStrokeCap(Paint.Cap.BUTT);
        this.axisPaint.setStrokeJoin(Paint.Join.MITER);
        this.axisPaint.setStrokeWidth(this.thinStroke);

        this.pointPaint.setColor(pointColor);
        this.pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.pointPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pointPaint.setStrokeJoin(Paint.Join.ROUND);
        // The dot size equals this stroke width, because dots are drawn as zero-size shapes with
        // round caps.
        this.pointPaint.setStrokeWidth(this.gap);

        this.gridPaint.setColor(MediaSessionCompat.P1(getContext()));
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeCap(Paint.Cap.BUTT);
        this.gridPaint.setStrokeWidth(this.thinStroke);
        // Dashes and gaps are each 4dp long.
        this.gridPaint.setPathEffect(new DashPathEffect(new float[]{this.gap, this.gap}, 0));

        this.highlightPaint.setColor(MediaSessionCompat.R1(getContext()));
        this.highlightPaint.setStyle(Paint.Style.FILL);
        this.highlightPaint.setAlpha(10);

        this.labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        this.labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.labelPaint.setTextSize(this.textSize);

        this.valuePaint.setColor(pointColor);
        this.valuePaint.setStyle(Paint.Style.FILL);
        this.valuePaint.setHinting(Paint.HINTING_ON);
        this.valuePaint.setTextSize(this.textSize);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);

        this.emptyTextPaint.setColor(textColor);
        this.emptyTextPaint.setStyle(Paint.Style.FILL);
        this.emptyTextPaint.setTextAlign(Paint.Align.CENTER);
        this.emptyTextPaint.setHinting(Paint.HINTING_ON);
        this.emptyTextPaint.setTextSize(UiHelper.dpToPx(16.0f, getContext()));
        this.emptyTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));

        // mutate() gives this view its own drawable state, so the tint below does not touch other
        // users of the same resource.
        this.icon = AppCompatResources.getDrawable(getContext(), R.drawable.ic_chevron_right_black_24dp).mutate();
        this.icon.setTint(MediaSessionCompat.Q1(getContext()));

        this.dayColumns = new HashMap<>(7);
        // Moves the calendar to the locale's first weekday so the loop numbers columns from it.
        // For example, with Monday first, Monday maps to 0 and Sunday to 6; with Sunday first,
        // Sunday maps to 0.
        this.calendar.set(Calendar.DAY_OF_WEEK, this.calendar.getFirstDayOfWeek());
        this.calendar.set(Calendar.HOUR_OF_DAY, this.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
        for (int i = 0; i < 7; i++) {
            this.dayColumns.put(this.calendar.get(Calendar.DAY_OF_WEEK), i);
            this.calendar.add(Calendar.DAY_OF_WEEK, 1);
        }

        Rect bounds = new Rect();
        // Digit height plus 8dp gives the height of one text band in the calendar rows.
        this.labelPaint.getTextBounds("0123456789", 0, 9, bounds);
        this.labelHeight = bounds.height() + this.mediumPadding;
        this.labelGap = this.gap;
        this.topY = this.thinStroke;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int index;
        super.onDraw(canvas);

        boolean didDrawData = false;

        // A null period selects the placeholder branch at the end, whatever else has been set.
        if (this.monthPeriod != null) {

            Map<Long, SleepDayRecord> map = this.dailyRecords;
            // didDrawData only means records exist. Grid lines, week highlights and dots are all
            // gated on it, but axes are drawn either way.
            if (map != null && !map.isEmpty()) {
                didDrawData = true;
            }

            // Earlier draws leave these paints dimmed or realigned, so every draw restores them
            // first.
            this.labelPaint.setAlpha(255);
            this.labelPaint.setTextAlign(Paint.Align.RIGHT);
            this.valuePaint.setAlpha(255);
            this.valuePaint.setTextAlign(Paint.Align.RIGHT);
            this.bottomY = canvas.getHeight() - this.bottomInset;
            this.rightX = canvas.getWidth() - this.smallPadding;

            String str = this.chartMonthlyType;
            // Compares the hash first and then equals. "CALENDAR" gives 0 and "COMPACT" gives 1;
            // any other string gives -1. A null type throws here, so it must be set before a draw
            // with a period.
            int hashCode = str.hashCode();
            if (hashCode != 604302142) {
                if (hashCode == 1668466435 && str.equals("COMPACT")) {
                    index = 1;
                } else {
                    index = -1;
                }
            } else if (str.equals("CALENDAR")) {
                index = 0;
            } else {
                index = -1;
            }

            // Only index 0 selects the calendar grid. "COMPACT" and unknown types both draw the
            // line chart.
            if (index != 0) {
                this.labelX = UiHelper.dpToPx(20.0f, getContext());
                float axisX = UiHelper.dpToPx(24.0f, getContext());
                this.leftX = axisX;
                canvas.drawLine(axisX, this.thinStroke, axisX, this.bottomY, this.axisPaint);
                float axisLeft = this.leftX;
                float axisBottom = this.bottomY;
                canvas.drawLine(axisLeft, axisBottom, this.rightX, axisBottom, this.axisPaint);
                this.topY = this.textSize;

                if (didDrawData) {
                    MonthlyPeriodModel monthPeriodModel = this.monthPeriod;

                    // Number of days between the start and the end of the period
                    int dayCount = MediaSessionCompat.Z1(monthPeriodModel.timeStart, monthPeriodModel.timeEnd, 5);
                    // Starting the minimum at Long.MAX_VALUE lets the first record set it. If no
                    // record falls inside the period, it stays huge, the span below goes negative,
                    // and the span is clamped to 3.
                    long minDuration = Long.MAX_VALUE;
                    long maxDuration = 0;
                    this.calendar.setTimeInMillis(this.monthPeriod.timeStart);
                    while (this.calendar.getTimeInMillis() <= this.monthPeriod.timeEnd) {
                        SleepDayRecord record = this.dailyRecords.get(Long.valueOf(this.calendar.getTimeInMillis()));
                        if (record != null) {
                            if (record.getDurationMillis() > maxDuration) {
                                maxDuration = record.getDurationMillis();
                            }
                            if (record.getDurationMillis() < minDuration) {
                                minDuration = record.getDurationMillis();
                            }
                        }
                        // Field 5 is Calendar.DATE, so this steps one day at a time.
                        this.calendar.add(5, 1);
                    }
                    // Rounds the range outward to whole hours with one hour of margin. For
                    // example, a maximum of 8.4h gives 9 and a minimum of 6.7h gives 5, so the
                    // span is 4 hours.
                    long maxHours = Duration.ofMillis(maxDuration).toHours() + 1;
                    long minHours = Duration.ofMillis(minDuration).toHours() - 1;
                    float hourSpan = (float) (maxHours - minHours);
                    if (hourSpan < 3.0f) {
                        hourSpan = 3.0f;
                    }
                    this.labelPaint.setTextAlign(Paint.Align.RIGHT);
                    // Pixels per hour. For example, 300px of height over 4 hours gives 75px per
                    // grid row.
                    float hourStep = (this.bottomY - this.topY) / hourSpan;
                    int i = 0;
                    // Draws one labelled grid line per hour, counting down from maxHours at the
                    // top. The lines alternate stronger and fainter dashes.
                    while (((float) i) < hourSpan) {
                        float lineY = (((float) i) * hourStep) + this.topY;
                        canvas.drawLine(this.labelX, lineY, this.leftX, lineY, this.axisPaint);
                        this.linePath.reset();
                        this.linePath.moveTo(this.leftX + this.gap, lineY);
                        this.linePath.lineTo(this.rightX, lineY);
                        if (i % 2 == 0) {
                            this.gridPaint.setAlpha(80);
                        } else {
                            this.gridPaint.setAlpha(20);
                        }
                        canvas.drawPath(this.linePath, this.gridPaint);
                        // The label baseline is moved down by gap so the text sits roughly level
                        // with its tick.
                        canvas.drawText((maxHours - ((long) i)) + getContext().getString(R.string.unit_hour_short) + " ", this.labelX, this.gap + lineY, this.labelPaint);
                        i++;
                    }
                    long topMillis = Duration.ofHours(maxHours).toMillis();
                    Duration.ofHours(minHours).toMillis();
                    // Maps durations to y as topY plus (topMillis - duration) times this factor.
                    // For example, 8h under a 9h top lands one hour-row, or 75px, below topY.
                    float pixelsPerMilli = (this.bottomY - this.topY) / ((float) Duration.ofHours((long) hourSpan).toMillis());
                    this.gridPaint.setAlpha(50);
                    this.labelPaint.setTextAlign(Paint.Align.CENTER);
                    this.valuePaint.setTextAlign(Paint.Align.CENTER);
                    this.linePath.reset();
                    // The period's days are placed at slots 1..dayCount, with one empty slot of
                    // spacing at each end. For example, 30 days give 32 slots across the axis.
                    float dayStep = (this.rightX - this.leftX) / (dayCount + 2);
                    int firstDayOfWeek = this.calendar.getFirstDayOfWeek();
                    // The first day of the week is read before this reset, while the calendar
                    // still holds the values left by the scan loop.
                    this.calendar.setTimeInMillis(this.monthPeriod.timeStart);
                    int dayIndex = 0;
                    float prevX = -1.0f;
                    float prevY = -1.0f;

                    while (this.calendar.getTimeInMillis() <= this.monthPeriod.timeEnd) {
                        SleepDayRecord record = this.dailyRecords.get(Long.valueOf(this.calendar.getTimeInMillis()));
                        dayIndex++;
                        int dayOfMonth = this.calendar.get(5);
                        int dayOfWeek = this.calendar.get(7);
                        float dayX = (((float) dayIndex) * dayStep) + this.leftX;
                        // Calendar.MONTH is zero-based, hence the +1. Days outside the period's
                        // month, or without a record, are dimmed to alpha 100.
                        if (this.calendar.get(2) + 1 == this.monthPeriod.month && record != null) {
                            this.valuePaint.setAlpha(255);
                            this.labelPaint.setAlpha(255);
                        } else {
                            this.valuePaint.setAlpha(100);
                            this.labelPaint.setAlpha(100);
                        }

                        canvas.drawLine(dayX, this.bottomY, dayX, this.bottomY + this.gap, this.axisPaint);

                        // Only every other day gets a number, starting with the first, so the
                        // labels do not crowd.
                        if (dayIndex % 2 == 1) {
                            canvas.drawText(String.valueOf(dayOfMonth), dayX, canvas.getHeight() - this.smallPadding, this.labelPaint);
                        }

                        // A dashed vertical line marks each week start.
                        if (didDrawData && dayOfWeek == firstDayOfWeek) {
                            canvas.drawLine(dayX, this.gap, dayX, this.bottomY, this.gridPaint);
                        }

                        if (record != null) {
                            float dayY = (((float) topMillis - record.getDurationMillis()) * pixelsPerMilli) + this.topY;
                            if (this.useOvals) {
                                // Adds a zero-size oval at the point; pointPaint's round-capped
                                // 4dp stroke then renders it as a dot when the path is drawn after
                                // the loop.
                                this.linePath.addOval(new RectF(dayX, dayY, dayX, dayY), Path.Direction.CW);
                                if (prevX == -1.0f) {
                                    this.linePath.setLastPoint(dayX, dayY);
                                }
                            } else {
                                canvas.drawPoint(dayX, dayY, this.pointPaint);
                            }
                            // Consecutive recorded days are joined with a line, so a missing day
                            // is bridged rather than breaking the line.
                            if (prevX != -1.0f) {
                                canvas.drawLine(prevX, prevY, dayX, dayY, this.axisPaint);
                            }
                            prevX = dayX;
                            prevY = dayY;
                        }
                        this.calendar.add(5, 1);
                    }
                    if (!this.linePath.isEmpty()) {
                        canvas.drawPath(this.linePath, this.pointPaint);
                    }
                }
            } else {
                this.labelX = UiHelper.dpToPx(38.0f, getContext());
                float axisX = UiHelper.dpToPx(42.0f, getContext());
                this.leftX = axisX;
                canvas.drawLine(axisX, this.thinStroke, axisX, this.bottomY, this.axisPaint);

                float axisLeft = this.leftX;
                float axisBottom = this.bottomY;
                canvas.drawLine(axisLeft, axisBottom, this.rightX, axisBottom, this.axisPaint);

                // One row per week. Each row stacks the dot area, a value-text band and a label
                // band, so the dots get what remains after two labelHeights and one text line.
                float rowCount = this.monthPeriod.weekCounter + 1;
                float rowHeight = (this.bottomY - this.topY) / rowCount;
                float labelBand = this.labelHeight;
                float chartHeight = ((rowHeight - labelBand) - labelBand) - this.textSize;

                float valueRange = (float) (this.maxValue - this.minValue);
                float scale = chartHeight / valueRange;
                if (Float.isInfinite(scale)) {
                    // Fall back to the maximum alone when minimum and maximum are equal
                    scale = chartHeight / this.maxValue;
                }

                // Seven equal columns. A day's dot and text are centred in its column at (column +
                // 1) times xSpacing plus leftX, minus half a column. For example, with xSpacing
                // 100, column 2 sits at leftX + 250.
                float xSpacing = (this.rightX - this.leftX) / 7.0f;
                // Rows are built backwards from the period end, so row 0 at the top holds the last
                // week and later rows hold earlier weeks.
                this.weekCalendar.setTimeInMillis(this.monthPeriod.timeEnd);

                // Using SparseIntArray for Week of Year (Integer) to Row Index mapping
                SparseIntArray weekToRowIndex = new SparseIntArray((int) rowCount);
                int firstDayOfWeek = this.calendar.getFirstDayOfWeek();

                // rowTopY is actually the bottom edge of the row's band. Row 0 ends at rowHeight +
                // topY.
                for (int row = 0; row < rowCount; row++) {
                    float rowTopY = ((float) (row + 1)) * rowHeight + this.topY;
                    int weekOfYear = this.weekCalendar.get(Calendar.WEEK_OF_YEAR);

                    if (didDrawData) {
                        // Draw background highlight/grid elements
                        canvas.drawRect(this.leftX, rowTopY - this.labelHeight, this.rightX, rowTopY, this.highlightPaint);
                        canvas.drawLine(this.labelX, rowTopY, this.rightX, rowTopY, this.axisPaint);
                        canvas.drawLine(this.labelX, rowTopY - this.labelHeight, this.rightX, rowTopY - this.labelHeight, this.axisPaint);

                        // Records which row shows this week of the year, for the per-day text pass
                        // below. The map is only filled when didDrawData is true, and that pass
                        // runs under the same condition.
                        weekToRowIndex.put(weekOfYear, row);

                        Long weekSum = this.weekSumActivity.get(weekOfYear);
                        if (weekSum != null) {
                            Long weekMin = this.weekMinActivity.get(weekOfYear);
                            // The week total needs a weekSum entry, while the dot line below also
                            // needs a weekMin entry. Only the presence of weekMin is checked; its
                            // value is not used.
                            long longValue = weekSum;

                            // Draw week summary text
                            canvas.drawText(ScheduleUtils.formatDurationOptionalDays(getContext(), longValue, false), this.labelX, (rowTopY - this.labelHeight) - this.labelGap, this.valuePaint);

                            // Draw week icon
                            this.icon.setBounds(
                                    (int) this.mediumPadding,
                                    (int) ((((rowTopY - this.labelHeight) - this.labelHeight) - this.labelGap) - this.bottomInset),
                                    (int) this.iconRight,
                                    (int) ((rowTopY - this.labelHeight) - this.labelHeight - this.labelGap)
                            );
                            // The icon spans from 8dp to 24dp horizontally and is 16dp high, one
                            // label band above the week total.
                            this.icon.draw(canvas);

                            if (weekMin != null) {
                                // Set calendar to start of the current week
                                this.calendar.setTimeInMillis(this.weekCalendar.getTimeInMillis());
                                // Truncates to midnight and moves to the first weekday, so the
                                // seven lookups use the same day-start keys as dailyRecords.
                                this.calendar.set(Calendar.HOUR_OF_DAY, this.calendar.getActualMinimum(Calendar.HOUR_OF_DAY));
                                this.calendar.set(Calendar.MINUTE, this.calendar.getActualMinimum(Calendar.MINUTE));
                                this.calendar.set(Calendar.SECOND, this.calendar.getActualMinimum(Calendar.SECOND));
                                this.calendar.set(Calendar.MILLISECOND, this.calendar.getActualMinimum(Calendar.MILLISECOND));
                                this.calendar.set(Calendar.DAY_OF_WEEK, firstDayOfWeek);

                                this.linePath.reset();
                                float prevDayX = -1.0f;
                                float prevDayY = -1.0f;

                                // Draw chart points/line for the week (7 days)
                                for (int day = 0; day < 7; day++) {
                                    SleepDayRecord dayRecord = this.dailyRecords.get(this.calendar.getTimeInMillis());
                                    if (dayRecord != null) {
                                        // The dot's y is measured down from the row's top edge,
                                        // plus a 5dp offset. The longest sleep (maxValue) sits
                                        // highest, and shorter sleeps are scale pixels lower per
                                        // millisecond.
                                        float dayY = (rowTopY - rowHeight) + this.tinyOffset + ((this.maxValue - dayRecord.getDurationMillis()) * scale);
                                        // dayColumns is used to place each day in its locale
                                        // column, not in the loop order.
                                        float dayX = ((((float) (this.dayColumns.get(this.calendar.get(Calendar.DAY_OF_WEEK)) + 1)) * xSpacing)
                                                + this.leftX) - (xSpacing / 2.0f);

                                        if (this.useOvals) {
                                            this.linePath.addOval(new RectF(dayX, dayY, dayX, dayY), Path.Direction.CW);
                                            if (prevDayX == -1.0f) {
                                                this.linePath.setLastPoint(dayX, dayY);
                                            }
                                        } else {
                                            canvas.drawPoint(dayX, dayY, this.pointPaint);
                                        }

                                        if (prevDayX != -1.0f) {
                                            canvas.drawLine(prevDayX, prevDayY, dayX, dayY, this.axisPaint);
                                        }
                                        prevDayX = dayX;
                                        prevDayY = dayY;
                                    }
                                    this.calendar.add(5, 1); // Advance to next day
                                }

                                if (!this.linePath.isEmpty()) {
                                    canvas.drawPath(this.linePath, this.pointPaint);
                                }
                            }
                        }
                    }

                    // Draw week number label
                    canvas.drawText(String.valueOf(weekOfYear), this.labelX, rowTopY - this.labelGap, this.labelPaint);
                    this.weekCalendar.add(Calendar.WEEK_OF_YEAR, -1); // Move back one week
                }

                this.labelPaint.setTextAlign(Paint.Align.CENTER);
                this.valuePaint.setTextAlign(Paint.Align.CENTER);

                // dayNames is read in column order, so it needs at least seven entries ordered
                // from the locale's first weekday to match dayColumns.
                if (this.dayNames != null) {
                    for (int column = 0; column < 7; column++) {
                        float columnX = (((float) (column + 1)) * xSpacing) + this.leftX;
                        // The last column's right boundary is the chart edge, so it gets no tick.
                        if (column != 6) {
                            canvas.drawLine(columnX, this.bottomY, columnX, this.bottomY + this.gap, this.axisPaint);
                        }
                        canvas.drawText(this.dayNames[column], columnX - (xSpacing / 2.0f), canvas.getHeight() - this.smallPadding, this.labelPaint);
                    }
                }

                if (didDrawData) {
                    this.calendar.setTimeInMillis(this.monthPeriod.timeStart);
                    while (this.calendar.getTimeInMillis() <= this.monthPeriod.timeEnd) {
                        SleepDayRecord record = this.dailyRecords.get(this.calendar.getTimeInMillis());
                        // A week missing from weekToRowIndex reads as row 0, because
                        // SparseIntArray.get returns 0 for absent keys.
                        float rowTopY = ((float) (weekToRowIndex.get(this.calendar.get(Calendar.WEEK_OF_YEAR)) + 1)) * rowHeight + this.topY;
                        float dayX = ((((float) (this.dayColumns.get(this.calendar.get(Calendar.DAY_OF_WEEK)) + 1)) * xSpacing) + this.leftX) - (xSpacing / 2.0f);
                        // Days of neighbouring months inside the period are drawn dimmed. A
                        // duration is shown only for days with a record, but every day gets its
                        // date.
                        if (this.calendar.get(Calendar.MONTH) + 1 == this.monthPeriod.month) {
                            this.valuePaint.setAlpha(255);
                            this.labelPaint.setAlpha(255);
                        } else {
                            this.valuePaint.setAlpha(100);
                            this.labelPaint.setAlpha(100);
                        }
                        if (record != null) {
                            canvas.drawText(ScheduleUtils.formatDurationOptionalDays(getContext(), record.getDurationMillis(), false), dayX, (rowTopY - this.labelHeight) - this.labelGap, this.valuePaint);
                        }
                        canvas.drawText(String.valueOf(this.calendar.get(Calendar.DATE)), dayX, rowTopY - this.labelGap, this.labelPaint);
                        this.calendar.add(Calendar.DATE, 1);
                    }
                }
            }
        } else {
            Rect rect = new Rect();
            // Measures the first three characters of the placeholder string, so the resource must
            // be at least three characters long.
            this.labelPaint.getTextBounds(getContext().getString(R.string.null_value), 0, 3, rect);
            String string = getContext().getString(R.string.null_value);
            // rightX and bottomY come from the canvas; leftX keeps its value from the last data
            // draw, or 0 if nothing has been drawn yet.
            this.bottomY = canvas.getHeight() - this.bottomInset;
            this.rightX = canvas.getWidth() - this.smallPadding;
            float left = this.leftX;
            // The text is centred horizontally between leftX and rightX. Its baseline is shifted
            // from half of bottomY by the text bounds' vertical centre.
            canvas.drawText(string, ((this.rightX - left) / 2.0f) + left, (this.bottomY / 2.0f) + rect.exactCenterY(), this.emptyTextPaint);
        }
    }

    /**
     * Only "CALENDAR" and "COMPACT" are recognised. Any other value draws the line chart.
     */
    public void setChartMonthlyType(String monthlyType) {
        this.chartMonthlyType = monthlyType;
    }

    public void setDayNames(String[] dayNames) {
        this.dayNames = dayNames;
    }

    /**
     * Set this to null to show the placeholder text instead of a chart.
     */
    public void setMonthPeriodModel(MonthlyPeriodModel monthPeriodModel) {
        this.monthPeriod = monthPeriodModel;
    }

    public void setWeekAvgActivityPeriodModels(Map<Integer, Long> weekAvgActivity) {
        this.weekAvgActivity = weekAvgActivity;
    }

    public void setWeekMinActivityPeriodModels(Map<Integer, Long> weekMinActivity) {
        this.weekMinActivity = weekMinActivity;
    }

    public void setWeekSumActivityPeriodModels(Map<Integer, Long> weekSumActivity) {
        this.weekSumActivity = weekSumActivity;
    }
}
