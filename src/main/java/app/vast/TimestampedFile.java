/*
 * Pairs a File with a lastModified value; only the timestamp takes part in ordering, and the file
 * is ignored by compareTo.
 */
package app.vast;

import java.io.File;

// Sorts newer timestamps first.
public final class TimestampedFile
        implements Comparable {

    public long lastModified;
    public File file;

    @Override
    public final int compareTo(Object compareTo) {
        TimestampedFile compareTimestampedFile = (TimestampedFile) compareTo;
        // The order is reversed: 2000 compared with 1000 gives -1, so the entry with 2000 sorts
        // ahead of the one with 1000.
        if (lastModified > compareTimestampedFile.lastModified) {
            return -1;
        } else if (lastModified == compareTimestampedFile.lastModified) {
            return 0;
        } else {
            return 1;
        }
    }
}
