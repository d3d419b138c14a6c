/*
 * Implements many unrelated callback interfaces on one class: target holds the object a callback
 * acts on, and kind picks the branch where one method serves several sources. Most methods cast
 * target to one fixed type, so an instance only works for the callbacks that match the object it
 * was built with, and any other call throws ClassCastException. The secondary constructors either
 * fix kind for a given argument type or derive a default target from kind through initialTarget.
 * Callers must therefore build each instance with the target that matches the callbacks it will
 * receive.
 */
package ad.view

import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import android.text.Layout
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.n3
import ads.model.AdUnitConfig2
import ads.model.Edge
import ads.model.TransitionConfig
import ads.model.TransitionType
import ads.model.Visibility
import app.config.ResponseCallback as ResultCallback
import capabilities.CapabilityFlags
import capture.BitmapCaptureCallback
import app.callbacks2.MultiHandler
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.SDKUtilities
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.exoplayer2.z_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.slider.LabelFormatter
import io.reactivex.rxjava3.exceptions.Exceptions as FatalErrors
import ads4.AdError2
import headerbidding.AmazonBidCollector
import hu.selronia.tibowa.R
import hu.selronia.tibowa.ui.workout.BottomSheetWorkoutSettingDialogFragment
import hu.selronia.tibowa.uimanager.MultiDelegate
import appset.AppSetProvider as AppSetIdHolder
import io.bidmachine.AdListener
import io.bidmachine.AdRequest
import io.bidmachine.AdView
import io.bidmachine.AdsFormat
import io.bidmachine.AdsType
import io.bidmachine.HeaderBiddingCollectParamsCallback
import io.bidmachine.InternalNetworkInitializationCallback
import io.bidmachine.NetworkAdUnitManager
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkConfigParams
import io.bidmachine.NetworkInitializationCallback
import io.bidmachine.TrackEventType
import io.bidmachine.ViewAd
import io.bidmachine.c1_2
import io.bidmachine.com6_2
import io.bidmachine.AdResponse as lpt3
import io.bidmachine.media3.exoplayer.hls.lpt1
import io.bidmachine.media3.exoplayer.hls.lpt7_2
import io.bidmachine.AdResponseCache as nul
import io.bidmachine.AdResponseState as prn_2
import io.bidmachine.protobuf.AdCacheControl
import io.bidmachine.protobuf.AdCachePlacementControl
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.rendering.internal.animation.com3_2
import io.bidmachine.x0_2
import io.sentry.com7
import io.sentry.h5_2
import io.sentry.r_2
import io.sentry.u5
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.channels.FileChannel
import java.util.EnumMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import media.MimeUtils
import media.TrackGroupInfo
import mediasource.ContinueLoadingCallback
import mediasource.TrackGroupSet
import reactive2.Subscriber as DownstreamObserver
import platform.DeviceInfo
import io.reactivex.rxjava3.plugins.RxJavaPlugins as ErrorPlugins
import storage.FileChannelProvider
import ads.tracking.ErrorDetails
import utils.Logger
import core.IoUtils as MainThread

/** Shared callback implementation: [kind] selects the behavior where several sources
 *  share a callback method, and [target] holds the object the callbacks act on. */
class CallbackAdapter(@JvmField var target: Any?, @JvmField val kind: Int) :
    TextLayout, BitmapCaptureCallback, FileChannelProvider, AdListener<ViewAd>,
    OnSuccessListener<Any?>, InstallReferrerStateListener,
    NetworkInitializationCallback, NetworkConfigParams, DTBAdCallback,
    ContinueLoadingCallback<lpt7_2>,
    io.bidmachine.rendering.internal.animation.com4_2, ResultCallback,
    io.sentry.transport.com8_2,
    h5_2, io.sentry.android.replay.util.com8_2, LabelFormatter {

    // Secondary constructor: default target derived from [kind].
    constructor(kind: Int) : this(initialTarget(kind), kind)

    /**
     * Kind 17 goes with an AdUnitConfig2 target, which package__2 and private__2 cast back to read
     * the transition headers.
     */
    constructor(config: AdUnitConfig2) : this(config, 17)

    /**
     * callback becomes target with kind 24, and interface_ casts it back to a nullable h5_2. A
     * null callback therefore lets breadcrumbs pass through unchanged.
     */
    constructor(replay: io.sentry.android.replay.com4_2?, callback: h5_2?) : this(callback, 24)

    /**
     * The observer is stored in subscription.b, and onSubscribe reaches downstream before target
     * runs. Downstream therefore holds the subscription before target can emit anything through
     * the observer.
     */
    fun subscribeFlowable(subscription: io.reactivex.rxjava3.internal.operators.flowable.com3_2) {
        val observer = io.reactivex.rxjava3.internal.operators.observable.Com1_2(subscription)
        subscription.b = observer
        (subscription.final_ as DownstreamObserver).onSubscribe(subscription)

        try {
            (target as io.sentry.android.core.cache.Com1_2).finally_(observer)
        } catch (thr: Throwable) {
            // Fatal throwables are rethrown at once. Any other error goes to the observer, and
            // only if extends_ returns false is it passed to the global RxJava error hook, so no
            // error is lost silently.
            FatalErrors.throwIfFatal(thr)
            if (!observer.extends_(thr)) {
                ErrorPlugins.onError(thr)
            }
        }
    }

    /**
     * Reads the live networkParams map, so null means the key is absent or mapped to null. Unlike
     * obtainNetworkParams, no copy is made.
     */
    override fun getFromNetworkParams(key: String): String? {
        return (target as NetworkConfig).networkParams[key]
    }

    /**
     * A failed bitmap load reports whatever result the detector already holds, unless finished is
     * already set.
     */
    override fun onBitmapFailed() {
        val detector = target as io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
        if (detector.finished.get()) {
            return
        }
        detector.handler.invoke(detector.result)
    }

    /**
     * Creates one detection task per configured task on the possibly downscaled bitmap and starts
     * each through taskManager. Tasks that start stay in pendingTasks for DetectorTaskCompletion,
     * which is built with the detector. Tasks that fail to start are removed here, and the result
     * is reported once the list empties.
     */
    override fun onBitmapLoaded(bitmap: Bitmap) {
        val detector = target as io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
        val tasks = detector.pendingTasks
        val cancelled = detector.finished
        
        // Checking finished first avoids scaling a bitmap no task will receive, and recycling it
        // at once frees its pixels.
        if (cancelled.get()) {
            try { bitmap.recycle() } catch (ex: Throwable) {}
            return
        }
        
        // Scale the bitmap down when the detector asks for it; fall back to the original on failure.
        val scale = detector.similarity
        // similarity is used as a divisor. With 2.0, a 1080x1920 bitmap becomes 540x960, while 1.0
        // or less keeps the original size. If scaling throws, the original bitmap is used.
        val finalBitmap = if (scale > 1.0) {
            try {
                Bitmap.createScaledBitmap(
                    bitmap, 
                    (bitmap.width / scale).toInt(), 
                    (bitmap.height / scale).toInt(), 
                    true
                )
            } catch (ex: Throwable) {
                null
            } ?: bitmap
        } else {
            bitmap
        }
        
        // Reference inequality means a separate scaled copy exists, so only then is the original
        // recycled. After a failed scale both names point to one bitmap, and it is kept.
        if (finalBitmap != bitmap) {
            try { bitmap.recycle() } catch (ignored: Throwable) {}
        }

        // A second check catches a cancellation that happened during scaling, so the scaled bitmap
        // is freed before any task holds it.
        if (cancelled.get()) {
            try { finalBitmap.recycle() } catch (ignored: Throwable) {}
            return
        }
        
        val configuredTasks = detector.tasks.map { cfg -> 
            io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetectTask(
                cfg,
                finalBitmap,
                io.bidmachine.rendering.internal.detector.brokencreative.DetectorTaskCompletion(detector)
            )
        }
        // Every task is registered before any is started. Otherwise an early task that fails to
        // start could empty the list and trigger a report while later tasks are still
        // unregistered.
        tasks.addAll(configuredTasks)

        // Tasks that could not be started are dropped; once none remain, report the results.
        for (task in configuredTasks) {
            // A false from extends_ means the task did not start. Removal and the emptiness check
            // share the tasks lock, so exactly one caller sees the list become empty. The finished
            // check stops a report after cancellation.
            if (!detector.taskManager.extends_(task)) {
                val isLast = synchronized(tasks) {
                    tasks.remove(task)
                    tasks.isEmpty()
                }
                if (isLast && !cancelled.get()) {
                    detector.handler.invoke(detector.result)
                }
            }
        }
    }

    /**
     * The label is the integer part of the value, truncated toward zero so 4.7 shows as 4, then a
     * thin space (U+2009), then the unit string from the dialog's resources.
     */
    override fun getFormattedValue(f: Float): String {
        return "${f.toInt()}\u2009${(target as BottomSheetWorkoutSettingDialogFragment).getString(R.string.max_alert_time_units)}"
    }

    /**
     * Translates the bid library's error into an AdError2. A null error, or a code ordinal other
     * than 1, 2 or 5, stays NO_CONTENT.
     */
    override fun onFailure(adError: AdError?) {
        val requestTask = target as AmazonBidCollector
        val callback = requestTask.callback as HeaderBiddingCollectParamsCallback

        var protoAdError = AdError2.NO_CONTENT

        if (adError != null) {
            when (adError.code.ordinal) {
                1 -> protoAdError = AdError2.CONNECTION
                5 -> protoAdError = AdError2.BAD_REQUEST
                2 -> protoAdError = AdError2.TIMEOUT
                else -> {}
            }

            val messageText = adError.message
            if (!TextUtils.isEmpty(messageText)) {
                // A non-empty message wraps the chosen error in a new AdError2 with -1 as its
                // second argument, so the failure callback keeps the message text.
                protoAdError = AdError2(protoAdError, -1, messageText)
            }
        }
        callback.onCollectFail(protoAdError)
    }

    /**
     * The wrapped h5_2 sees the breadcrumb first, and a null from it drops the breadcrumb. A
     * breadcrumb whose e or g equals "http" has hint.default_ called with the replay network
     * details key before it is returned.
     */
    override fun interface_(breadcrumb: com7, hint: r_2): com7? {
        var resultEvent: com7? = breadcrumb
        
        val delegate = target as h5_2?
        if (delegate != null) {
            resultEvent = delegate.interface_(breadcrumb, hint)
        }
        
        if (resultEvent != null) {
            if (resultEvent.e != "http" && resultEvent.g != "http") {
                return resultEvent
            }
            hint.default_("sentry:replayNetworkDetails")
        }
        
        return resultEvent
    }

    override fun onInstallReferrerServiceDisconnected() {}

    override fun onSuccess(result: Any?) {
        // kind picks the result type: 6 expects AppSetIdInfo, and every other kind an
        // InitResponse. A result of any other type throws ClassCastException.
        when (this.kind) {
            6 -> {
                val info = result as AppSetIdInfo
                // Only an id whose scope equals 2 is stored. Any other scope leaves appSetId
                // unchanged.
                if (info.scope == 2) {
                    (target as AppSetIdHolder).appSetId = info.id
                }
            }
            else -> {
                val response = result as InitResponse
                val task = (target as x0_2).final_
                // Setting import_ to 0 makes the next onError restart its backoff at 2000 ms.
                // Removing finally_ from the main handler cancels a retry that an earlier failure
                // had posted.
                task.import_ = 0L
                MainThread.handler.removeCallbacks(task.finally_)
                val callback = task.while_
                callback?.onSuccess(response)
                task.extends_.eventFinish(TrackEventType.InitLoading, null as AdsType?, null as ErrorDetails?, null as AdError2?)
            }
        }
    }

    /**
     * Returns the color of the longest ForegroundColorSpan, forced opaque. It returns null for
     * non-Spanned text or when no span has valid bounds.
     */
    override fun getForegroundColor(): Int? {
        val layout = target as Layout
        if (layout.text is Spanned) {
            var spanColor: Int? = null
            var maxSpanLen = Integer.MIN_VALUE
            val spans = (layout.text as Spanned).getSpans(0, layout.text.length, ForegroundColorSpan::class.java)
            // The color of the longest span wins.
            for (span in spans) {
                val start = (layout.text as Spanned).getSpanStart(span)
                val end = (layout.text as Spanned).getSpanEnd(span)
                if (start != -1 && end != -1) {
                    val length = end - start
                    // The strict comparison keeps the first of equally long spans. With two spans
                    // of length 5, the one met first in the getSpans order sets the color.
                    if (length > maxSpanLen) {
                        maxSpanLen = length
                        spanColor = span.foregroundColor
                    }
                }
            }
            if (spanColor != null) {
                // ORing with -16777216 sets the top eight bits, so the alpha byte becomes 0xFF and
                // a translucent span color is returned fully opaque.
                return -16777216 or spanColor
            }
        }
        return null
    }

    /**
     * These Layout accessors forward to the same-named Layout method on target, so index rules are
     * those of Layout.
     */
    override fun getLineBottom2(i: Int): Int {
        return (target as Layout).getLineBottom(i)
    }

    override fun getLineCount2(): Int {
        return (target as Layout).getLineCount()
    }

    /**
     * AdView events are relayed to externalListener with the AdView in place of the ViewAd. When
     * no listener is set, the event is dropped.
     */
    override fun onAdClicked(ad: ViewAd) {
        val view = target as AdView
        if (view.externalListener != null) {
            view.externalListener.onAdClicked(view)
        }
    }

    override fun getLineTop2(i: Int): Int {
        return (target as Layout).getLineTop(i)
    }

    /**
     * The result comes from offset i2 alone: the x position of that character offset in target's
     * layout.
     */
    override fun getPrimaryHorizontal2(i: Int, i2: Int): Float {
        return (target as Layout).getPrimaryHorizontal(i2)
    }

    /**
     * Each refresh passes media itself to q.import_.
     */
    override fun onPlaylistRefreshed(source: lpt7_2?) {
        val media = target as lpt1
        media.q.import_(media)
    }

    fun prepareTracks() {
        val media = target as lpt1
        if (--media.r > 0) {
            return
        }
        var total = 0
        for (wrapper in media.t) {
            wrapper.while_()
            total += wrapper.I.length
        }
        // Collect the track groups of all wrappers into one array.
        val groups = arrayOfNulls<TrackGroupInfo>(total)
        var index = 0
        for (wrapper in media.t) {
            wrapper.while_()
            val count = wrapper.I.length
            var groupIndex = 0
            while (groupIndex < count) {
                wrapper.while_()
                groups[index] = wrapper.I.get(groupIndex)
                groupIndex++
                index++
            }
        }
        // The filled array is wrapped as s before q.while_ is called, so s is set when that call
        // runs.
        media.s = TrackGroupSet(groups)
        media.q.while_(media)
    }

    /**
     * ParcelFileDescriptor reports a statSize of -1 when the descriptor is not a regular file,
     * such as a pipe. In that case the descriptor is closed and MultiHandler.fail gets its
     * description. Otherwise AutoCloseInputStream owns the descriptor, so closing the returned
     * channel closes it too.
     */
    @Throws(IOException::class)
    override fun openFileChannel(): FileChannel? {
        val fd = target as ParcelFileDescriptor
        if (fd.statSize != -1L) {
            return ParcelFileDescriptor.AutoCloseInputStream(fd).channel
        }
        fd.close()
        MultiHandler.fail("Not a file: $fd")
        return null
    }

    override fun onAdExpired(ad: ViewAd) {
        val view = target as AdView
        if (view.externalListener != null) {
            view.externalListener.onAdExpired(view)
        }
    }

    /**
     * Status ordinals 0, 1 and 3 count as connected, and every other ordinal counts as not
     * connected.
     */
    override fun isConnected(): Boolean {
        val status = (target as u5).connectionStatusProvider.const_()
        return when (status.ordinal) {
            0, 1, 3 -> true
            else -> false
        }
    }

    override fun onAdImpression(ad: ViewAd) {
        val view = target as AdView
        if (view.externalListener != null) {
            view.externalListener.onAdImpression(view)
        }
    }

    override fun onAdLoadFailed(ad: ViewAd, adError: AdError2) {
        val view = target as AdView
        if (view.externalListener != null) {
            view.externalListener.onAdLoadFailed(view, adError)
        }
    }

    override fun onAdLoaded(ad: ViewAd) {}

    override fun onAdShowFailed(ad: ViewAd, adError: AdError2) {
        val view = target as AdView
        if (view.externalListener != null) {
            view.externalListener.onAdShowFailed(view, adError)
        }
    }

    /**
     * Each failed init load schedules another attempt through finally_ on the main handler and
     * ends the InitLoading event with the error.
     */
    override fun onError(failure: Any?) {
        val error = failure as AdError2
        val task = (target as x0_2).final_
        var delay = 0L
        // A non-empty throw_ skips the backoff and the callback, so the retry is posted with delay
        // 0 and import_ is unchanged.
        if (task.throw_.isEmpty()) {
            // Exponential retry delay: 2 s doubling up to 128 s.
            if (task.import_ <= 0) {
                task.import_ = 2000L
            } else {
                task.import_ = task.import_ * 2
                // The sequence runs 2000, 4000, 8000 and so on, and 64000 doubles to 128000, where
                // it stays. Only onSuccess resets it to 0.
                if (task.import_ >= 128000L) {
                    task.import_ = 128000L
                }
            }
            delay = task.import_
            Logger.log(z_2(delay))
            val callback = task.while_
            callback?.throws_(error)
        }
        // The retry is posted on every failure, so attempts continue until onSuccess removes
        // finally_ from the handler.
        MainThread.handler.postDelayed(task.finally_, delay)
        task.extends_.eventFinish(TrackEventType.InitLoading, null as AdsType?, null as ErrorDetails?, error)
    }

    /**
     * Both flags go false before any callback runs, so a callback that inspects the adapter sees
     * it as neither initialized nor initializing. The set is cleared afterwards so each callback
     * hears the outcome once. onSuccess below follows the same order with isInitialized true.
     */
    override fun onFail(message: String?) {
        val adapter = target as NetworkAdapter
        adapter.isInitialized.set(false)
        adapter.isInitializing.set(false)
        for (internalCallback in adapter.initializeCallbackSet) {
            val casted = internalCallback as InternalNetworkInitializationCallback
            casted.onFail(adapter, message)
        }
        adapter.initializeCallbackSet.clear()
    }

    override fun getEllipsisCount2(i: Int): Int {
        return (target as Layout).getEllipsisCount(i)
    }

    /**
     * Formats go to remote names, configs are prepared by name, and names map back through
     * byRemoteName. Names with no matching AdsFormat are skipped. An empty vararg or no prepared
     * configs gives null rather than an empty map.
     */
    override fun obtainNetworkMediationConfigs(vararg formats: AdsFormat): EnumMap<AdsFormat, List<Map<String, String>>>? {
        return if (formats.isEmpty()) {
            null
        } else {
            val formatNames = formats.map { format -> format.getRemoteName() }
            val configsMap = prepareMediationConfigs(formatNames)
            
            if (configsMap == null) return null
            val result = EnumMap<AdsFormat, List<Map<String, String>>>(AdsFormat::class.java)
            for ((name, adapterConfigs) in configsMap) {
                val parsedFormat = AdsFormat.byRemoteName(name)
                if (parsedFormat == null) continue
                result[parsedFormat] = adapterConfigs
            }
            result
        }
    }

    /**
     * Names are used as given, with no AdsFormat conversion or filtering.
     */
    override fun obtainNetworkMediationConfigs(vararg names: String): Map<String, List<Map<String, String>>>? {
        return if (names.isEmpty()) null else prepareMediationConfigs(names.asList())
    }

    override fun obtainNetworkParams(): Map<String, String> {
        // The HashMap constructor copies the entries, so callers may change the result without
        // touching the config's live map.
        return HashMap((target as NetworkConfig).networkParams)
    }

    /**
     * Builds the map lazily. A name appears only if at least one of its typed configs is non-null
     * and prepares to non-null, and the whole result is null when no name qualifies. For example,
     * configs [null, c1, c2] where c2 prepares to null give a one-element list for that name.
     */
    fun prepareMediationConfigs(names: List<String>): HashMap<String, List<Map<String, String>>>? {
        val config = target as NetworkConfig
        var result: HashMap<String, List<Map<String, String>>>? = null
        for (name in names) {
            val typedConfigs = config.typedMediationConfigs[name]
            var prepared: ArrayList<Map<String, String>>? = null
            if (typedConfigs != null) {
                for (i in 0 until typedConfigs.size) {
                    val typedConfig = typedConfigs[i]
                    val preparedConfig = if (typedConfig != null) config.prepareTypedMediationConfig(typedConfig) else null
                    if (preparedConfig != null) {
                        if (prepared == null) {
                            prepared = ArrayList()
                        }
                        prepared.add(preparedConfig)
                    }
                }
            }
            if (prepared != null) {
                if (result == null) {
                    result = HashMap()
                }
                result[name] = prepared
            }
        }
        return result
    }

    override fun removeFromNetworkParams(key: String): String? {
        return (target as NetworkConfig).networkParams.remove(key)
    }

    override fun getLineVisibleEnd2(i: Int): Int {
        return (target as Layout).getLineVisibleEnd(i)
    }

    override fun getLineStart2(i: Int): Int {
        return (target as Layout).getLineStart(i)
    }

    /**
     * Each call starts a new thread that runs c1_2, built from this adapter and responseCode.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        Thread(c1_2(this, responseCode)).start()
    }

    /**
     * Returns the create(4, ...) flags for the listed image types the device's SDK level allows,
     * create(1, ...) for any other image type, and create(0, ...) for a null or non-image MIME
     * type. HEIC and HEIF need SDK 26 and AVIF needs SDK 34, so image/avif on SDK 33 falls through
     * to create(1, ...). Matching is exact and case-sensitive.
     */
    fun getImageFormatCode(image: io.bidmachine.media3.common.com2_2): Int {
        val mimeType = image.volatile_
        if (mimeType == null || !MimeUtils.isImage(mimeType)) {
            return CapabilityFlags.create(0, 0, 0, 0)
        }
        
        val sdkInt = DeviceInfo.sdkInt
        when (image.volatile_!!) {
            "image/jpeg", "image/webp", "image/bmp", "image/png" -> return CapabilityFlags.create(4, 0, 0, 0)
            "image/heic", "image/heif" -> {
                if (sdkInt >= 26) {
                    return CapabilityFlags.create(4, 0, 0, 0)
                }
            }
            "image/avif" -> {
                if (sdkInt >= 34) {
                    return CapabilityFlags.create(4, 0, 0, 0)
                }
            }
        }
        return CapabilityFlags.create(1, 0, 0, 0)
    }

    /**
     * onBidResponse fills the map from the response. An empty map or empty bid info fails the
     * collection. Otherwise bid_info is added and the whole map is delivered.
     */
    override fun onSuccess(response: DTBAdResponse?) {
        val hashMap = HashMap<String, String>()
        val adapter = target as AmazonBidCollector
        val cb = adapter.callback as HeaderBiddingCollectParamsCallback
        adapter.onBidResponse(response, hashMap)
        if (hashMap.isEmpty()) {
            cb.onCollectFail(AdError2.create("Amazon returned empty parameters"))
        } else {
            val bidInfo = SDKUtilities.getBidInfo(response)
            if (TextUtils.isEmpty(bidInfo)) {
                cb.onCollectFail(AdError2.create("Amazon returned empty bidInfo"))
            } else {
                hashMap["bid_info"] = bidInfo
                cb.onCollectFinished(hashMap)
            }
        }
    }

    /**
     * Kind 3 hands the error straight to the AdRequest. Any other kind clears the manager's
     * auction result and state, tells the returned listener's request, and calls holder.default_
     * last.
     */
    fun processAuctionFailure(error: AdError2) {
        when (kind) {
            3 -> (target as AdRequest).processApiRequestFail(error)
            else -> {
                val holder = target as n3
                val manager = holder.d as NetworkAdUnitManager
                manager.notifyNetworkAuctionResult(null)
                manager.notifyNetworkClearAuction()
                val listener = holder.extends_()
                if (listener != null) {
                    val requestListener = listener as com6_2
                    requestListener.extends_.processApiRequestLoadedFail(requestListener.default_, error)
                }
                holder.default_()
            }
        }
    }

    /**
     * Kind 3 passes the response straight to its AdRequest. Any other kind marks the response, may
     * cache it under the eviction rules below, and then either destroys it or delivers it.
     */
    fun processAuctionResult(response: lpt3) {
        when (kind) {
            3 -> (target as AdRequest).processApiRequestSuccess(response)
            else -> {
                val holder = target as n3
                // The response stays free when its owner is already done or gone.
                val released = (holder.g as AtomicBoolean).get() || (holder.f as AtomicBoolean).get() ||
                    (holder.e as WeakReference<*>).get() == null
                // Only a Busy incoming response can trigger the busy-limit release below. A
                // released response enters the scan as Idle.
                response.setState(if (released) prn_2.Idle else prn_2.Busy)
                
                val cache = nul.getInstance()
                // Only responses with caching enabled enter the cache. Others skip straight to
                // destruction or delivery.
                if (response.adCacheControl == AdCacheControl.AD_CACHE_CONTROL_ENABLED) {
                    Logger.logWithTag("AdResponseManager", io.bidmachine.com4_2(response, 17))
                    // Scanning and changing cache.items happen under one lock, so the counts
                    // used for eviction match the list that is changed.
                    synchronized(cache.lock) {
                        val parameters = response.adRequestParams
                        var busyResponse: lpt3? = null
                        var idleResponse: lpt3? = null
                        var busyCount = 0
                        var matchedCount = 0
                        
                        // Only entries whose parameters match count toward the limits. The idle
                        // pick keeps the one with the lowest bidInfo.price, and the busy pick
                        // keeps the first one met.
                        for (cached in cache.items) {
                            if (!parameters.isParametersMatched(cached.adRequestParams)) continue
                            ++matchedCount
                            if (cached.getState() == prn_2.Idle) {
                                // The guard skips a cached idle entry whose price is not below the
                                // current pick. With prices 3, 1, 1, the first entry priced 1 is
                                // kept.
                                if (idleResponse != null && !(idleResponse.bidInfo.price > cached.bidInfo.price)) {
                                    continue
                                }
                                idleResponse = cached
                                continue
                            }
                            if (cached.getState() == prn_2.Busy) {
                                busyCount++
                                if (busyResponse == null) {
                                    busyResponse = cached
                                }
                            }
                        }

                        // Pick the response that may be evicted; too many busy ones release the oldest.
                        val candidate: lpt3?
                        if (response.getState() == prn_2.Busy && busyResponse != null) {
                            // The new response is not yet in cache.items, so busyCount counts only
                            // earlier entries. The limit is maxRetainCount, or 2 when it is unset
                            // or 0 or less. With two matching busy entries, the first one is set
                            // Idle.
                            val retainControl = nul.controlsByAdsType.get(parameters.adsType.getName()) as AdCachePlacementControl?
                            val maxRetainCount = retainControl?.maxRetainCount ?: 0
                            if (busyCount >= (if (maxRetainCount <= 0) 2 else maxRetainCount)) {
                                busyResponse.setState(prn_2.Idle)
                                // The eviction candidate is whichever has the smaller
                                // bidInfo.price. On a tie the idle one wins.
                                candidate = if (idleResponse != null && !(idleResponse.bidInfo.price > busyResponse.bidInfo.price)) {
                                    idleResponse
                                } else {
                                    busyResponse
                                }
                            } else {
                                candidate = idleResponse
                            }
                        } else {
                            candidate = idleResponse
                        }

                        val sizeControl = nul.controlsByAdsType.get(parameters.adsType.getName()) as AdCachePlacementControl?
                        val maxCacheSize = sizeControl?.maxCacheSize ?: 0
                        
                        // The size limit is maxCacheSize, or 8 by default. At the limit, the
                        // response displaces the candidate only if its price is at least the
                        // candidate's. With a candidate at 0.5, a response at 0.4 is not cached at
                        // all, while one at 0.5 expires and removes the candidate. Without a
                        // candidate, the response is added regardless of the count.
                        if (matchedCount >= (if (maxCacheSize <= 0) 8 else maxCacheSize) && candidate != null) {
                            if (!(response.bidInfo.price >= candidate.bidInfo.price)) {
                                return@synchronized
                            }
                            candidate.expire(true)
                            cache.items.remove(candidate)
                        }
                        cache.items.add(response)
                    }
                }
                
                // A released response gets tryDestroy even if it was just cached. Otherwise the
                // winner goes to the manager and the listener's request, or the response is set
                // Idle when no listener is returned.
                if (released) {
                    response.tryDestroy()
                } else {
                    (holder.d as NetworkAdUnitManager).notifyNetworkAuctionResult(response.winnerNetworkAdUnit)
                    val listener = holder.extends_()
                    if (listener != null) {
                        val requestListener = listener as com6_2
                        val request = requestListener.extends_
                        request.setAuctionUrl(requestListener.throws_)
                        request.processApiRequestSuccess(response)
                    } else {
                        response.setState(prn_2.Idle)
                    }
                    holder.default_()
                }
            }
        }
    }

    /**
     * Builds the target for hiding. Appear gives alpha 1 at zero translation. Disappear reads the
     * Disappear header and takes opposite() of its edge, using Left when the header has no edge. A
     * missing header gives a null type and edge.
     */
    override fun package__2(view: View, state: Visibility): com3_2 {
        return when (state) {
            Visibility.Appear -> com3_2(1.0f, 0.0f, 0.0f)
            Visibility.Disappear -> {
                val transition = (target as AdUnitConfig2).headers[state] as TransitionConfig?
                var edge: Edge? = null
                val type = transition?.transition
                if (transition != null) {
                    edge = (transition.edge ?: Edge.Left).opposite()
                }
                createTransitionAnimation(view, type, edge)
            }
        }
    }

    /**
     * Mirror of package__2 for showing. Appear reads the Appear header and uses its edge as given,
     * Left when unset, while Disappear builds com3_2 from the view.
     */
    override fun private__2(view: View, state: Visibility): com3_2 {
        return when (state) {
            Visibility.Appear -> {
                val transition = (target as AdUnitConfig2).headers[state] as TransitionConfig?
                var edge: Edge? = null
                val type = transition?.transition
                if (transition != null) {
                    edge = transition.edge ?: Edge.Left
                }
                createTransitionAnimation(view, type, edge)
            }
            Visibility.Disappear -> com3_2(view)
        }
    }

    override fun onSuccess() {
        val mo = target as NetworkAdapter
        mo.isInitialized.set(true)
        mo.isInitializing.set(false)
        for (internalCallback in mo.initializeCallbackSet) {
            val casted = internalCallback as InternalNetworkInitializationCallback
            casted.onSuccess(mo)
        }
        mo.initializeCallbackSet.clear()
    }

    companion object {
        @JvmStatic
        fun createTransitionAnimation(view: View, type: TransitionType?, com6: Edge?): com3_2 {
            return when (type) {
                TransitionType.Fade -> com3_2(0.0f, view.translationX, view.translationY)
                TransitionType.Slide -> if (com6 != null) {
                    val translateX = when (com6) {
                        Edge.Left -> view.measuredWidth.toFloat()
                        Edge.Right -> -view.measuredWidth.toFloat()
                        else -> view.translationX
                    }
                    val translateY = when (com6) {
                        Edge.Top -> view.measuredHeight.toFloat()
                        Edge.Bottom -> -view.measuredHeight.toFloat()
                        else -> view.translationY
                    }
                    com3_2(view.alpha, translateX, translateY)
                } else {
                    com3_2(view)
                }
                else -> com3_2(view)
            }
        }

        /**
         * Supplies the default target for the kind-only constructor: 19 gets a new single-thread
         * executor, 27 an lpt8_2 built with 0, 28 null, and any other kind a MultiDelegate(16).
         * Each call creates a fresh object, so no two instances share a default target.
         */
        private fun initialTarget(kind: Int): Any? {
            return when (kind) {
                19 -> Executors.newSingleThreadExecutor()
                27 -> io.sentry.transport.lpt8_2(0)
                28 -> null
                else -> MultiDelegate(16)
            }
        }
    }
}
