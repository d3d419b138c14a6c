/*
 * Runs one of two background jobs, chosen by the int i. With 0 it parses the data string as a VAST
 * document, resolves it into an ad, and copies playback settings from the ad's extension into the
 * session. It then starts playback, reports completion, or does both, depending on the session's
 * load mode, and any failure is reported through sendLoadFailed. With any other value it hands the
 * context, data and callback to a CachedResource load. All fields are fixed at construction, and
 * the types of org and callback depend on i.
 */
package app.vast;

import android.content.Context;
import android.os.Handler;

import callback.LoadCallback;

import com.ralrero.iab.vast.processor.VastAd;

import java.util.Stack;

import load.LoadResult;

import model.Analytics;
import model.AppodealExtension;

import vast.CachedResource;

import processor.ProcessorOptions;
import processor.VastProcessor;

import shared.AppContext2;

import app.spinner.ResourceUtils;

public final class VastProcessThread extends Thread {

    /**
     * Selects the job in run: 0 for VAST processing, and any other value for a cached resource
     * load.
     */
    public final int i;
    /**
     * A TaggedSession when i is 0, otherwise a CachedResource; run casts it to match.
     */
    public final Object org;
    public final Context context;
    public final String data;
    /**
     * Cast to the VAST callback holder when i is 0, otherwise to LoadCallback.
     */
    public final Object callback;

    public VastProcessThread(Object org, Context context, String data, Object callback, int i) {
        super();
        this.i = i;
        this.org = org;
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        int i = this.i;
        Object callback = this.callback;
        String data = this.data;
        Context context = this.context;
        Object org = this.org;
        switch (i) {
            case 0:
                com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder loadCallbackHolder = (com.appodeal.ads.adapters.iab.vast.unified.VastCallbackHolder) callback;
                TaggedSession taggedSession = (TaggedSession) org;
                VastProcessor vastProcessor = new VastProcessor(context);
                // The resolver is given an empty stack, a starting value of 0, the session and the
                // processor, and throws_ is set to 5 before the call below.
                androidx.compose.runtime.snapshots.lpt2 resolver = new androidx.compose.runtime.snapshots.lpt2();
                resolver.super_ = new Stack<>();
                resolver.default_ = 0;
                resolver.extends_ = taggedSession;
                resolver.finally_ = vastProcessor;
                resolver.throws_ = 5;
                VastLogger.logDebug("VastProcessor", "process");
                // This default result is kept when parsing fails or the document is invalid; in
                // those cases only its error code is set below.
                AppContext2 appContext2 = new AppContext2(4);
                Analytics parseVastString = null;
                ResultCode resultCode = null;
                // A thrown exception becomes parseError (100), and a null or invalid result
                // becomes unreachableError (101); only a valid document reaches the resolver.
                try {
                    parseVastString = io.sentry.config.Com1_2.f(data);
                } catch (Exception e) {
                    resultCode = ResultCode.parseError;
                }
                if (resultCode == null) {
                    if (parseVastString == null || !parseVastString.isValid()) {
                        resultCode = ResultCode.unreachableError;
                    } else {
                        // All three ProcessorOptions flags are on; the resolver's result replaces
                        // the default, and its vastAd and errorCode are read below.
                        appContext2 = resolver.throws_(null, parseVastString, new ProcessorOptions(true, true, true));
                    }
                }
                // Only a local parse failure sets the code here; on the resolver path resultCode
                // stays null and the resolver's own code is kept.
                if (resultCode != null) {
                    appContext2.errorCode = resultCode;
                }

                com.ralrero.iab.vast.processor.VastAd vastAd = (VastAd) appContext2.vastAd;
                // Stored even when null, so the session always holds the result of this attempt.
                taggedSession.vastAd = vastAd;
                if (vastAd == null) {

                    ResultCode errorCode = (ResultCode) appContext2.errorCode;

                    String errorLogText;

                    // When a code is known, the log text ends with its number, for example
                    // "VastSpecCode - 101" for an invalid document.
                    if (errorCode != null) {

                        taggedSession.setErrorCode(errorCode);

                        errorLogText = "VastAd is null during loadVideoWithDataSync with VastSpecCode - " + errorCode.code;

                    } else {
                        errorLogText = "VastAd is null during loadVideoWithDataSync without VastSpecCode";
                    }


                    taggedSession.sendLoadFailed(LoadResult.fromFailure(errorLogText), loadCallbackHolder);
                    // Returns early; none of the setup below runs without an ad.
                    return;
                }

                vastAd.setVastRequest(taggedSession);
                AppodealExtension appodealExtension = taggedSession.vastAd.getAppodealExtension();
                if (appodealExtension != null) {
                    Boolean isSkippable = appodealExtension.isSkippable();
                    // A null isSkippable leaves closeable and skippable unchanged; true or false
                    // sets both of them to that same value.
                    if (isSkippable != null) {
                        if (!isSkippable) {
                            taggedSession.closeable = false;
                            taggedSession.skippable = false;
                        } else {
                            taggedSession.closeable = true;
                            taggedSession.skippable = true;
                        }
                    }
                    // Only a positive offset replaces the session's skipOffset; an offset of 0 or
                    // less keeps the existing value.
                    if (appodealExtension.getSkipOffset().getValue() > 0.0f) {
                        taggedSession.skipOffset = appodealExtension.getSkipOffset().getValue();
                    }
                    // autoClose and muteOnStart are copied whenever the extension exists, with no
                    // null check.
                    taggedSession.autoClose = appodealExtension.isAutoClose();
                    taggedSession.muteOnStart = appodealExtension.isMuteOnStart();
                    Integer closeDelay = appodealExtension.getCloseDelay();
                    if (closeDelay != null) {
                        taggedSession.closeDelay = closeDelay.intValue();
                    }
                }
                com.ralrero.iab.vast.processor.VastAd loadedAd = taggedSession.vastAd;
                // The duration is the smaller of the extension's value and the ad's value when
                // both exist, otherwise whichever one exists; for example, 30 and 15.5 give 15.5,
                // and with neither the default is 5 seconds.
                Float duration = appodealExtension != null ? appodealExtension.getDuration() : null;
                Float durationSec = loadedAd.getDurationSec();
                Handler handler = ResourceUtils.mainHandler;
                if (duration == null) {
                    duration = durationSec;
                } else if (durationSec != null) {
                    duration = Float.valueOf(Math.min(duration.floatValue(), durationSec.floatValue()));
                }
                float f = 5.0f;
                if (duration != null) {
                    f = duration.floatValue();
                }
                taggedSession.durationSec = f;
                // Branches on the ordinal: 0 starts the video, 1 only completes, 2 completes and
                // then starts the video, and any other ordinal does nothing.
                int ordinal = taggedSession.loadMode.ordinal();
                if (ordinal == 0) {
                    taggedSession.startVideo(context, taggedSession.vastAd, loadCallbackHolder);
                    return;
                } else if (ordinal != 1) {
                    if (ordinal != 2) {
                        return;
                    }
                    // In this case completion is reported before playback starts.
                    taggedSession.complete(loadCallbackHolder);
                    taggedSession.startVideo(context, taggedSession.vastAd, loadCallbackHolder);
                    return;
                } else {
                    taggedSession.complete(loadCallbackHolder);
                    return;
                }
            // Any i other than 0 hands the whole job to the CachedResource, passing the same
            // context, data and callback.
            default:
                ((CachedResource) org).load(context, data, (LoadCallback) callback);
                return;
        }
    }
}
