/*
 * Draws a battery level history as a line chart, with time across and 0 to 100 percent upward, or
 * in legend mode only the percent scale. setChartData stores the entries and their first and last
 * records and invalidates the view. onDraw then recomputes the whole layout from the canvas size
 * on every pass. Zoom-in mode makes the view three times as wide as the offered width and allows
 * more time columns. The two flags are plain setters, so they take effect on the next measure or
 * draw.
 */
package hu.selronia.haylou.hello.ui.main;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.haylou.hello.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import hu.selronia.tibowa.db.BatteryEntity;

public class BatteryDetailsChartsView extends AppCompatImageView {
    public Paint axisPaint;
    public float bottomMargin;
    /**
     * Recomputed at the start of every onDraw from the canvas size.
     */
    public float chartHeight;
    public float chartWidth;
    public float dashLength;
    /**
     * Points are joined in list order, and each point's x comes from its time relative to
     * firstEntry.
     */
    public List<BatteryEntity> entries;
    public BatteryEntity firstEntry;
    public Paint gridPaint;
    public DateFormat dateFormat;
    public TextPaint labelPaint;
    public float labelTextSize;
    public float leftMargin;
    public Paint linePaint;
    public Path linePath;
    public BatteryEntity lastEntry;
    public DateFormat timeFormat;
    public TextPaint messagePaint;
    public float legendTextSize;
    /**
     * Height of the sample glyphs, measured once and used to centre legend labels on their lines.
     */
    public int textHeight;
    public float thinStroke;
    public float mediumStroke;
    /**
     * Equal to the label text size, so the top label has room above the first grid line.
     */
    public float topMargin;
    public boolean showLegend;
    public boolean showDataZoomIn;
    public float rightMargin;

    public BatteryDetailsChartsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.axisPaint = new Paint(1);
        this.linePaint = new Paint(1);
        this.gridPaint = new Paint(1);
        this.labelPaint = new TextPaint(1);
        this.messagePaint = new TextPaint(1);
        this.linePath = new Path();
        this.showLegend = false;
        this.showDataZoomIn = false;
        // Every size is converted from dp, so the chart scales with screen density.
        this.thinStroke = UiHelper.dpToPx(1.0f, getContext());
        this.mediumStroke = UiHelper.dpToPx(2.0f, getContext());
        this.dashLength = UiHelper.dpToPx(4.0f, getContext());
        this.leftMargin = UiHelper.dpToPx(28.0f, getContext());
        this.bottomMargin = UiHelper.dpToPx(16.0f, getContext());
        this.labelTextSize = UiHelper.dpToPx(10.0f, getContext());
        this.legendTextSize = UiHelper.dpToPx(8.0f, getContext());
        int lineColor = MediaSessionCompat.Q1(getContext());
        int chartLineColor = UiHelper.resolvePrimaryColor(getContext());
        this.axisPaint.setColor(lineColor);
        this.axisPaint.setStyle(Paint.Style.STROKE);
        this.axisPaint.setStrokeCap(Paint.Cap.BUTT);
        this.axisPaint.setStrokeJoin(Paint.Join.MITER);
        this.axisPaint.setStrokeWidth(this.thinStroke);
        this.gridPaint.setColor(MediaSessionCompat.P1(getContext()));
        this.gridPaint.setStyle(Paint.Style.STROKE);
        this.gridPaint.setStrokeCap(Paint.Cap.BUTT);
        this.gridPaint.setStrokeWidth(this.thinStroke);
        // Equal on and off lengths give an even dash pattern for the grid lines.
        this.gridPaint.setPathEffect(new DashPathEffect(new float[]{this.dashLength, this.dashLength}, 0.0f));
        this.linePaint.setColor(chartLineColor);
        this.linePaint.setStyle(Paint.Style.STROKE);
        // Corners are rounded with a 5 px radius, which smooths the joins between data points.
        this.linePaint.setPathEffect(new CornerPathEffect(5.0f));
        this.linePaint.setStrokeCap(Paint.Cap.ROUND);
        this.linePaint.setStrokeJoin(Paint.Join.ROUND);
        this.linePaint.setStrokeWidth(this.mediumStroke);
        this.labelPaint.setColor(MediaSessionCompat.O1(getContext()));
        this.labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.labelPaint.setTextSize(this.labelTextSize);
        this.messagePaint.setColor(lineColor);
        this.messagePaint.setStyle(Paint.Style.FILL);
        this.messagePaint.setTextAlign(Paint.Align.CENTER);
        this.messagePaint.setHinting(1);
        this.messagePaint.setTextSize(UiHelper.dpToPx(16.0f, getContext()));
        this.messagePaint.setTypeface(Typeface.create(Typeface.DEFAULT, 2));
        Rect textBounds = new Rect();
        this.labelPaint.getTextBounds("0123456789%ABCD", 0, 14, textBounds);
        this.textHeight = textBounds.height();
        this.rightMargin = UiHelper.dpToPx(32.0f, getContext());
        this.topMargin = this.labelTextSize;
        String skeleton = "MMdd";
        // Uses the locale's best month-and-day pattern; the time format follows the device's 12 or
        // 24 hour setting.
        this.dateFormat = new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(Locale.getDefault(), skeleton));
        this.timeFormat = android.text.format.DateFormat.getTimeFormat(getContext());
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bottom margin is kept free for the time labels drawn at the canvas bottom.
        this.chartHeight = canvas.getHeight() - this.bottomMargin;
        this.chartWidth = canvas.getWidth() - this.thinStroke;
        // The height is split into ten bands; with a chart height of 210 and a top margin of 10,
        // each band is 20.
        float levelHeight = (this.chartHeight - this.topMargin) / 10.0f;
        // Legend mode draws only the axis and ten labels, then returns without reading any data.
        if (this.showLegend) {
            canvas.drawLine(this.rightMargin, this.thinStroke, this.rightMargin, this.chartHeight, this.axisPaint);
            this.labelPaint.setTextSize(this.legendTextSize);
            // "% " is right-aligned to end at leftMargin, and each number ends just left of it.
            float legendRight = this.thinStroke + this.labelPaint.measureText("% ");
            this.labelPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < 10.0f; i++) {
                float hy = (i * levelHeight) + this.topMargin;
                canvas.drawLine(this.leftMargin, hy, this.rightMargin, hy, this.axisPaint);
                this.labelPaint.setTextSize(this.legendTextSize);
                canvas.drawText("% ", this.leftMargin, (this.textHeight / 2.0f) + hy, this.labelPaint);
                this.labelPaint.setTextSize(this.labelTextSize);
                // i = 0 labels the top line "100" and i = 9 labels the lowest "10".
                canvas.drawText(String.valueOf(100 - (i * 10)), this.leftMargin - legendRight, (this.textHeight / 2.0f) + hy, this.labelPaint);
            }
            return;
        }
        this.labelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawLine(0.0f, this.chartHeight, this.chartWidth, this.chartHeight, this.axisPaint);
        if (this.firstEntry == null || this.lastEntry == null) {
            Rect textBounds = new Rect();
            // The bounds of the first three characters are used only for the vertical centring
            // offset.
            this.labelPaint.getTextBounds(getContext().getString(R.string.message_waiting), 0, 3, textBounds);
            canvas.drawText(getContext().getString(R.string.message_waiting), this.chartWidth / 2.0f, this.chartHeight / 2.0f + textBounds.exactCenterY(), this.messagePaint);
            return;
        }
        // Columns are days when the span is more than one day, capped at 7 or 21 when zoomed.
        // Otherwise they are hours, capped at 7 or 24. A 30-hour span has toDays 1, so it uses
        // hours: 30, capped to 7.
        long timeInterval = this.lastEntry.time - this.firstEntry.time;
        long totalDays = TimeUnit.MILLISECONDS.toDays(timeInterval);
        long daysInterval = totalDays;
        if (totalDays > 1) {
            if (this.showDataZoomIn) {
                if (daysInterval > 21) {
                    daysInterval = 21;
                }
            } else if (daysInterval > 7) {
                daysInterval = 7;
            }
        } else {
            daysInterval = TimeUnit.MILLISECONDS.toHours(timeInterval);
            if (this.showDataZoomIn) {
                if (daysInterval > 24) {
                    daysInterval = 24;
                }
            } else if (daysInterval > 7) {
                daysInterval = 7;
            }
        }
        // A last level of 0, a span under one hour (0 columns) or an empty list falls through to
        // the waiting message.
        if (this.lastEntry.level > 0 && daysInterval > 0 && !this.entries.isEmpty()) {
            float intervalWidth = this.chartWidth / ((float) daysInterval);
            // Integer division, so for n columns each label time steps by span / n milliseconds.
            long dateInterval = timeInterval / daysInterval;
            float displayInterval = this.chartWidth / ((float) timeInterval);
            boolean newPath = true;
            // n columns get n - 1 interior ticks, each with a label centred on it at the canvas
            // bottom.
            for (int i2 = 1; i2 < daysInterval; i2++) {
                float hx = i2 * intervalWidth;
                canvas.drawLine(hx, this.chartHeight, hx, this.chartHeight + this.dashLength, this.axisPaint);
                long labelTime = this.firstEntry.time + (i2 * dateInterval);
                if (totalDays > 1) {
                    canvas.drawText(this.dateFormat.format(Long.valueOf(labelTime)), hx, canvas.getHeight(), this.labelPaint);
                } else {
                    canvas.drawText(this.timeFormat.format(Long.valueOf(labelTime)), hx, canvas.getHeight(), this.labelPaint);
                }
            }
            for (int i3 = 0; i3 < 10.0f; i3++) {
                float dy = (i3 * levelHeight) + this.topMargin;
                this.linePath.reset();
                this.linePath.moveTo(this.dashLength, dy);
                this.linePath.lineTo(this.chartWidth, dy);
                // Even grid lines use alpha 80 and odd ones alpha 20, so every second line stands
                // out.
                if (i3 % 2 == 0) {
                    this.gridPaint.setAlpha(80);
                } else {
                    this.gridPaint.setAlpha(20);
                }
                canvas.drawPath(this.linePath, this.gridPaint);
            }
            // Pixels per percent: level 100 maps to topMargin and level 0 to chartHeight. With top
            // 10 and height 210, level 75 gives y = 60.
            float dataRange = (this.chartHeight - this.topMargin) / 100.0f;
            this.linePath.reset();
            for (BatteryEntity entry : this.entries) {
                float ly = this.topMargin + ((100 - entry.level) * dataRange);
                // x grows with time since the first entry, reaching chartWidth at a time one full
                // span later.
                float lx = (entry.time - this.firstEntry.time) * displayInterval;
                // The path starts at the first entry's point, and every entry, the first included,
                // is then joined with lineTo.
                if (newPath) {
                    this.linePath.moveTo(lx, ly);
                    newPath = false;
                }
                this.linePath.lineTo(lx, ly);
            }
            canvas.drawPath(this.linePath, this.linePaint);
            return;
        }
        Rect textBounds2 = new Rect();
        this.labelPaint.getTextBounds(getContext().getString(R.string.message_waiting), 0, 3, textBounds2);
        canvas.drawText(getContext().getString(R.string.message_waiting), this.chartWidth / 2.0f, this.chartHeight / 2.0f + textBounds2.exactCenterY(), this.messagePaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.showLegend) {
            // Legend mode asks for just the axis position plus its stroke width, rounded down.
            setMeasuredDimension(ImageView.resolveSizeAndState((int) Math.floor(this.rightMargin + this.axisPaint.getStrokeWidth()), widthMeasureSpec, 0), View.MeasureSpec.getSize(heightMeasureSpec));
        } else if (this.showDataZoomIn) {
            // Zoom-in asks for three times the offered width, resolved against the parent's
            // constraint.
            setMeasuredDimension(ImageView.resolveSizeAndState(View.MeasureSpec.getSize(widthMeasureSpec) * 3, widthMeasureSpec, 0), View.MeasureSpec.getSize(heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setShowDataZoomIn(boolean show) {
        this.showDataZoomIn = show;
    }

    public void setShowLegend(boolean show) {
        this.showLegend = show;
    }

    /** The records to draw and the two ends of their span; without both ends only the waiting
     *  message is drawn. */
    public void setChartData(List<BatteryEntity> entries, BatteryEntity firstEntry, BatteryEntity lastEntry) {
        this.entries = entries;
        this.firstEntry = firstEntry;
        this.lastEntry = lastEntry;
        invalidate();
    }
}
