/*
 * Holds a fixed width and height alongside two insertion-ordered maps and one insertion-ordered
 * set, all created empty.
 */
package app.ads2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ConfigBundle2 {

    public final int width;
    public final int height;
    /**
     * Only these references are final. The raw-typed collections they point to stay mutable and
     * iterate in insertion order.
     */
    public final LinkedHashMap entries;
    public final LinkedHashMap mapping;
    public final LinkedHashSet tags;

    public ConfigBundle2(int width, int height) {
        this.width = width;
        this.height = height;
        entries = new LinkedHashMap();
        mapping = new LinkedHashMap();
        tags = new LinkedHashSet();
    }

}
