/*
 * Holds gradient colors and stop positions and, as an n1_2, maps an array of points from a view's
 * local space up through its ancestors. throws_ first resets the points with f_2.protected_.
 * transformPointsToRoot then recurses to the topmost View and, on the way back down, folds each
 * level's negated scroll into the points. It also adds that level's left and top offset, or the
 * window location at the root, plus any non-identity view matrix. The stops array serves as the
 * scratch matrix and colors as the location buffer.
 */
package app.ui;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.ui.graphics.f_2;
import androidx.compose.ui.platform.i0_2;
import androidx.compose.ui.platform.n1_2;

import java.util.ArrayList;

public final class ColorStopsGradient implements n1_2 {
    public final float[] stops;
    public final int[] colors;

    public ColorStopsGradient(int color1, int color2) {
        colors = new int[]{color1, color2};
        stops = new float[]{0f, 1f};
    }

    public ColorStopsGradient(int color1, int color2, int color3) {
        colors = new int[]{color1, color2, color3};
        stops = new float[]{0f, 0.5f, 1f};
    }

    /**
     * Copies entry by entry; stops needs at least as many entries as colors, or get throws
     * IndexOutOfBoundsException.
     */
    public ColorStopsGradient(ArrayList<Integer> colors, ArrayList<Float> stops) {
        int l = colors.size();
        this.colors = new int[l];
        this.stops = new float[l];

        for (int i = 0; i < l; i++) {
            this.colors[i] = colors.get(i);
            this.stops[i] = stops.get(i);
        }
    }

    /**
     * Keeps a reference to the caller's array and allocates two ints, which getLocationInWindow
     * fills in transformPointsToRoot.
     */
    public ColorStopsGradient(float[] stops) {
        this.stops = stops;
        colors = new int[2];
    }

    public void transformPointsToRoot(View view, float[] points) {

        // Transform all parent scrolls+translations+layout
        ViewParent parent = view.getParent();

        // The ancestors are handled first, so this view's scroll, offset and matrix are combined
        // into points after theirs.
        if (parent instanceof View) {
            transformPointsToRoot((View) parent, points);

            f_2.protected_(stops);
            f_2.class_(-view.getScrollX(), -view.getScrollY(), stops);
            i0_2.default_(points, stops);

            f_2.protected_(stops);
            f_2.class_(view.getLeft(), view.getTop(), stops);
            i0_2.default_(points, stops);
        } else {
            // Root view: use its location in the window
            view.getLocationInWindow(colors);
            f_2.protected_(stops);
            f_2.class_(-view.getScrollX(), -view.getScrollY(), stops);
            i0_2.default_(points, stops);

            f_2.protected_(stops);
            f_2.class_(colors[0], colors[1], stops);
            i0_2.default_(points, stops);
        }

        Matrix composeMatrix = view.getMatrix();
        if (!composeMatrix.isIdentity()) {
            f_2.transient_(stops, composeMatrix);
            i0_2.default_(points, stops);
        }
    }

    @Override
    public void throws_(View view, float[] points) {
        f_2.protected_(points);
        transformPointsToRoot(view, points);
    }
}
