package io.bidmachine.cache;

/**
 * Declares no members, so any class can implement it.
 */
public interface CacheMarker {
}
