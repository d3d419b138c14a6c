/*
 * Coroutine body that converts ImageData.Remote into local ImageData by reusing or creating,
 * through ImageDecoder2, a cache file named from com5_2.while_(context) and
 * com5_2.strictfp_(remoteUrl), then mapping BitmapResult to LocalDrawable and ImagePathResult to
 * LocalUri. Any throwable becomes a failed kotlin Result. Non-remote data returns as a success
 * unchanged, null data as null, and nothing here suspends.
 */
package com.appodeal.ads.nativead.downloader;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.Display;

import com.appodeal.ads.ImageData;
import com.appodeal.ads.WindowUtils;
import com.appodeal.ads.ext.ResultExtKt;
import com.appodeal.ads.utils.Log;

import java.io.File;
import java.util.Objects;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import result.Result;

public final class RemoteImageLoader extends app.coroutine.ContinuationLambdaImpl implements Function2<Object, Object, Object> {

    public final ImageData data;
    public final DownloaderComponents downloaderComponents;
    public final boolean checkAspectRatio;

    public RemoteImageLoader(ImageData data, DownloaderComponents downloaderComponents, boolean checkAspectRatio, Continuation c) {
        super(2, c);
        this.data = data;
        this.downloaderComponents = downloaderComponents;
        this.checkAspectRatio = checkAspectRatio;
    }


    @Override
    public Continuation create(Object value, Continuation completion) {
        return new RemoteImageLoader(data, downloaderComponents, checkAspectRatio, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        // create ignores its value argument, so a fresh loader with the same data runs at once;
        // the cast only checks the argument's type.
        return ((RemoteImageLoader) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons object = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        ImageData data = this.data;
        if (data instanceof ImageData.Remote) {
            ImageDecoder2 imageDecoder = (ImageDecoder2) downloaderComponents.imageLoaderLazy.getValue();
            String remoteUrl = ((ImageData.Remote) this.data).getRemoteUrl();
            boolean checkAspectRatio = this.checkAspectRatio;
            Context context = imageDecoder.context;
            Object decoded;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Bounds-only mode lets the decode helpers read width and height without
                // allocating pixels.
                options.inJustDecodeBounds = true;
                Display defaultDisplay = WindowUtils.getWindowManager(context).getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // Example: a 1080x2340 display gives min(1200, 1080) = 1080. With the aspect
                // check, height becomes 1080 / 1.5 = 720, then is capped to 700; without it, 1080
                // is capped to 700.
                int maxWidth = Math.min(1200, Math.min(point.x, point.y));
                int maxHeight;
                if (checkAspectRatio) {
                    maxHeight = (int) (maxWidth / 1.5F);
                } else {
                    maxHeight = maxWidth;
                }
                if (maxHeight > 700) {
                    maxHeight = 700;
                }
                File file;
                try {
                    // If building the cache file throws, the error is logged and file stays null,
                    // so decodeFileIfValid returns null and decodeImage decodes in memory, the
                    // only case where maxWidth and maxHeight are used.
                    file = new File(com.bumptech.glide.com5_2.while_(context),
                            com.bumptech.glide.com5_2.strictfp_(remoteUrl));
                } catch (Exception e) {
                    Log.log(e);
                    file = null;
                }
                decoded = ImageDecoder2.decodeFileIfValid(file, checkAspectRatio, options);
                // Null means no usable cache file, so the image is fetched and, when file exists,
                // written there as PNG.
                if (decoded == null) {
                    decoded = ImageDecoder2.decodeImage(remoteUrl, file, checkAspectRatio, options, maxWidth, maxHeight);
                }
            } catch (Throwable e) {
                // Any throwable from the display lookup, decoding or file I/O ends up here as a
                // failure value.
                decoded = kotlin.ResultKt.createFailure(e);
            }
            DownloaderComponents components = this.downloaderComponents;
            if (!(decoded instanceof kotlin.Result.Failure)) {
                ImageResult imageResult = (ImageResult) decoded;
                if (imageResult instanceof BitmapResult) {
                    decoded = new ImageData.LocalDrawable(new BitmapDrawable(components.context.getResources(),
                            ((BitmapResult) imageResult).bitmap));
                } else {
                    if (!(imageResult instanceof ImagePathResult)) {
                        // Any other ImageResult type reaches throwNoWhenBranch; return null
                        // follows only if that call returns.
                        app.util3.ExceptionThrower.throwNoWhenBranch();
                        return null;
                    }
                    // ImagePathResult paths come from File.getAbsolutePath, so this Uri is built
                    // from an absolute file path.
                    decoded = new ImageData.LocalUri(Objects.requireNonNull(Uri.parse(((ImagePathResult) imageResult).path)));
                }
            }
            return Result.box(decoded);
        }
        if (data != null) {
            return Result.box(ResultExtKt.asSuccess(data));
        }
        return null;
    }
}
