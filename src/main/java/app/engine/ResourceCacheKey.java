/*
 * Identifies one decoded and transformed resource, both for memory lookups through equals and
 * hashCode and for the disk cache through updateDiskCacheKey. Two keys match only if source,
 * signature, size, transformation, decoded class and options all agree, and a null transformation
 * matches only another null.
 */
package app.engine;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import app.imageload.Key;
import app.imageload.Options;
import app.imageload.Transformation;
import app.recycle.ArrayKey;
import app.recycle.ArrayKeyPool;
import app.recycle.ArrayPool;
import app.recycle.Poolable;

import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

/**
 * A {@link Key} implementation that uniquely identifies a loaded, decoded, and transformed
 * resource.
 */
public final class ResourceCacheKey implements Key {
  /**
   * Caches the encoded name bytes of each decoded class, bounded at 50 entries, so names are not
   * re-encoded on every disk key computation.
   */
  public static final LruCache CLASS_BYTES_CACHE = new LruCache(50L);
  public final ArrayPool arrayPool;
  public final Key sourceKey;
  public final Key signature;
  public final int width;
  public final int height;
  public final Class decodedResourceClass;
  public final Transformation transformation;
  public final Options options;

  public ResourceCacheKey(
      ArrayPool arrayPool,
      Key sourceKey,
      Key signature,
      int width,
      int height,
      Transformation transformation,
      Class decodedResourceClass,
      Options options
  ) {
    this.arrayPool = arrayPool;
    this.sourceKey = sourceKey;
    this.signature = signature;
    this.width = width;
    this.height = height;
    this.transformation = transformation;
    this.decodedResourceClass = decodedResourceClass;
    this.options = options;
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof ResourceCacheKey) {
      ResourceCacheKey other = (ResourceCacheKey) o;
      return height == other.height
          && width == other.width
          && Util.bothNullOrEqual(transformation, other.transformation)
          && decodedResourceClass.equals(other.decodedResourceClass)
          && sourceKey.equals(other.sourceKey)
          && signature.equals(other.signature)
          && options.equals(other.options);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses a 31-multiplier hash over the same fields that equals compares; a null transformation
    // is skipped rather than adding a value.
    int result = sourceKey.hashCode();
    result = 31 * result + signature.hashCode();
    result = 31 * result + width;
    result = 31 * result + height;
    if (transformation != null) {
      result = 31 * result + transformation.hashCode();
    }
    result = 31 * result + decodedResourceClass.hashCode();
    result = 31 * result + options.values.hashCode();
    return result;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    ArrayPool arrayPool = this.arrayPool;
    Class arrayClass = byte[].class;
    Object array;
    // Take an 8-byte array from the pool, reusing a pooled lookup key when one is available.
    synchronized (arrayPool) {
      ArrayKeyPool keyPool = arrayPool.keyPool;
      Poolable pooled = (Poolable) keyPool.keyQueue.poll();
      ArrayKey arrayKey = (ArrayKey) (pooled == null ? keyPool.create() : pooled);
      // Eight bytes hold the two four-byte ints, width and height.
      arrayKey.size = 8;
      arrayKey.arrayClass = arrayClass;
      array = arrayPool.getForKey(arrayKey, arrayClass);
    }
    byte[] result = (byte[]) array;
    // ByteBuffer writes big-endian, so width 100 and height 200 become 00 00 00 64 followed by 00
    // 00 00 C8.
    ByteBuffer.wrap(result)
        .putInt(width)
        .putInt(height)
        .array();

    // The digest order is part of the on-disk key: signature, source key, size bytes,
    // transformation if present, options, then class name. Reordering or adding inputs changes
    // every key, so files written earlier would no longer be found.
    signature.updateDiskCacheKey(messageDigest);
    sourceKey.updateDiskCacheKey(messageDigest);
    messageDigest.update(result);
    if (transformation != null) {
      transformation.updateDiskCacheKey(messageDigest);
    }
    options.updateDiskCacheKey(messageDigest);
    byte[] classBytes = (byte[]) CLASS_BYTES_CACHE.get(decodedResourceClass);
    if (classBytes == null) {
      classBytes = decodedResourceClass.getName().getBytes(Key.CHARSET);
      CLASS_BYTES_CACHE.put(decodedResourceClass, classBytes);
    }
    messageDigest.update(classBytes);

    // Returns the borrowed array to the pool only after the digest has read it.
    this.arrayPool.put(result);
  }

  @Override
  public String toString() {
    return "ResourceCacheKey{"
        + "sourceKey="
        + sourceKey
        + ", signature="
        + signature
        + ", width="
        + width
        + ", height="
        + height
        + ", decodedResourceClass="
        + decodedResourceClass
        + ", transformation='"
        + transformation
        + '\''
        + ", options="
        + options
        + '}';
  }
}
