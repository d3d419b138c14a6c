package app.ads2;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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

    /**
     * The folder the SDK's cached assets lie in, one subfolder per kind; the asset downloader
     * that shares this store sets it (LazyRef).
     */
    public File cacheDir;

    /**
     * The cached assets by kind, as a prefetch request sends them: each subfolder of cacheDir
     * with the names of its files; empty while no cache folder is known.
     */
    public final JSONObject cachedAssets() {
        JSONObject assets = new JSONObject();
        File[] folders = cacheDir == null ? null : cacheDir.listFiles();
        if (folders == null) {
            return assets;
        }
        try {
            for (File folder : folders) {
                File[] files = folder.listFiles();
                if (files == null) {
                    continue;
                }
                JSONArray names = new JSONArray();
                for (File file : files) {
                    if (file.isFile()) {
                        names.put(file.getName());
                    }
                }
                assets.put(folder.getName(), names);
            }
        } catch (JSONException e) {
            android.util.Log.e("AdResponse2", "Cannot list the cached assets", e);
        }
        return assets;
    }
}
