package path;

/**
 * Receives a path's drawing commands (absolute coordinates), as an SVG path's data replays them.
 */
public interface PathSink {
    void moveTo(float x, float y);

    void lineTo(float x, float y);

    void quadTo(float x1, float y1, float x, float y);

    void cubicTo(float x1, float y1, float x2, float y2, float x, float y);

    void arcTo(float rx, float ry, float rotation, boolean large, boolean sweep, float x, float y);

    void close();
}
