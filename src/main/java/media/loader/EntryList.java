/*
 * Holds a single list reference, stored as given without copying or wrapping.
 */
package media.loader;

import java.util.List;

public final class EntryList {
    public final List entries;

    public EntryList(List entries) {
        this.entries = entries;
    }
}
