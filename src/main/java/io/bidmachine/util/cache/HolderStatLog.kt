package io.bidmachine.util.cache

/** Log that dumps the current mapping of held media files to their active owners. */
class HolderStatLog(private val cacheManager: CacheManager) : () -> String {

    override operator fun invoke(): String = buildString {
        append("Holder stat:")
        // The map is iterated under cacheManager.lock, so writers using that lock cannot change it
        // mid-dump.
        synchronized(cacheManager.lock) {
            if (cacheManager.fileToOwners.isEmpty()) {
                append("\n No active holds")
            } else {
                cacheManager.fileToOwners.forEach {
                    append("\nFile: ${it.key}\nHolders: [${it.value.joinToString(", ")}]")
                }
            }
        }
    }
}
