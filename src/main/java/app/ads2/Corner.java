package app.ads2;

public enum Corner {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_LEFT(2),
    BOTTOM_RIGHT(3);

    /**
     * Position code from 0 to 3, the same as the declaration order.
     */
    public final int index;

    Corner(int index) {
        this.index = index;
    }
}
