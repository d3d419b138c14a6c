/*
 * Node for a start that is a plain file: returns the file once, then null on every later call.
 */
package app.files;

import java.io.File;

public final class SingleFileNode extends FileNode {
    public boolean visited;

    @Override
    public File nextFile() {
        if (visited) {
            return null;
        } else {
            visited = true;
            return file;
        }
    }

    public SingleFileNode(File file) {
        super(file);
    }

}
