/*
 * Implements several callback and helper interfaces over the three untyped slots context, target
 * and extra, whose contents depend on the role the hub was built for. Most methods cast the slots
 * on use, so calling a method for a different role fails with ClassCastException. As an ad and
 * MRAID listener it forwards events to an AdCallback in context and opens URLs with the Context in
 * extra. As a pool it reuses objects from a SimplePool in extra, falling back to a ValueProvider
 * in context. As a ConnectionReader it streams a response body into a temp file and moves that
 * file onto the File in context.
 */
package io.bidmachine.util.network;

import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.collection.n_2;

import adapters.CallbackAdapter;

import callbacks.AdCallback;

import clicks.ClickCallback;

import com.moloco.sdk.internal.publisher.k_2;

import content.ContentInfo;

import ads4.CreativeUtils;

import errors.AdError;

import events.AdEventListener;

import io.bidmachine.AdProcessCallbackAdapter;
import io.bidmachine.rendering.view.PrivacyInfoDialog;
import io.ktor.client.engine.lpt2;

import launchers.DefaultUriLauncher;
import launchers.FallbackUriLauncher;

import app.net.UriLauncherKt;

import ad.view.MraidController;
import ad.view.MraidListener;
import mraid.MraidSettings;
import ad.view.MraidView;

import opener.UriOpener;

import pools.ObjectPool;
import pools.SimplePool;

import ads.model.PrivacySheetParams;

import app.callbacks2.MultiHandler;

import sheets.PrivacySheetKt;

import cylalix.SessionTracker;
import tracking.TrackingTask;

import app.config.AppUtils;

import security.token.ReleasableProvider;
import security.token.ValueProvider;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.util.List;

public final class AdapterHub
        implements ConnectionReader, ContentInfo, AdEventListener, ObjectPool, MraidListener {

    // Three untyped slots; each capability casts them to the types it needs.
    public Object context;

    public Object target;

    public Object extra;

    /**
     * Stores the slots in the order they are passed.
     */
    public AdapterHub(Object context, Object target, Object extra) {
        this.context = context;
        this.target = target;
        this.extra = extra;
    }

    /**
     * The boolean only selects this overload and is ignored, and the arguments come in the order
     * extra, context, target, unlike the three-argument constructor.
     */
    public AdapterHub(boolean reordered, Object extra, Object context, Object target) {
        this.extra = extra;
        this.context = context;
        this.target = target;
    }

    /**
     * Leaves every slot null, so any role that dereferences a slot throws NullPointerException
     * until the slots are assigned.
     */
    public AdapterHub() {
    }

    @Override
    public Object acquire() {
        // A pooled instance is reused first; a new one comes from the ValueProvider in context
        // only when the pool returns null.
        Object releasablePool = ((SimplePool) this.extra).acquire();
        if (releasablePool == null) {
            releasablePool = ((ValueProvider) this.context).getValue();
            if (Log.isLoggable("FactoryPools", 2)) {
                releasablePool.getClass().toString();
            }
        }
        // Setting released to false marks the instance as live again, and release sets the same
        // flag to true, so the flag tracks whether an instance sits in the pool.
        if (releasablePool instanceof ReleasableProvider) {
            ReleasableProvider source = (ReleasableProvider) releasablePool;
            source.getReleasable().released = false;
        }
        return releasablePool;
    }

    @Override
    public void onShown() {
        ((AdCallback) this.context).onAdShown();
    }

    @Override
    public void onPrivacyRequested(MraidController ctx, PrivacySheetParams params) {
        // Prefers the view's host context, then the view's own context, and falls back to the
        // Context in extra when there is no view; the result is then narrowed to an activity
        // context.
        MraidView mraidView = ctx.view;
        Context views = mraidView == null ? null : mraidView.getHostContext();
        Context context = views == null && mraidView != null ? mraidView.getContext() : views;
        Context activity = AppUtils.findActivityContext(context == null ? (Context) this.extra : context, null);
        // When no activity context is found, the privacy sheet is simply not shown.
        if (activity != null) {
            WeakReference dialog = PrivacyInfoDialog.currentInstance;
            PrivacySheetKt.show(activity, params);
        }
    }

    @Override
    public boolean release(Object data) {
        if (data instanceof ReleasableProvider) {
            ReleasableProvider source = (ReleasableProvider) data;
            source.getReleasable().released = true;
        }
        // Data is cleared as a List before pooling unless target's final_ is 28, in which case it
        // is returned as is; for any other value data must be a List or the cast throws.
        int eventType = ((lpt2) this.target).final_;
        switch (eventType) {
            case 28:
                break;
            default:
                ((List) data).clear();
                break;
        }
        // A false result means the SimplePool refused the instance, even though released has
        // already been set to true.
        return ((SimplePool) this.extra).release(data);
    }

    @Override
    public void onExpired(AdError location) {
        ((AdCallback) this.context).onAdExpired();
    }

    @Override
    public void onOpenUrlDefault(String url, ClickCallback callback) {
        ((AdCallback) this.context).onAdClicked();
        // onAdClicked fires before the URL is opened, so a click is reported even if opening
        // fails. The three open methods differ in launcher and in the CallbackAdapter number: 5
        // here, 3 in onOpenUrl and 4 in onOpenUrlFallback.
        Context launchContext = (Context) this.extra;
        CallbackAdapter callbackAdapter = new CallbackAdapter(callback, 5);
        MraidSettings settings = UriLauncherKt.settings;
        DefaultUriLauncher launcher = UriLauncherKt.defaultLauncher;
        UriOpener.open(launcher, launchContext, url, callbackAdapter);
    }

    @Override
    public void onOpenUrl(String url, ClickCallback callback) {
        ((AdCallback) this.context).onAdClicked();
        // Goes through UriLauncherKt.launch instead of passing a named launcher to UriOpener.open.
        UriLauncherKt.launch(
                (Context) this.extra,
                url,
                new CallbackAdapter(callback, 3));
    }

    @Override
    public void onOpenUrlFallback(String url, ClickCallback callback) {
        ((AdCallback) this.context).onAdClicked();
        Context launchContext = (Context) this.extra;
        CallbackAdapter callbackAdapter = new CallbackAdapter(callback, 4);
        MraidSettings settings = UriLauncherKt.settings;
        FallbackUriLauncher launcher = UriLauncherKt.fallbackLauncher;
        UriOpener.open(launcher, launchContext, url, callbackAdapter);
    }

    @Override
    public ClipDescription getDescription() {
        // This cast succeeds only when the hub was built with a ClipDescription, or null, in
        // target.
        return (ClipDescription) this.target;
    }

    @Override
    public void onLoadFailed(AdError location) {
        ((AdCallback) this.context).onAdLoadFailed(CreativeUtils.convertMode(location));
    }

    public void unregister() {
        // Takes the list stored under the String key in target from the n_2 in context and removes
        // the Function0 in extra from it; volatile_ writes the list back only while it still has
        // entries.
        n_2 listener = (n_2) this.context;
        String child = (String) this.target;
        List pool = (List) listener.continue_(child);
        if (pool != null) pool.remove((Function0) this.extra);
        if (pool != null && !pool.isEmpty()) {
            listener.volatile_(child, pool);
        }
    }

    @Override
    public void onShowFailed(AdError location) {
        ((AdCallback) this.context).onAdShowFailed(CreativeUtils.convertMode(location));
    }

    @Override
    public Object readResponse(HttpURLConnection connection) throws IOException {
        // In this role context is the destination File, target an optional temp directory and
        // extra the Context whose cache directory is the fallback.
        File path = (File) this.context;

        // Temp files go to the supplied dir, or to the Context's cache dir when none was supplied.
        File parentDir = (File) this.target;
        if (parentDir == null) {
            parentDir = ((Context) this.extra).getCacheDir();
        }

        // Reached when target was null and getCacheDir also returned null.
        if (parentDir == null) {
            MultiHandler.handleError("Can't create temp file, temp dir is null");
            return null;
        }
        //noinspection ResultOfMethodCallIgnored
        parentDir.mkdirs();
        // The result of mkdirs is ignored because it is false for a directory that already exists,
        // so exists() makes the decision.
        if (!parentDir.exists()) {
            net.pubnative.lite.sdk.utils.Com1_2.package__2(
                    parentDir.getPath(),
                    "Can't create temp dir ");
            return null;
        }

        // Stream the response body into a unique temp file in `parentDir`,
        // then rename it onto `path`. The temp file is deleted on any failure.
        File tempFile = new File(parentDir, "temp" + System.nanoTime());
        // getContentLength returns -1 when the length is unknown or above Integer.MAX_VALUE, so
        // such responses skip the size check.
        final long contentLength = connection.getContentLength();
        try {
            long length;
            // try-with-resources closes both streams before the size check and the rename, so the
            // temp file is no longer open when it is moved.
            try (InputStream inputStream = connection.getInputStream();
                 FileOutputStream outputStream = new FileOutputStream(tempFile)
            ) {
                length = k_2.class_(inputStream, outputStream, 8192);
            }

            // For example, a stated length of 1000 with 998 bytes counted throws here, and the
            // catch below handles the temp file and rethrows.
            if (contentLength >= 0 && length != contentLength) {
                throw new IllegalStateException("The downloaded file size does not match the stated size");
            }

            // The destination's parent is created separately because it can differ from parentDir;
            // a path with no parent fails the check below.
            File parentFile = path.getParentFile();
            if (parentFile != null) {
                //noinspection ResultOfMethodCallIgnored
                parentFile.mkdirs();
            }
            File targetDir = path.getParentFile();
            if (targetDir == null || !targetDir.exists()) {
                File dir = path.getParentFile();
                throw new IllegalStateException("Can't create target file dir " + (dir != null ? dir.getPath() : null));
            }

            if (!tempFile.renameTo(path)) {
                boolean successRenameButWrong = true;
                // A non-empty existing target is accepted when the rename fails.
                if (!androidx.appcompat.app.Com1_2.const_(path) || path.length() <= 0) {
                    successRenameButWrong = false;
                }
                if (!successRenameButWrong) {
                    throw new IllegalStateException("Can't rename temp file");
                }
            }
            return path;
        } catch (Throwable e) {
            androidx.appcompat.app.Com1_2.class_(tempFile);
            throw e;
        }
    }

    @Override
    public Uri getPrimaryUri() {
        return (Uri) this.context;
    }

    @Override
    public Object unwrap() {
        return null;
    }

    @Override
    public Uri getSecondaryUri() {
        return (Uri) this.extra;
    }

    @Override
    public void onClosed(MraidController controller) {
        AdCallback nativeAdRenderer = (AdCallback) this.context;
        // notifyFinished runs only when controller.completed is set, and before notifyClosed; the
        // tracking task is posted to the main thread only if target holds a SessionTracker.
        // notifyClosed runs on every close.
        if (controller.completed.get()) {
            SessionTracker item = (SessionTracker) this.target;
            if (item != null) AppUtils.runOnMainThread(new TrackingTask(item, 1));

            ((AdProcessCallbackAdapter) nativeAdRenderer).notifyFinished();
        }
        ((AdProcessCallbackAdapter) nativeAdRenderer).notifyClosed();
    }

    @Override
    public void onLoaded(MraidController controller) {
        ((AdProcessCallbackAdapter) (AdCallback) this.context).notifyLoadSuccess();
    }

    @Override
    public void onReady() {
    }
}
