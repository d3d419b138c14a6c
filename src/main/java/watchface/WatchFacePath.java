/*
 * PathSink that forwards drawing commands to an android Path while tracking the current point in
 * lastX and lastY and the start of the current subpath. The PathData constructor replays recorded
 * commands into this sink. arcTo does not call Path directly; it passes the current point and this
 * sink to ArcGeometry.appendArc, so the tracked point must be kept current by every command.
 */
package watchface;

import app.path.PathData;

import android.graphics.Path;

import path.ArcGeometry;
import path.PathSink;

public final class WatchFacePath implements PathSink {
    public float lastX;
    public float lastY;
    private float startX;
    private float startY;

    // Holds an android Path, or a String when built from the three-argument constructor.
    public final Object path;

    public WatchFacePath(PathData data) {
        this.path = new Path();
        if (data == null) {
            // With null data the Path stays empty and the current point stays at 0, 0.
            return;
        }

        data.replayTo(this);
    }

    public WatchFacePath(String start, float x, float y) {
        this.path = start;
        this.lastX = x;
        this.lastY = y;
    }

    @Override
    public void moveTo(float x, float y) {
        ((Path) this.path).moveTo(x, y);
        // moveTo starts a new subpath, so a later close returns the current point here.
        startX = x;
        startY = y;
        lastX = x;
        lastY = y;
    }

    @Override
    public void lineTo(float x, float y) {
        ((Path) this.path).lineTo(x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public void quadTo(float x1, float y1, float x, float y) {
        ((Path) this.path).quadTo(x1, y1, x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x, float y) {
        ((Path) this.path).cubicTo(x1, y1, x2, y2, x, y);
        lastX = x;
        lastY = y;
    }

    @Override
    public void arcTo(float rx, float ry, float rotation, boolean large, boolean sweep, float x, float y) {
        // The current point is the arc's start, so it has to be read before it is updated below.
        ArcGeometry.appendArc(lastX, lastY, rx, ry, rotation, large, sweep, x, y, this);
        lastX = x;
        lastY = y;
    }

    /**
     * Returns lastX/lastY to the subpath start.
     */
    @Override
    public void close() {
        ((Path) this.path).close();
        lastX = startX;
        lastY = startY;
    }
}
