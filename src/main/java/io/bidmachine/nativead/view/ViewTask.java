/*
 * A Runnable that runs one media view action. Action 0 aborts playback after a video error, 1
 * stops, 2 pauses, and any other value starts playback. Actions 0 and 2 share the view's
 * progressTimer: once cancelled it is set to null, because a cancelled java.util.Timer cannot take
 * new tasks.
 */
package io.bidmachine.nativead.view;

import app.config.HttpFacade;
import io.bidmachine.nativead.NativeMediaData;
import io.bidmachine.nativead.NativeMediaDataImpl;
import vast.CachedResource;
import vast.ResponseCode;

import java.util.Timer;

/**
 * Runs one of several media view actions, selected by {@code action}.
 */
public final class ViewTask implements Runnable {

    public final int action;
    public final MediaViewImpl mediaView;

    public ViewTask(MediaViewImpl mediaView, int action) {
        this.action = action;
        this.mediaView = mediaView;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Stop the video, fall back to the image and report the error code
                MediaViewImpl mediaViewImpl = mediaView;
                // Any exception while aborting is passed to HttpFacade.reportError instead of
                // escaping run().
                try {
                    mediaViewImpl.userStarted = false;
                    mediaViewImpl.stopPlayback();
                    mediaViewImpl.setState(PlaybackState2.Image);
                    Timer timer = mediaViewImpl.progressTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    mediaViewImpl.progressTimer = null;
                    // Marks the video as completed and no longer loading, leaving the view on its
                    // image.
                    mediaViewImpl.completed = true;
                    mediaViewImpl.videoLoading = false;
                    NativeMediaData nativeMediaData = mediaViewImpl.nativeMediaData;
                    // The error is tracked only when both the media data and its cached resource
                    // exist.
                    if (nativeMediaData != null) {
                        CachedResource cachedResource = ((NativeMediaDataImpl) nativeMediaData).cachedResource;
                        if (cachedResource != null) {
                            cachedResource.trackError(ResponseCode.CODE_405);
                        }
                    }
                } catch (Exception e) {
                    HttpFacade.reportError(e);
                }
                break;
            case 1:
                mediaView.stopPlayback();
                break;
            case 2:
                MediaViewImpl mediaViewImpl2 = mediaView;
                mediaViewImpl2.pausePlayback();
                // On pause the progress timer keeps running unless cancelTimerOnPause is set.
                if (mediaViewImpl2.cancelTimerOnPause) {
                    Timer timer2 = mediaViewImpl2.progressTimer;
                    if (timer2 != null) {
                        timer2.cancel();
                    }
                    mediaViewImpl2.progressTimer = null;
                    break;
                }
                break;
            default:
                // Every action value other than 0, 1 and 2 starts playback.
                mediaView.startPlayback();
                break;
        }
    }
}
