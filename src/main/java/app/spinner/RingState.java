/*
 * Holds the mutable state of one spinner ring: palette and current colour, trims and rotation in
 * fractions of a turn, stroke geometry, alpha, and the paints and rect that are reused on every
 * draw.
 */
package app.spinner;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public final class RingState {

	public int colorIndex;
	public int currentColor;

	public final RectF bounds = new RectF();

	public final Paint arcPaint    = new Paint();
	public final Paint circlePaint = new Paint();

	public float endTrim, previousStartTrim, previousEndTrim, rotation;
	/**
	 * A radius of 0 or less makes the drawable fit the ring to its bounds.
	 */
	public float startTrim = 0f, startingRotation, strokeWidth = 5f, radius;
	public int alpha = 255;

	public int[] colors;

	// every variant sets up the ring the same way
	public RingState(int variant) {
		arcPaint.setStrokeCap(Paint.Cap.SQUARE);
		arcPaint.setAntiAlias(true);
		arcPaint.setStyle(Paint.Style.STROKE);
		Paint fillPaint = new Paint();
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setAntiAlias(true);
		circlePaint.setColor(Color.TRANSPARENT);
		new Paint().setColor(Color.TRANSPARENT);
	}
}
