package keys;

import java.io.File;

import image.request.Options;

/** Generates a key for a {@link File}, optionally including the last modified time. */
public final class FileModifiedKeyer implements KeyGenerator {

    public final boolean includeModified;

    public FileModifiedKeyer(boolean includeFileModified) {
        this.includeModified = includeFileModified;
    }

    @Override
    public final String generateKey(Object file, Options options) {
        // Any argument that is not a File throws ClassCastException.
        File f = (File) file;
        // Example: "/a/b.png" modified at 1000 gives "/a/b.png:1000", so edits change the key.
        return includeModified ? f.getPath() + ":" + f.lastModified() : f.getPath();
    }
}
