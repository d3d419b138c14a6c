/*
 * Draws a horizontal row of markers from a comma-separated list of numeric flag codes: each code
 * gets a filled, outlined circle spaced evenly across the width and an icon below it chosen by the
 * code, with a connecting line when there are two or more. setFlagsText stores the list and
 * requests a redraw; onDraw parses and lays it out on each pass, drawing nothing while the text is
 * null.
 */
package hu.selronia.tibowa.ui.touch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.color.MaterialColors;

import app.util2.AppUtils;

import hu.selronia.tibowa.uimanager.UiHelper;

public class TouchImageView extends AppCompatImageView {

    public final float strokeWidth;
    public final float circleRadius;
    public final float padding;
    public final float rowY;
    public final float iconHalfWidth;
    public final float iconHeight;
    public final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Comma-separated whole numbers; each must parse with Long.valueOf, which throws
     * NumberFormatException otherwise.
     */
    public String flagsText;
    /**
     * Each icon is tinted with the tertiary colour once in the constructor, so the draw loop only
     * sets bounds.
     */
    public final Drawable iconFlag128;
    public final Drawable iconFlag512;
    public final Drawable iconFlag1024;
    public final Drawable iconFlag2048;
    public final Drawable iconFlag4096;
    public final Drawable iconFlag32;
    public final Drawable iconFlagDefault;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        final int color = UiHelper.resolveTertiaryColor(getContext());
        strokeWidth = UiHelper.dpToPx(2, getContext());
        circleRadius = UiHelper.dpToPx(6, getContext());
        padding = UiHelper.dpToPx(8, getContext());
        iconHalfWidth = UiHelper.dpToPx(9, getContext());
        iconHeight = UiHelper.dpToPx(28, getContext());
        rowY = UiHelper.dpToPx(16, getContext());
        UiHelper.dpToPx(10, getContext());

        // Initialize Paint objects
        fillPaint.setColor(MaterialColors.getColor(getContext(), com.google.android.material.R.attr.colorTertiaryContainer, 0));
        fillPaint.setStyle(Paint.Style.FILL);

        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);

        // Initialize icons
        iconFlag128 = AppUtils.loadDrawable(getContext(), 2131231572);
        iconFlag128.setTint(color);
        iconFlag512 = AppUtils.loadDrawable(getContext(), 2131231574);
        iconFlag512.setTint(color);
        iconFlag1024 = AppUtils.loadDrawable(getContext(), 2131231575);
        iconFlag1024.setTint(color);
        iconFlag2048 = AppUtils.loadDrawable(getContext(), 2131231748);
        iconFlag2048.setTint(color);
        iconFlag4096 = AppUtils.loadDrawable(getContext(), 2131231745);
        iconFlag4096.setTint(color);
        iconFlag32 = AppUtils.loadDrawable(getContext(), 2131231628);
        iconFlag32.setTint(color);
        iconFlagDefault = AppUtils.loadDrawable(getContext(), 2131231496);
        iconFlagDefault.setTint(color);
    }

    public final void setFlagsText(String flags) {
        flagsText = flags;
        invalidate(); // Request redraw of the view
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (flagsText != null) {
            String[] flags = flagsText.split(",");
            // Splits the width, less rowY, into flags + 1 gaps. Example: width 400, rowY 16 and
            // three flags give distance 96, and with padding 8 the centres fall at 104, 200 and
            // 296.
            final float distance = (canvas.getWidth() - rowY) / (flags.length + 1);
            if (flags.length > 1) {
                strokePaint.setStrokeWidth(strokeWidth);
                // The line runs from the first marker centre to the last, and lies behind the
                // circles drawn afterwards.
                canvas.drawLine(padding + distance, rowY, distance * flags.length + padding, rowY, strokePaint);
            }
            strokePaint.setStrokeWidth(strokeWidth);
            for (int i = 0; i < flags.length; i++) {
                final long flag = Long.valueOf(flags[i]);
                // Fill before stroke, so the outline ring lands on top of the filled disc.
                canvas.drawCircle((i + 1) * distance + padding, rowY, circleRadius, fillPaint);
                canvas.drawCircle((i + 1) * distance + padding, rowY, circleRadius, strokePaint);
                Drawable iconFlag;
                // Codes 32 and 64 share one icon, as do 128 and 256; any unlisted code gets the
                // default icon.
                if (flag == 32L || flag == 64L) {
                    iconFlag = iconFlag32;
                } else if (flag == 128L || flag == 256L) {
                    iconFlag = iconFlag128;
                } else if (flag == 512L) {
                    iconFlag = iconFlag512;
                } else if (flag == 1024L) {
                    iconFlag = iconFlag1024;
                } else if (flag == 2048L) {
                    iconFlag = iconFlag2048;
                } else if (flag == 4096L) {
                    iconFlag = iconFlag4096;
                } else {
                    iconFlag = iconFlagDefault;
                }
                // The icon is centred on the marker and spans rowY + padding to rowY + iconHeight,
                // i.e. 24 to 44 dp with the constructor's values.
                iconFlag.setBounds((int) (distance * (i + 1) + padding - iconHalfWidth),
                        (int) (rowY + padding),
                        (int) (distance * (i + 1) + padding + iconHalfWidth),
                        (int) (rowY + iconHeight));

                iconFlag.draw(canvas);
            }
        }
    }
}
