/*
 * Looks for an already decoded and transformed resource in the disk cache and starts loading it.
 * startNext walks every pair of source key and resource class, builds a ResourceCacheKey for each,
 * and on the first disk hit gets the registry's model loaders for that file, trying them until one
 * can start a fetch with this object as the callback. The index fields and loader list persist
 * between calls, so a repeated startNext resumes the search where it stopped. Results and failures
 * go to callback marked RESOURCE_DISK_CACHE.
 */
package app.engine;

import j$.util.DesugarCollections;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.imageload.DataSource;
import app.imageload.Key;
import app.imageload.Transformation;
import app.util.MultiClassKey;
import media.loader.LoadData;
import media.loader.ModelLoader;

public final class CachedFileFetcher implements GpsRequestContinuation, com.bumptech.glide.load.data.DataFetcher.DataCallback {
  public final DecodeHelper decodeHelper;
  public final DataFetchCallback callback;
  /**
   * Starts at -1 because the search loop increments it before first use, so the first pair tried
   * is resource class 0 of source key 0.
   */
  public int resourceIdIndex = -1;
  public int sourceIdIndex;
  public Key sourceKey;
  /** The model loaders for the current cache file. */
  public List modelLoaders;
  /** The index of the currently used ModelLoader in {@link #modelLoaders}. */
  public int modelLoaderIndex;
  /**
   * Volatile because cancel may read it from a thread other than the one running startNext.
   */
  public volatile LoadData loadData;
  public File cacheFile;
  public ResourceCacheKey currentKey;

  public CachedFileFetcher(DecodeHelper decodeHelper, DataFetchCallback callback) {
    this.decodeHelper = decodeHelper;
    this.callback = callback;
  }

  @Override
  public boolean startNext() {
    List sourceIds = decodeHelper.getCacheKeys();
    if (sourceIds.isEmpty()) {
      return false;
    }
    // Look up the resource classes reachable from the model class, using the registry's cache.
    com.bumptech.glide.lpt1 registry = decodeHelper.glideContext.getRegistry();
    Class modelClass = decodeHelper.model.getClass();
    Class requestedResourceClass = decodeHelper.resourceClass;
    Class transcodeClass = decodeHelper.transcodeClass;
    io.sentry.config.com4_2 classCache = registry.import_;
    // Takes the shared lookup key and leaves null in its place, so a concurrent caller builds its
    // own; the key's three classes are overwritten and it is put back after the map read.
    MultiClassKey classKey = (MultiClassKey) ((AtomicReference) classCache.b).getAndSet(null);
    if (classKey == null) {
      classKey = new MultiClassKey(modelClass, requestedResourceClass, transcodeClass);
    } else {
      classKey.first = modelClass;
      classKey.second = requestedResourceClass;
      classKey.third = transcodeClass;
    }
    List resourceClasses;
    synchronized ((androidx.collection.com6_2) classCache.c) {
      resourceClasses = (List) ((androidx.collection.com6_2) classCache.c).get(classKey);
    }
    ((AtomicReference) classCache.b).set(classKey);
    // On a cache miss, keeps each resource class, once, that some data class of the model decodes
    // to and that has at least one transcode path to the requested type, then stores the list
    // unmodifiable so later requests skip this search.
    if (resourceClasses == null) {
      ArrayList foundClasses = new ArrayList<>();
      resourceClasses = foundClasses;
      for (Class dataClass : (ArrayList<Class>) registry.throws_.getDataClasses(modelClass)) {
        for (Class registeredResourceClass
            : (ArrayList<Class>) registry.extends_.getResourceClasses(dataClass, requestedResourceClass)) {
          if (!registry.throw_.getTranscodeClasses(registeredResourceClass, transcodeClass).isEmpty()
              && !foundClasses.contains(registeredResourceClass)) {
            foundClasses.add(registeredResourceClass);
          }
        }
      }
      registry.import_.class_(modelClass, requestedResourceClass, transcodeClass,
          DesugarCollections.unmodifiableList(resourceClasses));
    }
    if (resourceClasses.isEmpty()) {
      // The "Failed to find any load path" message is built only when the target is not File; for
      // a File target an empty list just ends the search with false.
      if (!File.class.equals(decodeHelper.transcodeClass)) {
        androidx.fragment.app.e_2.transient_(new StringBuilder("Failed to find any load path from ")
            .append(decodeHelper.model.getClass()), " to ", decodeHelper.transcodeClass);
      }
      return false;
    }
    // Resource class is the inner index: with 2 source keys and 3 classes the pairs run (0,0),
    // (0,1), (0,2), (1,0) and so on, and false is returned after (1,2) misses. The loop also keeps
    // going when a hit yields an empty loader list or the current list is used up.
    while (modelLoaders == null || !hasNextModelLoader()) {
      resourceIdIndex++;
      if (resourceIdIndex >= resourceClasses.size()) {
        sourceIdIndex++;
        if (sourceIdIndex >= sourceIds.size()) {
          return false;
        }
        resourceIdIndex = 0;
      }

      Key sourceId = (Key) sourceIds.get(sourceIdIndex);
      Class resourceClass = (Class) resourceClasses.get(resourceIdIndex);
      Transformation transformation = decodeHelper.getTransformation(resourceClass);
      currentKey =
          new ResourceCacheKey(
              decodeHelper.glideContext.arrayPool,
              sourceId,
              decodeHelper.signature,
              decodeHelper.width,
              decodeHelper.height,
              transformation,
              resourceClass,
              decodeHelper.options
          );
      cacheFile = decodeHelper.diskCacheProvider.getDiskCache().get(currentKey);
      // Only a hit replaces sourceKey and the loader list, so callbacks report the key under which
      // a file was actually found.
      if (cacheFile != null) {
        this.sourceKey = sourceId;
        modelLoaders = decodeHelper.glideContext.getRegistry().while_(cacheFile);
        modelLoaderIndex = 0;
      }
    }
    loadData = null;
    boolean started = false;
    // modelLoaderIndex moves past every loader tried, so no loader is tried twice for the same
    // file. A loader counts only if it returns load data and the decode helper has a load path for
    // its fetcher's data class.
    while (!started && hasNextModelLoader()) {
      ModelLoader modelLoader = (ModelLoader) modelLoaders.get(modelLoaderIndex++);
      loadData =
          modelLoader.buildLoadData(
              cacheFile, decodeHelper.width, decodeHelper.height, decodeHelper.options);
      if (loadData != null && decodeHelper.getLoadPath(loadData.fetcher.getDataClass()) != null) {
        started = true;
        loadData.fetcher.loadData(decodeHelper.priority, this);
      }
    }
    return started;
  }

  private boolean hasNextModelLoader() {
    return modelLoaderIndex < modelLoaders.size();
  }

  @Override
  public void cancel() {
    // Reads the volatile field once, so a concurrent reset to null between the check and the call
    // cannot cause a null dereference.
    LoadData local = loadData;
    if (local != null) {
      local.fetcher.cancel();
    }
  }

  @Override
  public void onDataReady(Object data) {
    callback.onDataFetcherReady(sourceKey, data, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE, currentKey);
  }

  @Override
  public void onLoadFailed(Exception e) {
    callback.onDataFetcherFailed(currentKey, e, loadData.fetcher, DataSource.RESOURCE_DISK_CACHE);
  }
}
