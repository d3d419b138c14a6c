/*
 * Names five places loaded data can come from, three of them caches.
 */
package app.imageload;

public enum DataSource {
    LOCAL,

    REMOTE,

    DATA_DISK_CACHE,

    RESOURCE_DISK_CACHE,

    MEMORY_CACHE
}
