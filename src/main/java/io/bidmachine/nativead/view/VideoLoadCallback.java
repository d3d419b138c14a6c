/*
 * Receives the result of a MediaViewImpl's video download from either an ImageLoadTask or an
 * AdLoadTask. On success it stores the video Uri on the view's NativeMediaDataImpl; for AdLoadTask
 * it also stores the CachedResource. It then calls onVideoLoaded. On either failure callback it
 * returns the view to the Image state and clears videoLoading.
 */
package io.bidmachine.nativead.view;

import android.net.Uri;

import app.config.HttpFacade;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.NativeMediaDataImpl;
import io.bidmachine.nativead.tasks.AdLoadTask;
import io.bidmachine.nativead.tasks.ImageLoadTask;
import io.bidmachine.nativead.tasks.LoadTaskListener;
import io.bidmachine.nativead.tasks.ResultListener;
import vast.CachedResource;

public final class VideoLoadCallback implements ResultListener, LoadTaskListener {

    public final MediaViewImpl mediaView;

    public VideoLoadCallback(MediaViewImpl mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onSuccess(ImageLoadTask task, Uri uri) {
        HttpFacade.logDebug("MediaView video is loaded");
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        // Without media data the Uri is dropped, but onVideoLoaded still runs. The cast requires
        // the NativeMediaDataImpl implementation.
        if (nativeMediaData != null) {
            ((NativeMediaDataImpl) nativeMediaData).videoUri = uri;
        }
        mediaView.onVideoLoaded();
    }

    @Override
    public void onFailed(AdLoadTask task) {
        HttpFacade.logDebug("MediaView video is not loaded");
        // Both failure callbacks do the same thing: show the image and mark that no video load is
        // in progress.
        mediaView.setState(PlaybackState2.Image);
        mediaView.videoLoading = false;
    }

    @Override
    public void onFailure(ImageLoadTask task) {
        HttpFacade.logDebug("MediaView video is not loaded");
        mediaView.setState(PlaybackState2.Image);
        mediaView.videoLoading = false;
    }

    @Override
    public void onSuccess(AdLoadTask task, Uri uri, CachedResource cachedResource) {
        HttpFacade.logDebug("MediaView video is loaded");
        NativeMediaData nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            ((NativeMediaDataImpl) nativeMediaData).videoUri = uri;
        }
        // The media data is fetched and checked again before storing the cached resource. Both
        // fields are set before onVideoLoaded, so it can read them.
        NativeMediaData nativeMediaData2 = mediaView.getNativeMediaData();
        if (nativeMediaData2 != null) {
            ((NativeMediaDataImpl) nativeMediaData2).cachedResource = cachedResource;
        }
        mediaView.onVideoLoaded();
    }
}
