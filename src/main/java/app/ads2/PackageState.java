package app.ads2;

import java.io.File;

/** The SDK's file cache: where its files lie (paths). */
public final class PackageState {
    public final Paths paths;

    public PackageState(File baseDir, File videosDir) {
        this.paths = new Paths(baseDir, videosDir);
    }

    /** The cache's base folder (its requests, track, session, precache ... folders lie in it) and its video folder. */
    public static final class Paths {
        public final Object baseDir;
        public final Object videosDir;

        public Paths(File baseDir, File videosDir) {
            this.baseDir = baseDir;
            this.videosDir = videosDir;
        }
    }
}
