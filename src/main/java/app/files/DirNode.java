/*
 * Base for directory nodes. It adds nothing to FileNode.
 */
package app.files;

import java.io.File;

public abstract class DirNode extends FileNode {

    public DirNode(File dir) {
        super(dir);
    }
}
