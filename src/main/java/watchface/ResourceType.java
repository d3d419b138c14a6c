/*
 * Three resource categories, each caching a directory name built from its constant name.
 */
package watchface;

import java.io.File;

public enum ResourceType {
  resourceCharacter,
  resourceIcon,
  resourceImage;
  
  private final String directoryName;

  ResourceType() {
    // For resourceIcon with a "/" separator this yields "/resourceIcon/".
    this.directoryName = File.separator + name() + File.separator;
  }

  public final String getDirectoryName() {
    return this.directoryName;
  }
}
