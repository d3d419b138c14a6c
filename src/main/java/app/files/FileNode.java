/*
 * Base for walk nodes: holds a non-null file and yields files until null.
 */
package app.files;

import java.io.File;

public abstract class FileNode {
    public final File file;

    public FileNode(File dir) {
        dir.getClass();
        this.file = dir;
    }

    public abstract File nextFile();
}
