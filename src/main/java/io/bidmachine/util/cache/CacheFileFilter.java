/*
 * A file filter bound to a MediaFileCacheManager: accept passes the file to jh.lpt1.g and returns
 * whatever th.lpt2.a0 reports for that value.
 */
package io.bidmachine.util.cache;

import java.io.File;
import java.io.FileFilter;

/**
 * {@link FileFilter} that decides on each file by its extension.
 */
public final class CacheFileFilter implements FileFilter {

    public final MediaFileCacheManager cache;

    public CacheFileFilter(MediaFileCacheManager cacheManager) {
        this.cache = cacheManager;
    }

    @Override
    public final boolean accept(File file) {
        CacheConfig config = MediaFileCacheManager.config;
        // getClass on cache throws NullPointerException when the filter was built with a null
        // manager.
        cache.getClass();
        return th.lpt2.a0(jh.lpt1.g(file));
    }
}
