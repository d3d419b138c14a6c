/* Stand-in for a bundled Compose text internal (machine-made name); called members only. */
package text.style;

import java.util.List;

/** Finds the paragraph that holds a line or an offset (the list is in text order). */
public final class SleepRecord {
    private SleepRecord() {
    }

    public static int findByLine(int line, List<CacheEntry> entries) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            CacheEntry entry = entries.get(mid);
            if (line < entry.startLine) high = mid - 1;
            else if (line >= entry.endLine) low = mid + 1;
            else return mid;
        }
        return -(low + 1);
    }

    public static int findByOffset(int offset, List<CacheEntry> entries) {
        int low = 0;
        int high = entries.size() - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            CacheEntry entry = entries.get(mid);
            if (offset < entry.startIndex) high = mid - 1;
            else if (offset >= entry.endIndex) low = mid + 1;
            else return mid;
        }
        return -(low + 1);
    }
}
