/*
 * Draws one week of daily heart-rate values as a line chart over an image view. onDraw first lays
 * out a left value axis with dashed grid lines, labelled downward from topValue in steps of ten.
 * It then adds a bottom axis with seven day ticks labelled from dayNames, and plots entriesByDay,
 * which is keyed by Calendar day-of-week, starting from the first day of the current week. When
 * entriesByDay is null or empty it draws only the axes, the day labels and a centred no-data
 * message. The data fields are public and are read again on every draw.
 */
package hu.selronia.haylou.hello.ui.pulse;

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

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Map;

import hu.selronia.haylou.hello.R;

import hu.selronia.tibowa.db.PulseEntity;

public class PulseWeeklyChartsView extends AppCompatImageView {

    public Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Top margin above the first grid line; it equals the 10dp text size, so the top label fits.
     */
    public float gridOffset;
    public Calendar calendar;
    public int minValue;
    public int maxValue;
    public Path linePath;

    public float chartTop;
    public float chartRight;
    public float chartBottom;
    public float leftAxis;
    public float textSize10;
    public float margin2;
    public float margin3;
    public float margin4;
    public float margin16;
    public float margin18;
    public float strokeThin;
    /**
     * Together with topValue this sets the plotted range: with the defaults, 15 steps of ten from
     * 180 reach 30, which is also the floor that values are clamped to.
     */
    public float gridSteps = 15;
    public boolean useOvalPoints;
    /**
     * Keyed by Calendar.DAY_OF_WEEK values; a day with no entry is skipped, and the line joins the
     * plotted days on either side.
     */
    public Map<Integer, PulseEntity> entriesByDay;
    public String[] dayNames;
    public int topValue = 180;

    public PulseWeeklyChartsView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        this.calendar = GregorianCalendar.getInstance();
        this.linePath = new Path();

        // On API 23 and later, points are gathered as zero-size ovals in one path and drawn once;
        // older versions draw each point directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.useOvalPoints = true;
        }

        strokeThin = UiHelper.dpToPx(1, getContext());
        margin2 = UiHelper.dpToPx(2, getContext());
        margin3 = UiHelper.dpToPx(3, getContext());
        margin4 = UiHelper.dpToPx(4, getContext());
        textSize10 = UiHelper.dpToPx(10, getContext());
        margin16 = UiHelper.dpToPx(16, getContext());
        margin18 = UiHelper.dpToPx(18, getContext());
        leftAxis = UiHelper.dpToPx(22, getContext());

        int axisColor = MediaSessionCompat.Q1(getContext());
        this.axisPaint.setColor(axisColor);
        this.axisPaint.setStyle(Paint.Style.STROKE);
        this.axisPaint.setStrokeCap(Paint.Cap.BUTT);
        this.axisPaint.setStrokeJoin(Paint.Join.MITER);
        this.axisPaint.setStrokeWidth(strokeThin);

        this.pointPaint.setColor(UiHelper.resolvePrimaryColor(getContext()));
        this.pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.pointPaint.setStrokeCap(Paint.Cap.ROUND);
        this.pointPaint.setStrokeJoin(Paint.Join.ROUND);
        this.pointPaint.setStrokeWidth(margin4);

        this.gridPaint.setColor(MediaSessionCompat.P1(getContext()));
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeCap(Paint.Cap.BUTT);
        this.gridPaint.setStrokeWidth(strokeThin);
        // Dashes and gaps are each 4dp long.
        this.gridPaint.setPathEffect(new DashPathEffect(new float[]{margin4, margin4}, 0));

        this.labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        this.labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.labelPaint.setTextSize(textSize10);

        this.valuePaint.setColor(UiHelper.resolvePrimaryColor(getContext()));
        this.valuePaint.setStyle(Paint.Style.FILL);
        this.valuePaint.setHinting(Paint.HINTING_ON);
        this.valuePaint.setTextSize(textSize10);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);

        this.emptyPaint.setColor(axisColor);
        this.emptyPaint.setStyle(Paint.Style.FILL);
        this.emptyPaint.setTextAlign(Paint.Align.CENTER);
        this.emptyPaint.setHinting(Paint.HINTING_ON);
        this.emptyPaint.setTextSize(UiHelper.dpToPx(16, getContext()));
        this.emptyPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));

        this.gridOffset = textSize10;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        boolean hasData = entriesByDay != null && !entriesByDay.isEmpty();

        // The grid area ends 16dp above the bottom, leaving room for day labels; the grid spans
        // from gridOffset down to chartTop, one text height above chartBottom.
        chartBottom = canvas.getHeight() - margin16;
        chartTop = chartBottom - textSize10;
        chartRight = canvas.getWidth() - margin2;

        canvas.drawLine(leftAxis, strokeThin, leftAxis, chartBottom, axisPaint);

        labelPaint.setTextAlign(Paint.Align.RIGHT);

        float chartHeight = chartTop - gridOffset;
        // Pixels between grid lines; the loop draws gridSteps + 1 lines, 16 with the default 15
        // steps.
        float stepSize = chartHeight / gridSteps;

        if (hasData) {
            for (int i = 0; i <= gridSteps; i++) {
                float ty = gridOffset + (i * stepSize);

                canvas.drawLine(margin18, ty, leftAxis, ty, axisPaint);

                linePath.reset();
                linePath.moveTo(leftAxis + margin4, ty);
                linePath.lineTo(chartRight, ty);

                // Even lines are drawn stronger (alpha 80) than odd ones (alpha 20).
                if (i % 2 == 0) {
                    gridPaint.setAlpha(80);
                } else {
                    gridPaint.setAlpha(20);
                }

                canvas.drawPath(linePath, gridPaint);
                // Labels step down by ten from topValue, so with the defaults they read 180 at the
                // top line and 30 at the bottom line.
                canvas.drawText((topValue - (i * 10)) + " ", margin18, ty + margin4, labelPaint);
            }
        }

        canvas.drawLine(leftAxis, chartBottom, chartRight, chartBottom, axisPaint);

        labelPaint.setTextAlign(Paint.Align.CENTER);

        // The width is split into eight segments so the seven day columns sit at segments 1 to 7,
        // leaving one segment free on each side.
        float usableWidth = chartRight - leftAxis;
        float diffWidth = 8.0F;
        float segWidth = usableWidth / diffWidth;

        if (dayNames != null) {
            // dayNames needs at least seven entries; column i takes dayNames[i].
            for (int i = 0; i < 7; i++) {
                float tx = leftAxis + (i + 1) * segWidth;
                canvas.drawLine(tx, chartBottom, tx, chartBottom + margin4, axisPaint);

                String dayName = dayNames[i];
                canvas.drawText(dayName, tx, canvas.getHeight() - margin2, labelPaint);
            }
        }

        if (hasData) {
            chartHeight = chartTop - gridOffset;
            // Pixels per pulse unit, since each grid step spans ten units; with the defaults a
            // value of 180 lands on gridOffset and a value of 30 lands on chartTop.
            float dayStepY = chartHeight / (gridSteps * 10.0F);

            float prevX = -1;
            float prevY = -1;
            Path path = linePath;
            path.reset();

            // Moves the calendar to the locale's first day of the current week, so column 1 shows
            // that weekday and each later column shows the next day.
            calendar.setTimeInMillis(System.currentTimeMillis());
            int firstDay = calendar.getFirstDayOfWeek();
            calendar.set(Calendar.DAY_OF_WEEK, firstDay);

            for (int i = 1; i <= 7; i++) {
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                PulseEntity entity = entriesByDay.get(dayOfWeek);
                if (entity != null) {
                    int dayValue = entity.value;
                    // Values are clamped to the range 30 to topValue, so points stay inside the
                    // grid.
                    if (dayValue > topValue) {
                        dayValue = topValue;
                    } else if (dayValue < 30) {
                        dayValue = 30;
                    }
                    String dayLabel = String.valueOf(dayValue);
                    float ty = gridOffset + (topValue - dayValue) * dayStepY;
                    float tx = leftAxis + i * segWidth;

                    if (useOvalPoints) {
                        // A zero-size oval adds a single point; drawn with the 4dp round-capped
                        // pointPaint, it shows as a dot.
                        path.addOval(new RectF(tx, ty, tx, ty), Path.Direction.CCW);

                        if (prevX == -1) {
                            path.setLastPoint(tx, ty);
                        }
                    } else {
                        canvas.drawPoint(tx, ty, pointPaint);
                    }

                    if (prevX != -1) {
                        // Connecting lines use axisPaint and join each plotted day to the previous
                        // plotted one, across any days without data.
                        canvas.drawLine(prevX, prevY, tx, ty, axisPaint);
                    }

                    canvas.drawText(dayLabel, tx, ty - margin3, valuePaint);

                    prevX = tx;
                    prevY = ty;
                }

                // Adding to DAY_OF_WEEK advances the date by one day, moving into the next week
                // after the last weekday.
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            }

            if (!path.isEmpty()) {
                // Drawn after the connecting lines, so the dots sit on top; on older API levels
                // the path stays empty.
                canvas.drawPath(path, pointPaint);
            }
        } else {
            Rect textBounds = new Rect();
            String emptyText = getContext().getString(R.string.no_data_available);
            emptyPaint.getTextBounds(emptyText, 0, emptyText.length(), textBounds);

            canvas.drawText(getContext().getString(R.string.no_data_available),
                leftAxis + ((chartRight - leftAxis) / 2F), (chartBottom / 2F) - textBounds.exactCenterY(), emptyPaint);
        }
    }

    public void setDayNames(final String[] dayNames) {
        this.dayNames = dayNames;
    }
}
