/*
 * Empty interface in the config package that declares no methods for implementers.
 */
package com.moloco.sdk.config;

public interface CacheObserver {
}
