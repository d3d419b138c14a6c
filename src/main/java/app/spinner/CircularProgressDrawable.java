/*
 * Draws an animated ring spinner: a stroked arc over a transparent circle, with the whole canvas
 * rotated about the centre of the bounds. All geometry and colour live in one RingState. draw
 * reads that state on each frame, while stepAnimation and updateColor write it from an animation
 * value between 0 and 1. start saves the current trims and rotation before running. stop cancels
 * the animator, zeroes the state and redraws. Trims and rotation are fractions of a full turn and
 * become degrees only in draw.
 */
package app.spinner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

public final class CircularProgressDrawable extends Drawable implements Animatable {

	public  static final int[] defaultColors  = new int[]{-16777216};
	public  static final LinearInterpolator linearInterpolator = new LinearInterpolator();
	public static final TrimInterpolator trimInterpolator = new TrimInterpolator(0);

	public final ValueAnimator animator;
	public final RingState ringState;
	public float groupRotation, rotationOffset;
	/**
	 * When true, stepAnimation runs the collapsing pass instead of the grow-and-shrink cycle;
	 * start sets it only when an arc is still visible.
	 */
	public boolean restarting;

	public CircularProgressDrawable(Context contextA) {
		contextA.getResources();
		ringState = new RingState(0);
		ringState.colors = defaultColors;
		ringState.colorIndex = 0;
		ringState.currentColor = ringState.colors[0];
		ringState.strokeWidth = 2.5f;
		ringState.arcPaint.setStrokeWidth(2.5f);
		invalidateSelf();
		var valueAnimator = ValueAnimator.ofFloat(0f, 1f);
		valueAnimator.addUpdateListener(new androidx.swiperefreshlayout.widget.com2_2(this, this.ringState, 1));
		valueAnimator.setRepeatCount(-1);
		valueAnimator.setRepeatMode(ValueAnimator.RESTART);
		valueAnimator.setInterpolator(linearInterpolator);
		valueAnimator.addListener(new androidx.swiperefreshlayout.widget.com3_2(1, this, this.ringState));
		this.animator = valueAnimator;
	}

	@Override
	public void draw(Canvas canvasA) {

		var bounds = getBounds();

		canvasA.save();
		canvasA.rotate(groupRotation, bounds.exactCenterX(), bounds.exactCenterY());

		var ringState = this.ringState;
		var paint = ringState.arcPaint;
		var rectF = ringState.bounds;

		float radius = ringState.radius;
		// With no positive radius, the arc's centre line sits half a stroke inside the shorter
		// side, so the stroke touches the bounds: 100x80 bounds with stroke 2.5 give 40 - 1.25 =
		// 38.75. With a positive radius, the stroke's inner edge lies at that radius.
		float radiusA = (radius <= 0f ? (Math.min(bounds.width(), bounds.height()) / 2f) - ringState.strokeWidth / 2f
				: (radius + ringState.strokeWidth / 2f));

		rectF.set(bounds.centerX() - radiusA, bounds.centerY() - radiusA,
				bounds.centerX() + radiusA, bounds.centerY() + radiusA);

		// Rotation shifts both ends equally: startTrim 0.1, endTrim 0.4 and rotation 0.05 give a
		// start of 54 degrees and a sweep of 162 - 54 = 108.
		float startTrim = ringState.startTrim + ringState.rotation;
		float startAngle = (startTrim * 360.0f);
		float endTrim = ringState.endTrim + ringState.rotation;
		float sweepAngle = (endTrim * 360.0f) - startAngle;
		paint.setColor(ringState.currentColor);
		paint.setAlpha(ringState.alpha);
		float halfStrokeWidth = ringState.strokeWidth / 2.0f;
		rectF.inset(halfStrokeWidth, halfStrokeWidth);
		canvasA.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, ringState.circlePaint);
		rectF.inset(-halfStrokeWidth, -halfStrokeWidth);
		canvasA.drawArc(rectF, startAngle, sweepAngle, false, paint);
		canvasA.restore();
	}

	@Override
	public int getAlpha() {
		return ringState.alpha;
	}

	@Override
	public int getOpacity() {
		return -3;
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
	}

	@Override
	public void setAlpha(int alphaA) {
		ringState.alpha = alphaA;
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		ringState.arcPaint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public void start() {

		animator.cancel();

		var rlState = ringState;
		float startTrim = rlState.startTrim;
		rlState.previousStartTrim = startTrim;
		float endTrim = rlState.endTrim;
		rlState.previousEndTrim = endTrim;
		rlState.startingRotation = rlState.rotation;

		// A visible arc, whose ends differ, gets a 666 ms pass with restarting set, which is half
		// the 1332 ms cycle. An empty arc resets colour, trims and rotation and starts a full
		// cycle at once.
		if (endTrim != startTrim) {
			restarting = true;
			animator.setDuration(666L);
			animator.start();
			return;
		}

		ringState.colorIndex = 0;
		ringState.currentColor = ringState.colors[0];
		ringState.previousStartTrim = 0.0f;
		ringState.previousEndTrim = 0.0f;
		ringState.startingRotation = 0.0f;
		ringState.startTrim = 0.0f;
		ringState.endTrim = 0.0f;
		ringState.rotation = 0.0f;
		animator.setDuration(1332L);
		animator.start();
	}

	@Override
	public void stop() {
		animator.cancel();
		groupRotation = 0.0f;
		ringState.colorIndex = 0;
		ringState.currentColor = ringState.colors[0];
		ringState.previousStartTrim = 0.0f;
		ringState.previousEndTrim = 0.0f;
		ringState.startingRotation = 0.0f;
		ringState.startTrim = 0.0f;
		ringState.endTrim = 0.0f;
		ringState.rotation = 0.0f;
		invalidateSelf();
	}

	// In the last quarter of a cycle, blend the current color towards the next one.
	public static void updateColor(float fA, RingState sA) {
		int color;
		if (fA > 0.75f) {
			// Maps 0.75..1 onto 0..1, so fA 0.875 gives 0.5 and a channel going from 0 to 200
			// lands on 100. The next index wraps with modulo, so the last colour blends into the
			// first and a one-entry palette stays constant.
			float fraction = (fA - 0.75f) / 0.25f;
			int[] colors = sA.colors;
			int index = sA.colorIndex;
			int startColor = colors[index];
			int endColor = colors[(index + 1) % colors.length];
			int startA = (startColor >> 24) & 255;
			int startR = (startColor >> 16) & 255;
			int startG = (startColor >> 8) & 255;
			int startB = startColor & 255;
			color = (startA + (int) ((((endColor >> 24) & 255) - startA) * fraction)) << 24
					| (startR + (int) ((((endColor >> 16) & 255) - startR) * fraction)) << 16
					| (startG + (int) ((((endColor >> 8) & 255) - startG) * fraction)) << 8
					| (startB + (int) (fraction * ((endColor & 255) - startB)));
		} else {
			color = sA.colors[sA.colorIndex];
		}
		sA.currentColor = color;
	}

	/**
	 * Sets trims, rotation and group rotation for one value in 0..1 from the snapshot that start
	 * took. A value of exactly 1 is ignored unless flagA is true.
	 */
	public static void stepAnimation(CircularProgressDrawable progressDrawableA, float valueA, RingState ringStateA, boolean flagA) {
		if (progressDrawableA.restarting) {
			updateColor(valueA, ringStateA);
			float maxFinalRotation = (float) (Math.floor(ringStateA.startingRotation / 0.8f) + 1.0f);
			float initialStartTrim = ringStateA.previousStartTrim;
			float initialEndTrim = ringStateA.previousEndTrim;
			ringStateA.startTrim = initialStartTrim + ((initialEndTrim - 0.01f - initialStartTrim) * valueA);
			ringStateA.endTrim = initialEndTrim;
			ringStateA.rotation = AudioPlayerHost.ErrorFormatter.computeRotation(maxFinalRotation, ringStateA.startingRotation, valueA, ringStateA.startingRotation);
			return;
		}
		if (valueA == 1.0f && !flagA) {
			return;
		}
		float initialRotation = ringStateA.startingRotation;
		float initialStartTrim = ringStateA.previousStartTrim;
		float minEndTrim = 0.79f;
		TrimInterpolator trimInterpolator = CircularProgressDrawable.trimInterpolator;
		float startTrim;
		float endTrim;

		// first half grows the arc's end, second half pulls its start after it
		if (valueA < 0.5f) {
			startTrim = initialStartTrim;
			// With p as the interpolated progress, the end runs from start + 0.01 to start + 0.8
			// turn while the start stays fixed.
			endTrim = trimInterpolator.getInterpolation(valueA / 0.5f) * minEndTrim + initialStartTrim + 0.01f;
		} else {
			endTrim = initialStartTrim + minEndTrim;
			// The end is held at start + 0.79 while the arc shrinks from 0.8 to 0.01 turn, so
			// startTrim moves from start - 0.01 to start + 0.78.
			float startOffset = (1.0f - trimInterpolator.getInterpolation((valueA - 0.5f) / 0.5f)) * minEndTrim + 0.01f;
			startTrim = endTrim - startOffset;
		}
		initialRotation += 0.20999998f * valueA;

		// The group turns 216 degrees per unit of value plus rotationOffset: value 0.5 with offset
		// 0 gives 108 degrees.
		float rotationOffsetDegrees = (valueA + progressDrawableA.rotationOffset) * 216.0f;
		ringStateA.startTrim = startTrim;
		ringStateA.endTrim = endTrim;
		ringStateA.rotation = initialRotation;
		progressDrawableA.groupRotation = rotationOffsetDegrees;
	}
}
