package app.ads2;

import java.io.File;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The asset downloader: it keeps the file cache the assets go to and the current configuration (configRef holds
 * the SdkConfig). state 1 is idle: only then may the cache be trimmed.
 */
public final class LazyRef {
    public final ScheduledExecutorService executor;
    public final AdResponse2 sessionStore;
    public final Object networkService;
    public final AdOwnerFragment timeSource;
    public final AtomicReference configRef;
    public final PackageState fileCache;
    public final ValueTransformer session;
    public int state = 1;

    public LazyRef(ScheduledExecutorService executor, AdResponse2 sessionStore, Object networkService, AdOwnerFragment timeSource, AtomicReference configRef, PackageState fileCache, ValueTransformer session) {
        this.executor = executor;
        this.sessionStore = sessionStore;
        this.networkService = networkService;
        this.timeSource = timeSource;
        this.configRef = configRef;
        this.fileCache = fileCache;
        this.session = session;
        sessionStore.cacheDir = (File) fileCache.paths.baseDir;
    }

    /** Makes sure the cache folders exist before a download. */
    public final synchronized void prepare() {
        for (Object dir : new Object[]{fileCache.paths.baseDir, fileCache.paths.videosDir}) {
            if (dir != null) {
                ((File) dir).mkdirs();
            }
        }
    }

    /** Back to idle once the shown impression is torn down. */
    public final synchronized void clear() {
        state = 1;
    }
}
