package app.ads2;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** A corner of an ad's view (where a button or label sits), known by its id. */
public enum CornerPosition {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_LEFT(2),
    BOTTOM_RIGHT(3);

    public static final List<CornerPosition> entries = Collections.unmodifiableList(Arrays.asList(values()));

    public final int id;

    CornerPosition(int id) {
        this.id = id;
    }
}
