/*
 * Top-down node: returns the directory itself first, then each entry from listFiles in order, then
 * null.
 */
package app.files;

import java.io.File;

public final class TopDownDirNode extends DirNode {
    public boolean selfVisited;
    public File[] children;
    public int childIndex;

    @Override
    public File nextFile() {
        File result;

        if (!selfVisited) {
            selfVisited = true;
            return file;
        } else {
            // The listing is taken on the second call. A null or empty listing returns null, which
            // makes FileTreeIterator pop this node.
            if (children == null || childIndex < children.length) {
                if (children == null) {
                    children = file.listFiles();
                    if (children == null) {
                        return null;
                    }
                    if (children.length == 0) {
                        return null;
                    }
                }
                File[] arr = children;
                arr.getClass();

                // Once childIndex reaches children.length, the outer check sends later calls to
                // the final null.
                result = arr[childIndex];
                childIndex++;
                return result;
            } else {
                return null;
            }
        }
    }

    public TopDownDirNode(File dir) {
        super(dir);
    }
}
