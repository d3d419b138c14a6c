package app.ads2;

import java.io.File;

/** The SDK's ad-response store (VideoRepository's adResponse lazy); its holders only hand it on. */
public final class AdResponse2 {

    /** The bytes of the files under a folder, its subfolders counted; 0 for a folder that is not there. */
    public static long folderSize(File folder) {
        long size = 0L;
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return 0L;
        }
        for (File file : files) {
            size += file.isDirectory() ? folderSize(file) : file.length();
        }
        return size;
    }
}
