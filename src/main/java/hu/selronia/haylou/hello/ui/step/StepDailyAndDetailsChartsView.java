/*
 * Draws one day of activity as a 24-hour line chart on top of an image view. The constructor
 * converts fixed dp sizes to pixels and prepares the paints, and onSizeChanged keeps an offscreen
 * bitmap and its canvas matching the view size. onDraw erases that bitmap and draws the axes,
 * labels and grid straight onto the view canvas. It then draws the points and their connecting
 * line into the bitmap, composites the bitmap, and adds the dashed selection marker on top. The
 * setters store the day, the selection and the display flags that onMeasure and onDraw read;
 * chartType, and for distance charts unitSystem, must be set before a day with data is drawn.
 */
package hu.selronia.haylou.hello.ui.step;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import hu.selronia.haylou.hello.R;
import unnamed.ActivityDay;
import hu.selronia.tibowa.db.ActivityEntity;
import unnamed.ChartMath;

/**
 * Activity period chart view
 */
@SuppressWarnings({"SuspiciousNameCombination"})
public class StepDailyAndDetailsChartsView
    extends AppCompatImageView {

  // Height of the plot area in pixels: the canvas height less bottomMargin, recomputed at each
  // draw, and the y at which the x axis lies.
  public float chartHeight;

  // Right edge of the plot area: the canvas width less rightPadding, recomputed at each draw.
  public float chartWidth;

  public float strokeWidth;

  public float rightPadding;

  public float smallSpacing;

  /**
   * Length of the x axis ticks, also used for dashes and label offsets
   */
  public float tickLength;

  public float labelTextSize;

  // Pixel height of the digit glyphs at label size, measured once in the constructor.
  public int labelHeight;

  // Empty band above the top grid line; the value scale spans chartHeight minus this band.
  public float topPadding;

  // Strip below the x axis that holds the hour ticks and their labels.
  public float bottomMargin;

  // Right edge of the y-axis labels and left end of each y tick, which runs on to leftPadding.
  public float leftMargin;

  /**
   * Used for both chart data and left axis
   */
  public float leftPadding;

  /**
   * Paints
   */
  public Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint pointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint selectedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint labelCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public Paint emptyTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  // Offscreen ARGB bitmap created in onSizeChanged; it is null until the view has been sized, and
  // onDraw draws nothing while it is null.
  public Bitmap bitmap;

  // Canvas over bitmap; the data points and line go here, not onto the canvas passed to onDraw.
  public Canvas canvas;

  // Reused in turn by the grid lines, the data line and the selection marker, each resetting it
  // first, so these steps must not interleave.
  public Path path = new Path();

  // Reused to split entry timestamps into hours and minutes in the default time zone.
  public Date date = new Date();

  public StringBuilder formatBuilder = new StringBuilder();

  // Writes into formatBuilder, which is cleared before every label so each format call yields only
  // its own text.
  public Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());

  // Entries of activityDay; null or empty makes onDraw show the no-data text instead of points.
  public List<ActivityEntity> activityPoints;

  public ActivityEntity selectedPeriod;

  public boolean showLegend = true;

  public boolean showData = true;

  // Picks the plotted entry field: DISTANCE, CALORIE or STEP; any other value plots every entry at
  // zero.
  public String chartType;

  // Read only for DISTANCE charts: METRIC or IMPERIAL.
  public String unitSystem;

  public ActivityDay activityDay;

  public StepDailyAndDetailsChartsView(final Context context, final AttributeSet attrs) {
    super(context, attrs);

    // All sizes are converted once from dp, so they scale with screen density.
    strokeWidth = UiHelper.dpToPx(1f, getContext());
    rightPadding = UiHelper.dpToPx(2f, getContext());
    smallSpacing = UiHelper.dpToPx(3f, getContext());
    tickLength = UiHelper.dpToPx(4f, getContext());
    labelTextSize = UiHelper.dpToPx(10f, getContext());
    bottomMargin = UiHelper.dpToPx(14f, getContext());
    leftMargin = UiHelper.dpToPx(32f, getContext());
    leftPadding = UiHelper.dpToPx(36f, getContext());

    int primaryColor = MediaSessionCompat.Q1(getContext());
    int selectedPointColor = UiHelper.resolvePrimaryColor(getContext());

    /**
     * Axis paint
     */
    axisPaint.setColor(primaryColor);
    axisPaint.setStyle(Paint.Style.STROKE);
    axisPaint.setStrokeCap(Paint.Cap.BUTT);
    axisPaint.setStrokeJoin(Paint.Join.MITER);
    axisPaint.setStrokeWidth(strokeWidth);

    /**
     * Line paint
     */
    linePaint.setColor(primaryColor);
    linePaint.setStyle(Paint.Style.STROKE);
    // DST_OVER puts the line behind what the bitmap already holds, so the dots drawn earlier stay
    // on top of it.
    linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
    linePaint.setPathEffect(new CornerPathEffect(5f));
    linePaint.setStrokeCap(Paint.Cap.ROUND);
    linePaint.setStrokeJoin(Paint.Join.ROUND);
    linePaint.setStrokeWidth(strokeWidth);

    /**
     * Points paint
     */
    pointPaint.setColor(selectedPointColor);
    pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    pointPaint.setStrokeCap(Paint.Cap.ROUND);
    pointPaint.setStrokeJoin(Paint.Join.ROUND);
    // Points are drawn with drawPoint and round caps, so this stroke width is the dot diameter.
    pointPaint.setStrokeWidth(tickLength);

    /**
     * Selected point line paint
     */
    selectedLinePaint.setColor(selectedPointColor);
    selectedLinePaint.setStyle(Paint.Style.STROKE);
    selectedLinePaint.setStrokeCap(Paint.Cap.BUTT);
    selectedLinePaint.setStrokeWidth(strokeWidth);
    // Dashes and gaps are both tickLength long.
    selectedLinePaint.setPathEffect(new DashPathEffect(new float[]{tickLength, tickLength}, 0f));

    /**
     * Graph fill paint
     */
    fillPaint.setColor(MediaSessionCompat.R1(getContext()));
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setAlpha(50);

    /**
     * Grid paint
     */
    gridPaint.setColor(MediaSessionCompat.P1(getContext()));
    gridPaint.setStyle(Paint.Style.STROKE);
    gridPaint.setStrokeCap(Paint.Cap.BUTT);
    gridPaint.setStrokeWidth(strokeWidth);
    // Same dash pattern as the selection marker; onDraw changes this paint's alpha line by line.
    gridPaint.setPathEffect(new DashPathEffect(new float[]{tickLength, tickLength}, 0f));

    /**
     * Label mark paint
     */
    labelPaint.setColor(MediaSessionCompat.O1(getContext()));
    labelPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    labelPaint.setTextSize(labelTextSize);

    labelCenterPaint.setColor(selectedPointColor);
    labelCenterPaint.setStyle(Paint.Style.FILL);
    labelCenterPaint.setHinting(Paint.HINTING_ON);
    labelCenterPaint.setTextSize(labelTextSize);
    labelCenterPaint.setTextAlign(Paint.Align.CENTER);

    /**
     * No data mark paint
     */
    emptyTextPaint.setColor(primaryColor);
    emptyTextPaint.setStyle(Paint.Style.FILL);
    emptyTextPaint.setTextAlign(Paint.Align.CENTER);
    emptyTextPaint.setHinting(Paint.HINTING_ON);
    emptyTextPaint.setTextSize(UiHelper.dpToPx(16f, getContext()));
    emptyTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.ITALIC));

    Rect bounds = new Rect();
    // Measures the first nine digits, giving a label height that does not depend on the actual
    // label text.
    labelPaint.getTextBounds("0123456789", 0, 9, bounds);
    labelHeight = bounds.height();
    topPadding = UiHelper.dpToPx(12f, getContext());
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn before onSizeChanged has created the bitmap.
    if (null == bitmap) {
      // don't have bitmap yet
    } else {
      boolean hasData = null != activityPoints
          && !activityPoints.isEmpty()
      ;

      // Clears the previous frame's points and line from the reused bitmap.
      bitmap.eraseColor(Color.TRANSPARENT);

      // Sizes are taken from the canvas on every draw, so they follow the current view size.
      chartHeight = canvas.getHeight() - bottomMargin;
      chartWidth = canvas.getWidth() - rightPadding;

      float bottomYPadding = chartHeight;
      float xpos = 0f;
      float ypos = 0f;
      if (showLegend) {
        /**
         * Draw  Y axis line
         */
        canvas.drawLine(leftPadding, strokeWidth, leftPadding, bottomYPadding, axisPaint);
      }

      // With no data the scale stays 0, and the y labels and grid are skipped.
      float maxChartValue = hasData ? activityDay.maxValue : 0f;
      if (hasData) {
        /**
         * Draw Y Axis labels and grid
         */
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        // Ten ticks from the top down: for a maximum of 8000, chartHeight 300 and topPadding 24,
        // ticks are 800 apart in value and 27.6 px apart, so tick 0 at y=24 reads 8,000 and tick 9
        // at y=272.4 reads 800; zero lies on the x axis itself.
        float valuePerTick = maxChartValue / 10f;
        float pixelPerTick = (chartHeight - topPadding) / 10f;
        for (int i = 0; i < 10; i++) {
          ypos = i * pixelPerTick + topPadding;
          if (showLegend) {
            canvas.drawLine(leftMargin, ypos, leftPadding, ypos, axisPaint); // draw tick
            // Maxima of 10 and above get whole numbers, truncated toward zero and grouped per the
            // default locale; smaller maxima keep two decimals, so a maximum of 5 labels 5.00 down
            // to 0.50.
            if (maxChartValue >= 10f) {
              formatBuilder.setLength(0);
              String label = formatter.format("%1$,d ", BigDecimal.valueOf(maxChartValue - (valuePerTick * i))
                                                                  .setScale(0, BigDecimal.ROUND_DOWN)
                                                                  .toBigInteger()).toString();
              // Right-aligned at leftMargin, with the baseline tickLength below the tick so the
              // digits sit roughly centered on it.
              canvas.drawText(label, leftMargin, ypos + tickLength, labelPaint); // draw label
            } else {
              formatBuilder.setLength(0);
              String label = formatter.format("%1$,.2f ", BigDecimal.valueOf(maxChartValue - (valuePerTick * i))
                                                                    .setScale(2, BigDecimal.ROUND_DOWN)).toString();
              canvas.drawText(label, leftMargin, ypos + tickLength, labelPaint); // draw label
            }
          }
          if (showData) {
            path.reset();
            // Grid lines start tickLength to the right of the y axis and run to chartWidth.
            path.moveTo(tickLength + leftPadding, ypos);
            path.lineTo(chartWidth, ypos);

            // Even ticks, starting with the top one, are drawn stronger than odd ones.
            if (i % 2 == 0) {
              gridPaint.setAlpha(80);
            } else {
              gridPaint.setAlpha(20);
            }
            canvas.drawPath(path, gridPaint);
          }
        }
      }

      if (showData) {
        /**
         * Draw X axis line and labels
         */
        canvas.drawLine(leftPadding, bottomYPadding, chartWidth, bottomYPadding, axisPaint);

        labelPaint.setTextAlign(Paint.Align.CENTER);
        // The data area always spans 24 hours; with chartWidth 552 and leftPadding 72, each hour
        // is 20 px wide.
        float unitPerTick = (chartWidth - leftPadding) / 24f;
        // With the legend shown, ticks mark hours 1 to 23 and even hours are labeled; without it,
        // ticks mark every half hour and each full hour is labeled, with i/2 turning tick 6 into
        // hour 3.
        if (showLegend) {
          /**
           * Draw ticks every 1 hour
           */
          for (int i = 1; i < 24; i++) {
            xpos = i * unitPerTick + leftPadding;
            canvas.drawLine(xpos, bottomYPadding, xpos, bottomYPadding + tickLength, axisPaint);
            if (i % 2 == 0) {
              // Labels use the canvas bottom as their baseline, so they sit in the bottomMargin
              // strip.
              canvas.drawText(String.valueOf(i), xpos, canvas.getHeight(), labelPaint);
            }
          }
        } else {
          /**
           * Draw ticks every 30 mins
           */
          float halfUnitPerTick = unitPerTick / 2f;
          for (int i = 1; i < 48; i++) {
            xpos = i * halfUnitPerTick + leftPadding;
            canvas.drawLine(xpos, bottomYPadding, xpos, bottomYPadding + tickLength, axisPaint);
            if (i % 2 == 0) {
              canvas.drawText(String.valueOf(i / 2), xpos, canvas.getHeight(), labelPaint);
            }
          }
        }

        /**
         * Draw points
         */
        float unitPerValue = (chartHeight - topPadding) / maxChartValue;
        // The value scale computed above divides by maxChartValue, which is 0 without data, and it
        // is read only inside this branch.
        if (hasData) {
          String chartType = this.chartType;
          String unitSystem = this.unitSystem;
          path.reset();
          float lastx = -1f;
          for (ActivityEntity entry : activityPoints) {
            float value = 0f;
            // A switch on a null String throws NullPointerException, so chartType, and for
            // DISTANCE unitSystem, must be set before data is drawn; an unmatched value leaves the
            // point at 0.
            switch (chartType) {
              case "DISTANCE":
                switch (unitSystem) {
                  case "METRIC":
                    // 0.0006213712 converts meters to miles, so 1000 plots as 1.0 under METRIC and
                    // about 0.62 under IMPERIAL.
                    value = entry.distance / 1000f;
                    break;
                  case "IMPERIAL":
                    value = entry.distance * 0.0006213712f;
                    break;
                }
                break;
              case "CALORIE":
                value = entry.calorie / 1000f;
                break;
              case "STEP":
                value = entry.value;
                break;
              default:
                break;
            }
            // Uses the same maximum, scale and top padding as the grid, so the points line up with
            // the y labels.
            ypos = ChartMath.valueToY(maxChartValue, value, unitPerValue, topPadding);
            date.setTime(entry.timestamp);
            // Hour 0 becomes 0.001 h, so a midnight entry sits a fraction of a pixel right of the
            // axis; 14:30 gives 14.5 h, and at 20 px per hour x = 14.5 × 20 + 72 = 362.
            float marginSftHours = date.getHours() == 0 ? 0.001f : date.getHours();
            float min = date.getMinutes();
            float hours = marginSftHours + min / 60f;
            float left = hours * unitPerTick;
            float position = left + leftPadding;
            // The first entry starts the path and each later one extends it, so the line joins the
            // entries in list order.
            if (lastx == -1f) {
              this.canvas.drawPoint(position, ypos, pointPaint);
              path.moveTo(position, ypos);
            } else {
              this.canvas.drawPoint(position, ypos, pointPaint);
              path.lineTo(position, ypos);
            }
            lastx = position;
          }
          // A single entry is shown as a dot only.
          if (activityPoints.size() > 1) {
            this.canvas.drawPath(path, linePaint); // stroke path on bitmap, it not has a fill
          }
          // The bitmap holds only the dots and the line, so it is composited over the grid and
          // axes already on the view canvas.
          canvas.drawBitmap(bitmap, 0f, 0f, null); // draw bitmap on canvas
          // The marker is drawn after the bitmap so it stays on top; it spans the full view height
          // at the selected entry's time, which is computed the same way as for the points.
          if (null != selectedPeriod) {
            // draw selected period line
            date.setTime(selectedPeriod.timestamp);
            float marginSftHours = date.getHours() == 0 ? 0.001f : date.getHours();
            float min = date.getMinutes();
            float hours = marginSftHours + min / 60f;
            float left = hours * unitPerTick;
            float position = left + leftPadding;
            path.reset();
            path.moveTo(position, 0f);
            path.lineTo(position, canvas.getHeight());
            canvas.drawPath(path, selectedLinePaint);
          }
        } else {
          Rect bounds = new Rect();
          emptyTextPaint.getTextBounds(getContext().getString(R.string.nodata), 0, 3, bounds);
          // Centered horizontally on the data area. exactCenterY is negative for text above the
          // baseline; subtracting it moves the baseline down so the glyphs center on chartHeight / 2.
          canvas.drawText(getContext().getString(R.string.nodata), leftPadding + (chartWidth - leftPadding) / 2f, (chartHeight / 2f) - bounds.exactCenterY(), emptyTextPaint);
        }
      }
    }
  }

  @Override
  public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    if (showData && showLegend) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    } else if (showData) {
      // Data only: the view asks for three times the offered width; resolveSizeAndState grants
      // that only under an UNSPECIFIED spec, keeps the offered size under EXACTLY and caps it
      // under AT_MOST, while the height is the spec size.
      setMeasuredDimension(resolveSizeAndState(MeasureSpec.getSize(widthMeasureSpec) * 3, widthMeasureSpec, 0), MeasureSpec.getSize(heightMeasureSpec));
    } else if (showLegend) {
      // Legend only: the width of the axis area, e.g. 72 px of padding plus a 2 px stroke at
      // density 2 gives 74 px.
      int legendWidth = (int) Math.floor(leftPadding + axisPaint.getStrokeWidth());
      setMeasuredDimension(resolveSizeAndState(legendWidth, widthMeasureSpec, 0), MeasureSpec.getSize(heightMeasureSpec));
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }


  @Override
  public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);

    // The bitmap is rebuilt only when it is missing, recycled or a different size, and the old one
    // is recycled first to release its pixels.
    if ((bitmap == null) || bitmap.isRecycled() || (bitmap.getWidth() != w) || (bitmap.getHeight() != h)) {
      if (bitmap != null) {
        bitmap.recycle();
      }
      // A zero size still gets a 100 × 50 bitmap, so bitmap and canvas are set after every call.
      int bgWidth = w > 0 ? w : 100;
      int bgHeight = h > 0 ? h : 50;

      bitmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
      canvas = new Canvas(bitmap);
    }
  }

  // Keeps the day for its maximum and its entries for the points; no redraw is requested here.
  public void setActivityPeriodModels(final ActivityDay activityDay) {
    this.activityDay = activityDay;
    this.activityPoints = activityDay.entries;
  }


  // Invalidates, so the dashed marker moves at once.
  public void setSelectedActivityPeriodModel(final ActivityEntity selected) {
    this.selectedPeriod = selected;
    invalidate();
  }

  // Neither flag setter requests layout or a redraw; the change applies at the next measure and
  // draw.
  public void setShowData(final boolean showData) {
    this.showData = showData;
  }

  public void setShowLegend(final boolean showLegend) {
    this.showLegend = showLegend;
    // Hiding the legend drops the left padding to 0, so the 24 hours span the full width; showing
    // it restores 36 dp.
    if (showLegend) {
      leftPadding = UiHelper.dpToPx(36f, getContext());
    } else {
      leftPadding = 0f;
    }
  }

  /** Whether the day chart is drawn wider than its viewport (data shown, legend hidden), as the list scrolls it. */
  public boolean isScrollable() {
    return showData && !showLegend;
  }
}//end class
