/*
 * Draws one week of activity as a line chart on a canvas. The week starts on the locale's first
 * day of week and shows ten dashed grid rows, a dashed goal line, and a value label over each
 * point. setStepEntries supplies the data and its maximum, setDayNames supplies the seven X
 * labels, and the caller sets trackerType, unitSystem and goalValue. onDraw derives the plot area
 * from the canvas size on every pass and reuses shared Paint, Path, Formatter and Calendar
 * objects. When dayData is empty or null it prints a centered no-data message instead.
 */
package hu.selronia.haylou.hello.ui.step;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.haylou.hello.R;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Formatter;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

import hu.selronia.tibowa.db.ActivityEntity;
import unnamed.ChartMath;
import androidx.core.content.res.ResourcesCompat;
import unnamed.DailyChartData;

public class StepWeeklyChartsView extends AppCompatImageView {

    /**
     * The map is keyed by Calendar.DAY_OF_WEEK constants; onDraw looks each day up by the value
     * the calendar reports while stepping through the week.
     */
    public Map<Integer, ActivityEntity> dayData;
    public String[] dayNames;
    public String trackerType;
    public String unitSystem;
    /**
     * A dashed goal line is drawn only when this is above zero and no higher than the data's
     * maximum.
     */
    public float goalValue;

    public float topPadding;
    public float bottomPadding;
    public float sidePadding;
    public float labelGap;
    public float dotRadius;
    public float axisX;
    public float chartRight;
    public float chartBottom;
    public float leftPadding;
    public float strokeWidth;
    /**
     * Set on API 23 and later; it decides whether points are collected into linePath or drawn one
     * at a time with drawPoint.
     */
    public boolean useArcs;
    public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint goalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path linePath = new Path();
    public DailyChartData stepEntries;
    public StringBuilder formatBuffer = new StringBuilder();
    public Formatter formatter = new Formatter(formatBuffer, Locale.getDefault());
    public Calendar calendar = GregorianCalendar.getInstance();

    public StepWeeklyChartsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            useArcs = true;
        }
        this.strokeWidth = UiHelper.dpToPx(1, getContext());
        this.sidePadding = UiHelper.dpToPx(2, getContext());
        this.labelGap = UiHelper.dpToPx(3, getContext());
        this.dotRadius = UiHelper.dpToPx(4, getContext());
        float textSize = UiHelper.dpToPx(10, getContext());

        this.bottomPadding = UiHelper.dpToPx(16, getContext());
        final float foo = UiHelper.dpToPx(22, getContext());
        this.leftPadding = UiHelper.dpToPx(32, getContext());
        this.axisX = UiHelper.dpToPx(36, getContext());

        int primaryColor = MediaSessionCompat.Q1(getContext());
        linePaint.setColor(primaryColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.BUTT);
        linePaint.setStrokeJoin(Paint.Join.MITER);
        linePaint.setStrokeWidth(strokeWidth);

        dotPaint.setColor(UiHelper.resolvePrimaryColor(getContext()));
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width equals dotRadius and the cap is round, so a point drawn with this paint
        // appears as a round dot 4dp across.
        dotPaint.setStrokeWidth(dotRadius);

        goalPaint.setColor(ResourcesCompat.getColor(getResources(), android.R.color.holo_red_dark, null));
        goalPaint.setStyle(Paint.Style.STROKE);
        goalPaint.setStrokeCap(Paint.Cap.BUTT);
        goalPaint.setStrokeWidth(strokeWidth);
        // The dash pattern is dotRadius on and dotRadius off, which gives 4dp dashes with 4dp
        // gaps.
        goalPaint.setPathEffect(new DashPathEffect(new float[]{dotRadius, dotRadius}, 0));

        gridPaint.setColor(MediaSessionCompat.P1(getContext()));
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeCap(Paint.Cap.BUTT);
        gridPaint.setStrokeWidth(strokeWidth);
        gridPaint.setPathEffect(new DashPathEffect(new float[]{dotRadius, dotRadius}, 0));

        labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        labelPaint.setTextSize(textSize);

        this.valuePaint.setColor(UiHelper.resolvePrimaryColor(getContext()));
        valuePaint.setStyle(Paint.Style.FILL);
        valuePaint.setHinting(Paint.HINTING_ON);
        valuePaint.setTextSize(textSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);

        this.emptyPaint.setColor(primaryColor);
        emptyPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setTextAlign(Paint.Align.CENTER);
        emptyPaint.setHinting(Paint.HINTING_ON);
        emptyPaint.setTextSize(UiHelper.dpToPx(16, getContext()));
        emptyPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));

        this.topPadding = UiHelper.dpToPx(12, getContext());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean haveData = dayData != null && !dayData.isEmpty();

        // The right and bottom plot edges depend on the canvas size, so they are recomputed on
        // every draw rather than in the constructor.
        chartBottom = canvas.getHeight() - bottomPadding;
        chartRight = canvas.getWidth() - sidePadding;

        float maxEntry = 0;

        // [Y axis] --------------------------------------------------------------------------------
        canvas.drawLine(axisX, strokeWidth, axisX, chartBottom, linePaint);

        // [Y labels] ------------------------------------------------------------------------------
        labelPaint.setTextAlign(Paint.Align.RIGHT);

        if (haveData) {

            // The scale comes from stepEntries.maxValue, so setStepEntries must have been called
            // before any draw that has data.
            maxEntry = stepEntries.maxValue;
            float gridValue = maxEntry / 10;
            float spaceStep = (chartBottom - topPadding) / 10;

            for (int i = 0; i < 10; i++) {
                // Although named startX, this is a vertical position. Row i sits i tenths down the
                // plot. For example, with topPadding 20 and chartBottom 320, spaceStep is 30 and
                // rows fall at 20, 50, …, 290.
                float startX = i * spaceStep + topPadding;

                canvas.drawLine(leftPadding, startX, axisX, startX, linePaint);

                // [X Grid] --------------------------------------------------------------------------------------------------------
                linePath.reset();
                linePath.moveTo(axisX + dotRadius, startX);
                linePath.lineTo(chartRight, startX);

                // Even rows are drawn darker than odd rows, at alpha 80 against 20, so every other
                // grid line stands out.
                if (i % 2 == 0) {
                    gridPaint.setAlpha(80);
                } else {
                    gridPaint.setAlpha(20);
                }
                canvas.drawPath(linePath, gridPaint);
                // Row labels count down from the maximum in tenths and stop one step above zero. A
                // maximum of 8000 gives 8000, 7200, …, 800, truncated to whole numbers with
                // grouping.
                if (maxEntry >= 10) {
                    // The formatter appends to the shared formatBuffer, so the buffer must be
                    // emptied before each format or the texts would run together.
                    formatBuffer.setLength(0);
                    canvas.drawText(formatter.format
                                    ("%1$,d ", BigDecimal.valueOf(maxEntry - gridValue * i).setScale(0,
                                            BigDecimal.ROUND_DOWN).toBigInteger()).toString(),
                            leftPadding, startX + dotRadius, labelPaint);
                } else {
                    // Small maxima keep two decimals, truncated toward zero. For example, with a
                    // maximum of 5.5 the step is 0.55, and the second row reads 4.95.
                    formatBuffer.setLength(0);
                    canvas.drawText(formatter.format
                                    ("%1$,.2f ", BigDecimal.valueOf(maxEntry - gridValue * i).setScale(2,
                                            BigDecimal.ROUND_DOWN)).toString(),
                            leftPadding, startX + dotRadius, labelPaint);
                }
            }
        }

        // [X axis] --------------------------------------------------------------------------------
        canvas.drawLine(axisX, chartBottom, chartRight, chartBottom, linePaint);

        // [X labels] ------------------------------------------------------------------------------
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // The width is split into eight slots, and days sit on slots one to seven, leaving a
        // slot's margin at each end. For example, 320px gives pointWidth 40, with days at 40 to
        // 280 past axisX.
        final float pointWidth = (chartRight - axisX) / 8;

        // [X Grid Labels] -----------------------------------------------------------------------
        if (dayNames != null) {

            for (int i = 0; i < 7; i++) {
                float startX = (i + 1) * pointWidth + axisX;
                canvas.drawLine(startX, chartBottom, startX, chartBottom + dotRadius, linePaint);
                // dayNames needs at least seven entries, and each name is drawn centered under its
                // tick near the bottom edge.
                canvas.drawText(dayNames[i], startX,
                        canvas.getHeight() - sidePadding, labelPaint);
            }
        }

        if (haveData) {

            // unitSize is pixels per unit of value, so the maximum maps to topPadding and zero
            // maps to chartBottom.
            float unitSize = (chartBottom - topPadding) / maxEntry;

            float goalY;
            // A goal above the maximum would plot above the top padding, so it is left out rather
            // than clipped.
            if (goalValue > 0 && goalValue <= maxEntry) {
                goalY = ChartMath.valueToY(maxEntry, goalValue,
                        unitSize, topPadding);
                canvas.drawLine(axisX + dotRadius, goalY, chartRight, goalY, goalPaint);
            }

            linePath.reset();

            // The calendar is reset to now on each draw, so the week shown always follows the
            // current date.
            calendar.setTimeInMillis(System.currentTimeMillis());

            int firstDayWeek = calendar.getFirstDayOfWeek();
            // Setting DAY_OF_WEEK to the first day of week moves the calendar back to the start of
            // the current week, under the locale's own rule.
            calendar.set(Calendar.DAY_OF_WEEK, firstDayWeek);

            ActivityEntity entry;
            float previousX = -1;
            float previousY = -1;
            float amount;
            for (int i = 1; i <= 7; i++) {

                // In a Monday-first locale, i runs from 1, MONDAY, to 7, SUNDAY, because
                // add(DAY_OF_WEEK, 1) moves a whole day forward.
                int day = calendar.get(Calendar.DAY_OF_WEEK);
                entry = dayData.get(day);

                // A missing day still advances the calendar and leaves previousX and previousY
                // alone, so the line bridges the gap from the last drawn point to the next one.
                if (entry == null) {
                    calendar.add(Calendar.DAY_OF_WEEK, 1);
                    continue;
                }
                String entryString = "";
                switch (trackerType) {
                    case "STEP":
                        amount = (float) entry.value;
                        formatBuffer.setLength(0);
                        entryString = formatter.format("%1$,d", (int) amount).toString();
                        break;
                    case "DISTANCE":
                        switch (unitSystem) {
                            case "METRIC":
                                amount = entry.distance / 1000.0f;
                                formatBuffer.setLength(0);
                                entryString = formatter.format("%1$,.2f", amount).toString();
                                break;
                            case "IMPERIAL":
                                // For example, a distance of 5000 plots as 5000 / 1000 = 5.00
                                // under METRIC and 5000 × 0.0006213712 ≈ 3.11 under IMPERIAL.
                                amount = entry.distance * 0.0006213712f;
                                formatBuffer.setLength(0);
                                entryString = formatter.format("%1$,.2f", amount).toString();
                                break;
                            default:
                                amount = 0;
                        }
                        break;
                    case "CALORIE":
                        // Calories are divided by 1000 and labeled as an integer; for example,
                        // 250000 is shown as 250.
                        amount = (float) entry.calorie / 1000.0f;
                        formatBuffer.setLength(0);
                        entryString = formatter.format("%1$,d", (int) amount).toString();
                        break;
                    default:
                        amount = 0;
                }

                // For example, with maxEntry 8000, unitSize 0.035 and topPadding 20, an amount of
                // 4000 gives (8000 − 4000) × 0.035 + 20 = 160.
                float entryRoot = maxEntry - amount;

                float rectY = entryRoot * unitSize + topPadding;

                float startX = i * pointWidth + axisX;

                // On this path each point becomes a zero-size oval in linePath, and the whole path
                // is stroked once with dotPaint after the loop.
                if (useArcs) {
                    RectF circleRect = new RectF(startX, rectY, startX, rectY);
                    linePath.addOval(circleRect, Path.Direction.CW);
                    if (previousX == -1) {
                        linePath.setLastPoint(startX, rectY);
                    }
                } else {
                    canvas.drawPoint(startX, rectY, dotPaint);
                }

                // Segments are drawn as each point arrives, joining it to the previous plotted
                // point; the first point has no predecessor.
                if (previousX != -1) {
                    canvas.drawLine(previousX, previousY, startX, rectY, linePaint);
                }
                // The value label is centered above its point, lifted by labelGap.
                canvas.drawText(entryString, startX, rectY - labelGap, valuePaint);
                previousX = startX;
                previousY = rectY;
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }

            // The path holds the collected point ovals only on the useArcs path; otherwise it
            // stays empty after the reset and nothing is drawn here.
            if (!linePath.isEmpty()) {
                canvas.drawPath(linePath, dotPaint);
            }
        } else {
            Rect rect = new Rect();
            // The bounds of the first three characters supply the vertical centering. exactCenterY
            // is negative above the baseline, so subtracting it lowers the baseline until the
            // text's middle sits at chartBottom / 2.
            emptyPaint.getTextBounds(getContext().getString(R.string.activity_info_no_data),
                    0, 3, rect);
            canvas.drawText(getContext().getString(R.string.activity_info_no_data),
                    axisX + ((chartRight - axisX) / 2),
                    (chartBottom / 2) - rect.exactCenterY(), emptyPaint);
        }
    }

    /**
     * Neither setter calls invalidate, so new data shows up on the next draw pass the caller
     * triggers.
     */
    public void setStepEntries(DailyChartData entries) {
        stepEntries = entries;
        dayData = stepEntries.dayData;
    }

    public void setDayNames(String[] dayNames) {
        this.dayNames = dayNames;
    }
}
