/*
 * Draws a horizontal row of dots joined by a line, one dot per comma-separated number in values,
 * with an icon under each dot chosen by that number. The constructor converts every dimension from
 * dp once and preloads five tinted icons, so onDraw only does position arithmetic and picks
 * drawables. values is a plain public field with no setter, so changing it shows only at the next
 * onDraw.
 */
package hu.selronia.haylou.hello.ui.touch;

import android.content.Context;
import hu.selronia.tibowa.uimanager.UiHelper;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import hu.selronia.haylou.hello.R;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Custom {@link AppCompatImageView} that draws a row of connected dots with an icon per comma separated value.
 */
public class TouchImageView extends AppCompatImageView {
    /**
     * Comma separated numeric values.
     */
    public String values;

    /**
     * Stroke paint for the line and the dot outlines.
     */
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Fill paint for the dots.
     */
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Dimensions.
     */
    public float lineWidth;
    public float dotRadius;
    public float startOffset;
    public float iconHalfWidth;
    public float horizontalPadding;
    public float centerY;
    public float iconHeight;

    public Drawable iconDrawable128;

    public Drawable iconDrawable512;

    public Drawable iconDrawable1024;

    public Drawable iconDrawable32;

    public Drawable iconDrawableDefault;

    public TouchImageView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);
        // Tint.
        final int tintColor = MediaSessionCompat.Q1(getContext());
        lineWidth = UiHelper.dpToPx(2.0F, getContext());
        dotRadius = UiHelper.dpToPx(6.0F, getContext());
        startOffset = UiHelper.dpToPx(8.0F, getContext());
        iconHalfWidth = UiHelper.dpToPx(9.0F, getContext());
        horizontalPadding = UiHelper.dpToPx(16.0F, getContext());
        centerY = UiHelper.dpToPx(10.0F, getContext());
        iconHeight = UiHelper.dpToPx(28.0F, getContext());

        // Dots are filled with the primary colour and outlined with the tint, which is why onDraw
        // draws each circle twice.
        fillPaint.setColor(UiHelper.resolvePrimaryColor(getContext()));
        fillPaint.setStyle(Paint.Style.FILL);

        linePaint.setColor(tintColor);
        linePaint.setStyle(Paint.Style.STROKE);

        iconDrawable128 = AppCompatResources.getDrawable(getContext(), R.drawable.ic_tent_24dp);
        iconDrawable128.setTint(tintColor);
        iconDrawable512 = AppCompatResources.getDrawable(getContext(), R.drawable.ic_exercise_24dp);
        iconDrawable512.setTint(tintColor);
        iconDrawable1024 = AppCompatResources.getDrawable(getContext(), R.drawable.ic_event_person_24dp);
        iconDrawable1024.setTint(tintColor);
        iconDrawable32 = AppCompatResources.getDrawable(getContext(), R.drawable.ic_person_30dp);
        iconDrawable32.setTint(tintColor);
        iconDrawableDefault = AppCompatResources.getDrawable(getContext(), R.drawable.ic_step_counter_24dp);
        iconDrawableDefault.setTint(tintColor);
    }

    @Override
    public void onDraw(@NonNull final Canvas canvas) {
        // A null values string draws nothing; otherwise every element must parse with
        // Long.valueOf, with no spaces, or onDraw throws NumberFormatException.
        if (values != null) {
            final String[] allValues = values.split(",");
            // Horizontal distance between the dots.
            final float inc = (canvas.getWidth() - horizontalPadding) / (allValues.length + 1);
            final float y = centerY;
            // Line if more than 1 component.
            if (allValues.length > 1) {
                final float centerCircleOffsetStart = startOffset + inc;
                final float centerCircleOffsetEnd = startOffset + allValues.length * inc;
                linePaint.setStrokeWidth(lineWidth);
                canvas.drawLine(centerCircleOffsetStart, y, centerCircleOffsetEnd, y, linePaint);
            }
            // Components.
            linePaint.setStrokeWidth(lineWidth);
            for (int i = 0; i < allValues.length; i++) {
                final String val = allValues[i];
                final long value = Long.valueOf(val);
                final float x = ((i + 1) * inc) + startOffset;
                // Fill first, then stroke, so the outline ring stays visible on top of the disc.
                canvas.drawCircle(x, y, dotRadius, fillPaint);
                canvas.drawCircle(x, y, dotRadius, linePaint);
                Drawable iconDrawable = iconDrawableDefault;
                // 32 or 64 pick the person icon, 128 or 256 the tent, 512 exercise, and 1024 event
                // person; any other number falls back to the step counter icon.
                if (value == 32L || value == 64L) {
                    iconDrawable = iconDrawable32;
                } else if (value == 128L || value == 256L) {
                    iconDrawable = iconDrawable128;
                } else if (value == 512L) {
                    iconDrawable = iconDrawable512;
                } else if (value == 1024L) {
                    iconDrawable = iconDrawable1024;
                }
                // The icon box is 2 × iconHalfWidth wide and centred on the dot. It runs from
                // startOffset to iconHeight below the centre line, so with 9, 10, 8 and 28 dp it
                // is 18 dp wide, with its top at 18 dp and its bottom at 38 dp.
                iconDrawable.setBounds((int) (x - iconHalfWidth), (int) (y + startOffset), (int) (x + iconHalfWidth), (int) (y + iconHeight));
                iconDrawable.draw(canvas);
            }
        }
    }

}
