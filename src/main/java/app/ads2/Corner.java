/*
 * Names the four corners of a rectangle, each carrying an index equal to its declaration order,
 * with a read-only list of all four.
 */
package app.ads2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public enum Corner {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_LEFT(2),
    BOTTOM_RIGHT(3);

    public static final List<Corner> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int index;

    Corner(int index) {
        this.index = index;
    }
}
