package app.ui.util;

/**
 * A view that draws its animation at a fraction of the way through (0 = start, 1 = end); posting
 * setInterpolation(0) rewinds it.
 */
public interface InterpolatorHolder {
    void setInterpolation(float fraction);
}
