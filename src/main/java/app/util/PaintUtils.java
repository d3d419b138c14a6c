package app.util;

import android.text.TextPaint;

import androidx.compose.ui.graphics.lpt8_2;
import androidx.compose.ui.graphics.nul;
import androidx.compose.ui.graphics.t_2;

import java.util.ArrayList;

import decoration.DeleteFileTask;

import graphics.draw.RequestType;

import text.style.ParagraphList;
import text.style.CacheEntry;

public abstract class PaintUtils
{
    /**
     * One shared latch with flag false, assigned as the load state after a failure.
     */
    public static final BooleanLatch DEFAULT_STATE = new BooleanLatch( false , 0);

    /**
     * Sets the alpha of a TextPaint from a fraction clamped to [0, 1]. A NaN value leaves the paint unchanged.
     *
     * @param p The paintbrush to use
     * @param newAlpha The <i>alpha</i> fraction to set on the paintbrush
     */
    public static final void applyAlpha(TextPaint p, float newAlpha) {
        float alpha = newAlpha;
        // NaN fails every comparison, so it is tested first and leaves the paint untouched.
        if (true ^ Float.isNaN(alpha)) {
            if (alpha < 0.0f)
                alpha = 0.0f;
            if (alpha > 1.0f)
                alpha = 1.0f;
            // Example: 0.5 gives round(127.5) = 128. Clamping keeps the result within 0..255.
            p.setAlpha(Math.round(alpha * 255));
        }
    }

    /**
     * Draws every entry in turn, moving the canvas down by the height of each one.
     */
	static public final void drawSpans(ParagraphList spans, nul canvas, lpt8_2 styleNonNull, final float cursorPosInSpan, t_2 typefaceSnapshot, final DeleteFileTask dpSnapshot, final RequestType metricsSnapshot) {
        ArrayList<CacheEntry> allSpans = spans.paragraphs;
        int size = allSpans.size();
        float totalHeight = 0f;

        for (int i=0; i < size;  i ++) {
            CacheEntry currSpan  = allSpans.get(i);

            currSpan.paragraph.paint(canvas, styleNonNull, cursorPosInSpan, typefaceSnapshot, dpSnapshot, metricsSnapshot );

            float spanLength = currSpan.paragraph.getHeight();

            // Each paragraph draws at the offset left by the previous ones. The canvas position
            // is restored after the loop.
            canvas.super_(0, spanLength );
            totalHeight += spanLength;
        }
        canvas.super_(0, -totalHeight );
    }
    
};
