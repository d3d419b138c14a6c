/*
 * Orders accessibility nodes by their on-screen bounds: top edge first, then left, then bottom,
 * then right, with horizontal comparisons reversed when rightToLeft is set, so right-hand nodes
 * come first.
 */
package app.ui.util;

import app.accessibility.NodeHolder;

import android.graphics.Rect;
import android.view.accessibility.AccessibilityNodeInfo;

import java.util.Comparator;

public final class NodeBoundsComparator implements Comparator {

    public final ActivityHost host;
    /**
     * Scratch rectangles reused by every compare call, so one instance must not be used by two
     * threads at once.
     */
    public final Rect firstBounds = new Rect();
    public final Rect secondBounds = new Rect();
    public final boolean rightToLeft;

    public NodeBoundsComparator(boolean direction, ActivityHost host) {
        rightToLeft = direction;
        this.host = host;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        AccessibilityNodeInfo node1 = ((NodeHolder) o1).node;
        node1.getBoundsInScreen(firstBounds);
        AccessibilityNodeInfo node2 = ((NodeHolder) o2).node;
        node2.getBoundsInScreen(secondBounds);
        if (firstBounds.top < secondBounds.top) {
            return -1;
        }
        if (firstBounds.top > secondBounds.top) {
            return 1;
        }
        if (firstBounds.left < secondBounds.left) {
            // For two nodes with top 10 and left 20 versus 50, left-to-right returns -1 and
            // right-to-left returns 1.
            return rightToLeft ? 1 : -1;
        }
        if (firstBounds.left > secondBounds.left) {
            return rightToLeft ? -1 : 1;
        }
        if (firstBounds.bottom < secondBounds.bottom) {
            return -1;
        }
        if (firstBounds.bottom > secondBounds.bottom) {
            return 1;
        }
        if (firstBounds.right < secondBounds.right) {
            return rightToLeft ? 1 : -1;
        }
        if (firstBounds.right > secondBounds.right) {
            return rightToLeft ? -1 : 1;
        }
        return 0;
    }
}
