/*
 * Fills the view with a watch-face colour: the flat first colour, or a horizontal, vertical or
 * radial gradient chosen by the model's gradient name. The background is set to the on-background
 * colour and the fill is inset by borderWidth, so the background shows as a frame.
 * setWatchFaceColor and onSizeChanged both rebuild the shader through updateShader, which waits
 * until the view is attached and has a width.
 */
package hu.selronia.tibowa.ui.watch_face;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.color.MaterialColors;

import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.uimanager.UiHelper;

public class BottomSheetWatchFaceColorView extends View {

    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public WatchFaceColor watchFaceColor;
    /**
     * Null makes onDraw paint the first colour flat; this holds for "solid" and before any shader
     * has been built.
     */
    public Shader gradientShader; // Store the shader for reuse
    public final float borderWidth;

    public BottomSheetWatchFaceColorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        setBackgroundColor(MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnBackground));
        float border = UiHelper.dpToPx(0.5F, getContext());
        // Raised to at least 1 px so the frame stays visible where 0.5 dp is below a pixel.
        if (border < 1F) {
            //force border width
            border = 1F;
        }
        borderWidth = border;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updateShader(); // Recreate the shader on size changes
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (watchFaceColor != null) {
            if (gradientShader == null) {
                fillPaint.setShader(null);
                // Requires at least one colour in the model.
                fillPaint.setColor(watchFaceColor.getColors()[0]);
            } else {
                fillPaint.setShader(gradientShader);
            }
            canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, fillPaint);
        }
    }

    public void setWatchFaceColor(WatchFaceColor watchFaceColor) {
        this.watchFaceColor = watchFaceColor;
        if (watchFaceColor != null) {
            // Runs before the shader is built, since Android gradients need positions matching the
            // colours in length.
            watchFaceColor.fixColorsAndPositionsLength();
            updateShader();
        }
    }

    public final void updateShader() {
        if (watchFaceColor != null && getWidth() > 0 && isAttachedToWindow()) {
            String gradient = watchFaceColor.getGradient();
            // Linear gradients run between opposite inner edges of the frame; the radial one is
            // centred with radius half the shorter side, e.g. 100 for a 200 by 300 view. An
            // unknown name keeps the previous shader.
            switch (gradient) {
                case "linear_horizontal":
                    gradientShader = new LinearGradient(
                            borderWidth,
                            borderWidth,
                            getWidth() - borderWidth,
                            borderWidth,
                            watchFaceColor.getColors(),
                            watchFaceColor.getPositions(),
                            Shader.TileMode.CLAMP
                    );
                    break;
                case "linear_vertical":
                    gradientShader = new LinearGradient(
                            borderWidth,
                            borderWidth,
                            borderWidth,
                            getHeight() - borderWidth,
                            watchFaceColor.getColors(),
                            watchFaceColor.getPositions(),
                            Shader.TileMode.CLAMP
                    );
                    break;
                case "radial":
                    gradientShader = new RadialGradient(
                            getWidth() / 2F,
                            getHeight() / 2F,
                            Math.min(getWidth() / 2F, getHeight() / 2F),
                            watchFaceColor.getColors(),
                            watchFaceColor.getPositions(),
                            Shader.TileMode.CLAMP
                    );
                    break;
                case "solid":
                    gradientShader = null;
                    break;
                default:
                    break;
            }

            // Redraws even when the gradient name matched no case.
            invalidate(); // Request a redraw
        }
    }
}
