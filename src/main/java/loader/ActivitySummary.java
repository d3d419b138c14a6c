package loader;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import app.imageload.Options;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileNotFoundException;

import media.loader.LoadData;
import media.loader.ModelLoader;

/**
 * Fetcher for a MediaStore Uri on API 29 and later. With legacy external storage the file behind
 * the Uri is loaded through fileLoader; otherwise the Uri itself goes to networkLoader, asking for
 * the original (location data kept) when ACCESS_MEDIA_LOCATION is granted.
 */
public final class ActivitySummary implements DataFetcher {
    public static final String[] DATA_PROJECTION = { "_data" };
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader networkLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;
    public volatile boolean isCancelled;
    public volatile DataFetcher delegate;

    public ActivitySummary(Context context, ModelLoader fileLoader, ModelLoader networkLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.networkLoader = networkLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public void loadData(Priority priority, DataCallback callback) {
        try {
            DataFetcher fetcher = buildDelegate();
            if (fetcher == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            delegate = fetcher;
            // A cancel that came while the delegate was being built is passed on to it.
            if (isCancelled) {
                cancel();
            } else {
                fetcher.loadData(priority, callback);
            }
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    private DataFetcher buildDelegate() throws FileNotFoundException {
        LoadData data;
        if (Environment.isExternalStorageLegacy()) {
            data = fileLoader.buildLoadData(queryForFile(uri), width, height, options);
        } else {
            boolean original = context.checkSelfPermission(Manifest.permission.ACCESS_MEDIA_LOCATION) == PackageManager.PERMISSION_GRANTED;
            data = networkLoader.buildLoadData(original ? MediaStore.setRequireOriginal(uri) : uri, width, height, options);
        }
        return data != null ? data.fetcher : null;
    }

    private File queryForFile(Uri uri) throws FileNotFoundException {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, DATA_PROJECTION, null, null, null);
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void cleanup() {
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cleanup();
        }
    }

    @Override
    public void cancel() {
        isCancelled = true;
        DataFetcher fetcher = delegate;
        if (fetcher != null) {
            fetcher.cancel();
        }
    }

    @Override
    public Class getDataClass() {
        return dataClass;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
