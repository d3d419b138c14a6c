package path;

/**
 * Draws an SVG elliptical arc into a sink as cubic Bezier segments (the endpoint arc is turned into
 * its centre form first, as the SVG specification's implementation notes describe).
 */
public final class ArcGeometry {
    private ArcGeometry() {
    }

    public static void appendArc(float x0, float y0, float rx, float ry, float rotation, boolean large,
                                 boolean sweep, float x, float y, PathSink sink) {
        if (x0 == x && y0 == y) {
            return;
        }
        if (rx == 0 || ry == 0) {
            sink.lineTo(x, y);
            return;
        }
        double radiusX = Math.abs(rx);
        double radiusY = Math.abs(ry);
        double angle = Math.toRadians(rotation % 360.0);
        double cos = Math.cos(angle);
        double sin = Math.sin(angle);

        // the start point in the ellipse's own axes, relative to the chord's midpoint
        double dx = (x0 - x) / 2.0;
        double dy = (y0 - y) / 2.0;
        double x1 = cos * dx + sin * dy;
        double y1 = -sin * dx + cos * dy;

        // radii too small for the chord grow until the arc just reaches
        double check = (x1 * x1) / (radiusX * radiusX) + (y1 * y1) / (radiusY * radiusY);
        if (check > 1) {
            radiusX *= Math.sqrt(check);
            radiusY *= Math.sqrt(check);
        }
        double rx2 = radiusX * radiusX;
        double ry2 = radiusY * radiusY;
        double num = rx2 * ry2 - rx2 * y1 * y1 - ry2 * x1 * x1;
        double den = rx2 * y1 * y1 + ry2 * x1 * x1;
        double coef = (large == sweep ? -1 : 1) * Math.sqrt(Math.max(0, num / den));
        double cx1 = coef * (radiusX * y1 / radiusY);
        double cy1 = coef * -(radiusY * x1 / radiusX);
        double cx = (x0 + x) / 2.0 + (cos * cx1 - sin * cy1);
        double cy = (y0 + y) / 2.0 + (sin * cx1 + cos * cy1);

        double ux = (x1 - cx1) / radiusX;
        double uy = (y1 - cy1) / radiusY;
        double vx = (-x1 - cx1) / radiusX;
        double vy = (-y1 - cy1) / radiusY;
        double start = Math.atan2(uy, ux);
        double extent = Math.atan2(ux * vy - uy * vx, ux * vx + uy * vy);
        if (!sweep && extent > 0) {
            extent -= 2 * Math.PI;
        } else if (sweep && extent < 0) {
            extent += 2 * Math.PI;
        }

        // one cubic per quarter turn at most
        int segments = (int) Math.ceil(Math.abs(extent) / (Math.PI / 2));
        double step = extent / segments;
        double k = 4.0 / 3.0 * Math.tan(step / 4);
        double a = start;
        for (int i = 0; i < segments; i++) {
            double b = a + step;
            double cosA = Math.cos(a);
            double sinA = Math.sin(a);
            double cosB = Math.cos(b);
            double sinB = Math.sin(b);
            // control and end points on the unit circle, then scaled, rotated and moved
            double[] p = {
                    cosA - k * sinA, sinA + k * cosA,
                    cosB + k * sinB, sinB - k * cosB,
                    cosB, sinB};
            float[] out = new float[6];
            for (int j = 0; j < 6; j += 2) {
                double px = p[j] * radiusX;
                double py = p[j + 1] * radiusY;
                out[j] = (float) (cx + cos * px - sin * py);
                out[j + 1] = (float) (cy + sin * px + cos * py);
            }
            if (i == segments - 1) {
                out[4] = x;
                out[5] = y;
            }
            sink.cubicTo(out[0], out[1], out[2], out[3], out[4], out[5]);
            a = b;
        }
    }
}
