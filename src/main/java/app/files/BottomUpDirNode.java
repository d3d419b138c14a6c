/*
 * Bottom-up node: returns each entry from listFiles, then the directory itself, then null. The
 * listing is made on the first call.
 */
package app.files;

import java.io.File;

public final class BottomUpDirNode extends DirNode {
    public File[] children;
    public int childIndex;
    public boolean listFailed;
    public boolean selfVisited;

    @Override
    public File nextFile() {
        // listFailed stops a repeat listing after listFiles returns null. In that case only the
        // directory itself is returned.
        if (!listFailed && children == null) {
            children = file.listFiles();
            if (children == null) {
                listFailed = true;
            }
        }
        if (children != null && childIndex < children.length) {
            File[] arr = children;
            arr.getClass();
            File child = arr[childIndex];
            childIndex++;
            return child;
        }
        if (!selfVisited) {
            selfVisited = true;
            return file;
        }
        return null;
    }

    public BottomUpDirNode(File dir) {
        super(dir);
    }
}
