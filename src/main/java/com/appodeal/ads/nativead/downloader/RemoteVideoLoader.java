/*
 * Coroutine body that replaces VideoData.Remote with a VideoData.LocalUri for a cache file named
 * from com5_2.while_(context) and com5_2.strictfp_(remoteUrl), fetching through com5_2.package__2
 * only when that file is missing or empty. Errors become a failed kotlin Result; non-remote data
 * returns as a success unchanged and null data as null. Nothing here suspends.
 */
package com.appodeal.ads.nativead.downloader;

import android.content.Context;
import android.media.ThumbnailUtils;
import android.net.Uri;

import com.appodeal.ads.VideoData;
import com.appodeal.ads.ext.ResultExtKt;
import com.appodeal.ads.utils.Log;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import result.Result;

public final class RemoteVideoLoader extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public final VideoData data;
    public final DownloaderComponents downloaderComponents;

    public RemoteVideoLoader(VideoData data, DownloaderComponents downloaderComponents, Continuation c) {
        super(2, c);
        this.data = data;
        this.downloaderComponents = downloaderComponents;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RemoteVideoLoader(data, downloaderComponents, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // Builds a new loader with the same data instead of running this one, so each call runs on
        // its own instance.
        return new RemoteVideoLoader(data, downloaderComponents, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        VideoData data = this.data;
        boolean isRemote = data instanceof VideoData.Remote;
        File file = null;
        if (isRemote) {
            // Only its context is read, as the argument to com5_2.while_.
            VideoThumbnailContext videoThumbnailGenerator = (VideoThumbnailContext) downloaderComponents.videoLoaderLazy.getValue();
            String remoteUrl = ((VideoData.Remote) this.data).getRemoteUrl();
            Object loaded;
            try {
                Context context = videoThumbnailGenerator.context;
                try {
                    file = new File(com.bumptech.glide.com5_2.while_(context),
                            com.bumptech.glide.com5_2.strictfp_(remoteUrl));
                } catch (Exception e) {
                    Log.log(e);
                }
                if (file == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // An existing non-empty file is reused without fetching; a zero-length file counts
                // as absent and is fetched again.
                if (!file.exists() || file.length() == 0L) {
                    com.bumptech.glide.com5_2.package__2(new FileOutputStream(file), remoteUrl);
                    ThumbnailUtils.createVideoThumbnail(file.getPath(), 1);
                }
                loaded = Uri.fromFile(file);
            } catch (Throwable e) {
                // Anything thrown while naming, fetching or thumbnailing lands here, including the
                // IllegalArgumentException above.
                loaded = kotlin.ResultKt.createFailure(e);
            }
            if (!(loaded instanceof kotlin.Result.Failure)) {
                Uri uri = (Uri) loaded;
                // Success carries Uri.fromFile, a file-scheme Uri for the cached path.
                loaded = new VideoData.LocalUri(uri);
            }
            return Result.box(loaded);
        }
        if (data != null) {
            return Result.box(ResultExtKt.asSuccess(data));
        }
        return null;
    }
}
