/*
 * Holds the context, dispatcher and fixed cache name for a managed file cache. The cache directory
 * is resolved lazily through CacheDirectoryProvider on first use.
 */
package app.ads2;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.content.Context;

import java.io.File;

import kotlinx.coroutines.CoroutineDispatcher;


public final class CacheSettings {
    public final Context context;
    public final CoroutineDispatcher dispatcher;
    public final String cacheName;
    public final Lazy fileCache;

    public CacheSettings(Context context, CoroutineDispatcher dispatcher) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cacheName = "managed_file_cache_v2";
        this.fileCache = LazyKt.lazy(new CacheDirectoryProvider(this));
    }

    /** The bytes the files under the cache directory hold (0 when there is no directory). */
    public final long computeTotalSize() {
        return sizeOf((File) fileCache.getValue());
    }

    /**
     * Recursive: a path whose listFiles is null (a plain file, or one that cannot be listed)
     * counts its own length, while a directory counts only its children, e.g. files of 100 and 50
     * bytes in nested folders total 150.
     */
    private static long sizeOf(File file) {
        if (file == null) {
            return 0L;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0L;
        for (File child : children) {
            total += sizeOf(child);
        }
        return total;
    }
}
