/* Stand-in for Coil's memory cache (MemoryCache): only its key, a string with extras; equal keys find the same entry. */
package coil.memory

interface MemoryCache {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())
}
