/*
 * Paints a hue wheel inside the current bounds in place of the wrapped bitmap, since draw never
 * calls the superclass. Each draw builds fresh shaders and lays a white-to-transparent radial fill
 * over a hue sweep.
 */
package app.colorpicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;

public final class ColorWheelDrawable extends BitmapDrawable {
    public final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelDrawable(Resources resources, Bitmap colorWheelBitmap) {
        super(resources, colorWheelBitmap);
    }

    @Override
    public final void draw(Canvas canvas) {
        final int intrinsicWidth = getBounds().width();
        final int intrinsicHeight = getBounds().height();
        final float x = intrinsicWidth * 0.5f;
        final float y = intrinsicHeight * 0.5f;
        // The radius is half the shorter side, so for bounds of 200 by 100 the centre is (100, 50)
        // and the radius is 50.
        final float rad = Math.min(intrinsicWidth, intrinsicHeight) * 0.5f;

        // The hues run red, magenta, blue, cyan, green, yellow and back to red, about one sixth
        // apart, so the ring closes on the same hue.
        final SweepGradient sweepGradient = new SweepGradient(x, y, new int[]{
                Color.RED, Color.MAGENTA, Color.BLUE, Color.CYAN, Color.GREEN,
                Color.YELLOW, Color.RED}, new float[]{0f, 0.166f, 0.333f, 0.499f, 0.666f, 0.833f, 0.999f});
        outerPaint.setShader(sweepGradient);

        final RadialGradient radialGradient = new RadialGradient(x, y, rad, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        innerPaint.setShader(radialGradient);

        canvas.drawCircle(x, y, rad, outerPaint);
        canvas.drawCircle(x, y, rad, innerPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the hue paint takes alpha and colour filters, so the white overlay on innerPaint
        // keeps its own settings.
        outerPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        outerPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
