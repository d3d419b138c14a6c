package io.bidmachine.nativead.tasks;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import kotlin.coroutines.Continuation;

import vast.CachedResource;

/**
 * Stand-in for the BidMachine SDK's native ad video load task: copies the url's content into a
 * file of the cache dir and tells the listener the file's Uri with the resource it was loaded for,
 * or that the load failed.
 */
public final class AdLoadTask {
    private final Context context;
    private final String url;
    private final CachedResource resource;
    private final LoadTaskListener listener;

    public AdLoadTask(Context context, String url, CachedResource resource, LoadTaskListener listener) {
        this.context = context;
        this.url = url;
        this.resource = resource;
        this.listener = listener;
    }

    public Object execute(Continuation<?> continuation) {
        File file = new File(context.getCacheDir(), "bm_video_" + Integer.toHexString(url.hashCode()));
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            listener.onFailed(this);
            return null;
        }
        Uri uri = Uri.fromFile(file);
        listener.onSuccess(this, uri, resource);
        return uri;
    }
}
