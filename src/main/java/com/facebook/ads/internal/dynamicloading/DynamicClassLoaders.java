/*
 * Builds Android dex class loaders, either from in-memory dex buffers or from a path, with the
 * package class loader as parent.
 */
package com.facebook.ads.internal.dynamicloading;

import dalvik.system.DelegateLastClassLoader;
import dalvik.system.InMemoryDexClassLoader;

import java.nio.ByteBuffer;

/** Factory methods for the class loaders used by the dynamic loading. */
public abstract class DynamicClassLoaders {

  public static InMemoryDexClassLoader createInMemoryLoader(
          ByteBuffer[] dexFiles,  ClassLoader packageClassLoader) {
    return new InMemoryDexClassLoader(dexFiles, packageClassLoader);
  }

  public static DelegateLastClassLoader createDelegateLoader(
          ClassLoader packageClassLoader, String dexLoaderPath) {
    // The path comes first and the parent second, and this loader searches its own path before it
    // asks the parent.
    return new DelegateLastClassLoader(dexLoaderPath, packageClassLoader);
  }

  /** A no-op. */
  public static void doNothing() {}
}
