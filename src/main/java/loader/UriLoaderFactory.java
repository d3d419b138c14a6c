/*
 * Builds load data for a Uri, with the Uri as the cache key and an ActivitySummary as the fetcher.
 * The ActivitySummary gets the context, both wrapped loaders, the target size, the options and the
 * requested data class.
 */
package loader;

import util.UriChecks;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.imageload.Options;
import app.keys.ObjectKey;

import media.loader.LoadData;
import media.loader.ModelLoader;

public final class UriLoaderFactory implements ModelLoader {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader networkLoader;
    public final Class dataClass;

    public UriLoaderFactory(Context context, ModelLoader modelLoader, ModelLoader modelLoader2, Class cls) {
        // Keeps the application context instead of the caller's, so a short-lived Context is not
        // held by this loader.
        this.context = context.getApplicationContext();
        this.fileLoader = modelLoader;
        this.networkLoader = modelLoader2;
        this.dataClass = cls;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        return new LoadData(new ObjectKey(uri), new ActivitySummary(this.context, this.fileLoader, this.networkLoader, uri, i, i2, options, this.dataClass));
    }

    @Override
    public final boolean handles(Object obj) {
        // Claims a Uri only on API 29 or newer and only when UriChecks accepts it.
        return Build.VERSION.SDK_INT >= 29 && UriChecks.isSupported((Uri) obj);
    }
}
