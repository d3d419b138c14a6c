/*
 * Pairs a file with a modification timestamp and sorts instances newest first.
 */
package vast;

import java.io.File;

public final class CacheFile implements Comparable {
  public File file;
  
  public long lastModified;
  
  @Override
  public int compareTo(Object paramObject) {
    CacheFile cacheFile = (CacheFile)paramObject;
    // Larger timestamps compare as smaller, e.g. 200 against 100 gives -1.
    return (this.lastModified > cacheFile.lastModified) ? -1 : ((this.lastModified == cacheFile.lastModified) ? 0 : 1);
  }
}
