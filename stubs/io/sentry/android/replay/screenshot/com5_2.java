/* Stand-in for a bundled Sentry internal (machine-made name); called members only. */
package io.sentry.android.replay.screenshot;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import io.sentry.android.replay.viewhierarchy.com6_2;

import java.util.List;

/**
 * Masks a screenshot while the view hierarchy is walked: each visible node to be masked is painted
 * over on the canvas and its rect kept.
 */
public final class com5_2 implements com6_2.Visitor {
    public final lpt1 strategy;
    public final List<Rect> rects;
    public final Canvas canvas;
    private final Paint paint = new Paint();

    public com5_2(lpt1 strategy, List<Rect> rects, Canvas canvas) {
        this.strategy = strategy;
        this.rects = rects;
        this.canvas = canvas;
        paint.setColor(Color.BLACK);
    }

    @Override
    public boolean visit(com6_2 node) {
        if (node.masked && node.visibleRect != null) {
            canvas.drawRect(node.visibleRect, paint);
            rects.add(node.visibleRect);
        }
        return true;
    }
}
