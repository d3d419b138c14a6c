package hu.selronia.tibowa.ui.watch_face;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A watch face file of the list, with the id its row binding keeps, so that an image loaded for an
 * item that the row no longer shows is dropped.
 */
public final class WatchFaceCustomItem {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    public final long id;
    public final File file;

    public WatchFaceCustomItem(File file) {
        this.id = NEXT_ID.getAndIncrement();
        this.file = file;
    }

    /** The cache key of the file's image: its path and time of change, so a replaced file is read again. */
    public final String getCacheKey() {
        return file.getAbsolutePath() + ':' + file.lastModified();
    }
}
