package io.ktor.client.plugins.api

import kotlinx.coroutines.launch
import lpta.Transport
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Selection
import android.util.SparseArray
import android.view.KeyEvent
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.l2_2
import androidx.compose.ui.node.t2
import androidx.compose.ui.node.x_2
import androidx.compose.ui.node.z_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.semantics.i_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.paging.d0_2
import androidx.paging.e0_2
import androidx.paging.g0_2
import androidx.paging.h0_2
import androidx.viewpager2.widget.ViewPager2
import attrs.AttrKey
import checks.RangeChecks as Preconditions
import codec.BufferListener
import codec.CodecAdapter
import codec.FrameRenderedRelay
import com.appodeal.ads.LocationData
import com.appodeal.ads.ShowError
import com.appodeal.ads.b4_2
import com.appodeal.ads.h2_2
import com.appodeal.ads.j5
import com.appodeal.ads.l
import com.appodeal.ads.networking.LoadingError
import com.appodeal.ads.unified.UnifiedAd
import com.appodeal.ads.unified.UnifiedAdCallback
import com.appodeal.ads.unified.UnifiedAdParams
import com.appodeal.ads.unified.UnifiedBannerCallback
import com.appodeal.ads.unified.UnifiedBannerParams
import com.appodeal.ads.unified.UnifiedInterstitialCallback
import com.appodeal.ads.unified.UnifiedInterstitialParams
import com.appodeal.ads.unified.UnifiedMrecCallback
import com.appodeal.ads.unified.UnifiedMrecParams
import com.appodeal.ads.utils.Log
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.mobilefuse.sdk.AdError
import com.mobilefuse.sdk.MobileFuseBannerAd
import com.moloco.sdk.internal.publisher.d_2
import com.moloco.sdk.internal.publisher.v0
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.n1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.o1
import config.Options
import crypto.CryptoData
import emoji.EmojiData
import androidx.emoji2.text.EmojiSpan
import emoji.GlyphChecker
import emoji.MarkCallback
import emoji.MatchCallback
import emoji.MatchState
import emoji.TrieNode
import emojidata.EmojiRepository
import errors.Fail
import extract.ExtractorSink
import extract.SeekIndex
import extract.TrackSink
import glyphs.GlyphCompat
import header.HeaderParser
import imaging.BitmapDecoding
import imaging.BufferedStream
import imaging.ImageReader
import Lpte.WidgetLayoutInflater
import Lpte.InflateMessageCallback
import Lpte.ViewListener
import Lpte.InflateRequest
import Lpte.RequestPool
import io.bidmachine.w
import io.ktor.client.plugins.k_2
import `j$`.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import manifest.ManifestEntry
import media.FormatBuilder
import media.Mime
import model.Settings
import output.SampleTrack
import output.TrackProvider
import platform.Device
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import precond.Check
import reader.PayloadReader
import app.device.IntentServiceHandler
import state.StateObject
import store.CacheOwner
import store.CacheSource
import text.TextParserFactory
import text.TextTrack
import timing.ByteData
import timing.Checks
import timing.TimeAdjuster
import timing.TimingCompat
import ts.TrackIdGen
import types.TypeDescriptor
import video.FrameListener
import java.io.BufferedReader
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicReference

class com3_2 : k_2<Any, Any>, CodecAdapter, ExtractorSink, androidx.compose.runtime.com3_2<Any?>, PayloadReader,
    com.appodeal.ads.adapters.iab.unified.lpt1<Any?>, MobileFuseBannerAd.Listener, LocationData,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.com9_2, ImageReader, CacheOwner {

    @JvmField
    val final_: Int

    @JvmField
    var b: Any? = null

    @JvmField
    var c: Any? = null

    @JvmField
    var d: Any? = null

    constructor(i: Int) {
        final_ = i
        when (i) {
            7 -> {
            }

            9 -> {
                val initial = d0_2.extends_
                b = initial
                c = initial
                d = initial
            }

            else -> {
                b = AtomicReference<Any?>(ThreadValues.EMPTY)
                c = Any()
            }
        }
    }

    constructor(repository: EmojiRepository, hints: io.sentry.hints.lpt1, checker: GlyphChecker, exclusions: Set<*>) {
        final_ = 3
        this.b = hints
        this.c = repository
        this.d = checker
        if (!exclusions.isEmpty()) {
            // Mark every excluded code point sequence once up front
            for (codePoints in exclusions as Set<IntArray>) {
                val s = String(codePoints, 0, codePoints.size)
                val callback = MarkCallback(s, 0)
                this.d(s, 0, s.length, 1, true, callback)
            }
        }
    }

    constructor(context: Context) {
        final_ = 6
        val callback = InflateMessageCallback(this, 0)
        b = WidgetLayoutInflater(context)
        c = Handler(Looper.myLooper()!!, callback)
        d = RequestPool.INSTANCE
    }

    constructor(context: Context?, settings: j5) {
        final_ = 17
        this.b = settings
        if (context != null && !b4_2.default_.throws_.throw_.get()) {
            val networks = l.throws_
            val checkPermission = context.checkPermission(
                "android.permission.ACCESS_FINE_LOCATION",
                android.os.Process.myPid(), android.os.Process.myUid()
            )
            var location: Location? = null
            if (checkPermission == 0 || context.checkPermission(
                    "android.permission.ACCESS_COARSE_LOCATION",
                    android.os.Process.myPid(), android.os.Process.myUid()
                ) == 0
            ) {
                val managerRef = l.package__2
                val manager: LocationManager
                if (managerRef != null && managerRef.get() != null) {
                    manager = l.package__2.get() as LocationManager
                } else {
                    manager = context.getSystemService("location") as LocationManager
                    l.package__2 = WeakReference(manager)
                }
                val provider: String? = if (Build.VERSION.SDK_INT >= 33) {
                    "fused"
                } else {
                    manager.getBestProvider(Criteria(), false)
                }
                if (provider != null) {
                    try {
                        location = manager.getLastKnownLocation(provider)
                    } catch (ex: SecurityException) {
                        Log.log("SDK", "Location", "failed to retrieve GPS location: permission not granted")
                    } catch (ex: IllegalArgumentException) {
                        Log.log("SDK", "Location", "failed to retrieve GPS location: device has no GPS provider")
                    }
                }
            }
            c = location
            if (location != null) {
                com3_2.e = location
            }
        } else {
            c = com3_2.e
        }
        d = if (c as Location? != null) 1 else 0
    }

    constructor(codec: MediaCodec) {
        final_ = 1
        this.b = codec
        if (Device.SDK_INT < 21) {
            c = codec.inputBuffers
            d = codec.outputBuffers
        }
    }

    constructor(root: z_2) {
        final_ = 8
        this.b = root
        c = ArrayList<Any?>()
        d = root
    }

    constructor(layout: CoordinatorLayout, button: ExtendedFloatingActionButton, pager: ViewPager2, tabs: TabLayout) {
        final_ = 23
        this.b = button
        this.c = pager
        this.d = tabs
    }

    constructor(sink: ExtractorSink, parserFactory: TextParserFactory?) {
        final_ = 2
        this.b = sink
        this.c = parserFactory
        d = SparseArray<TextTrack>()
    }

    constructor(entry: ManifestEntry?, s: String?, parts: ArrayList<*>?) {
        final_ = 12
        this.b = entry
        this.c = parts
        val locale = Locale.ENGLISH
        d = com.applovin.impl.Com1_2.transient_(locale, s, locale)
    }

    constructor(ad: UnifiedAd<*, *, *>?, params: UnifiedAdParams?, callback: UnifiedAdCallback?, i: Int) {
        final_ = i
        d = ad
        b = params
        c = callback
    }

    constructor(callback: UnifiedBannerCallback, bannerAd: MobileFuseBannerAd?, adSize: MobileFuseBannerAd.AdSize) {
        final_ = 16
        this.b = callback
        this.c = bannerAd
        this.d = adSize
    }

    constructor(source: com.ralrero.protobuf.Com1_2?, parsers: ArrayList<*>?, arrayPool: ArrayPool?) {
        final_ = 27
        Check.notNull(arrayPool, "Argument must not be null")
        this.c = arrayPool
        Check.notNull(parsers, "Argument must not be null")
        this.d = parsers
        b = com.bumptech.glide.load.data.com8_2(source, arrayPool)
    }

    constructor(settings: Settings?) {
        final_ = 20
        this.b = settings
    }

    constructor(source: CacheSource?) {
        final_ = 29
        this.b = source
        c = ConcurrentHashMap<Any, Any>()
        d = w()
    }

    constructor(first: Any?, second: Any?, third: Any?, i: Int) {
        final_ = i
        b = first
        c = second
        d = third
    }

    constructor(s: String?, i: Int) {
        final_ = i
        when (i) {
            11 -> {
                val builder = FormatBuilder()
                builder.containerMime = Mime.normalize("video/mp2t")
                builder.sampleMime = Mime.normalize(s)
                b = io.bidmachine.media3.common.com2_2(builder)
            }

            else -> {
                val thread: Thread = HandlerThread(s, -1)
                b = thread
                thread.start()
                c = (b as HandlerThread).looper
                d = IntentServiceHandler(c as Looper)
            }
        }
    }

    constructor(s: String?, name: String, i: Int, label: String?, options: Options?) {
        final_ = 21
        this.b = name
        this.c = label
        this.d = options
    }

    constructor(s: String, createConfiguration: () -> Any?, body: ((Any?) -> Any?)?) {
        final_ = 0
        this.b = createConfiguration
        this.c = body
        val orCreateKotlinClass: KClass<*> = Reflection.getOrCreateKotlinClass(com4_2::class.java)
        var type: KType? = null
        try {
            val companion = KTypeProjection.Companion
            val parameter: KTypeParameter = Reflection.typeParameter(
                Reflection.getOrCreateKotlinClass(com3_2::class.java),
                "PluginConfigT", KVariance.INVARIANT, false
            )
            Reflection.setUpperBounds(parameter, Reflection.typeOf(Any::class.java))
            type = Reflection.typeOf(
                com4_2::class.java,
                companion.invariant(Reflection.typeOf(parameter))
            )
        } catch (ex: Throwable) {
        }
        val typeInfo = TypeDescriptor(orCreateKotlinClass, type)
        d = AttrKey(s, typeInfo)
    }

    constructor(pending: ArrayDeque<*>?, reader: BufferedReader?) {
        final_ = 28
        this.c = pending
        this.b = reader
    }

    constructor(first: List<*>?, second: List<*>?) {
        final_ = 19
        val tracker: n1_2 = o1.throws_()
        this.b = first
        this.c = second
        d = tracker
    }

    constructor(state: StateObject, parent: com3_2?) {
        final_ = 4
        this.b = state
        this.c = parent
        d = state.value
    }

    override fun a() {
        val publisher = b as d_2
        publisher.i.launch(
            block = com.moloco.sdk.internal.publisher.con_2(
                publisher, c as v0?,
                d as com.moloco.sdk.internal.ortb.model.lpt7_2?, null
            ) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }

    override fun abstract_(context: Context, o: Any?) {
        when (final_) {
            13 -> {
                val ad = o as com.appodeal.ads.adapters.iab.mraid.unified.ActivityRecord
                val adapter = d as com.appodeal.ads.adapters.applovin.banner.com2_2
                val params = b as UnifiedBannerParams
                val callback = c as UnifiedBannerCallback
                val loader = adapter.default_ as com.appodeal.ads.adapters.iab.mraid.unified.MraidBannerAd
                loader.loadBannerSized(context, params, ad, callback)
            }

            14 -> {
                val ad = o as com.appodeal.ads.adapters.iab.mraid.unified.ActivityRecord
                val adapter = d as com.appodeal.ads.adapters.applovin.mrec.Com1_2
                val params = b as UnifiedMrecParams
                val callback = c as UnifiedMrecCallback
                (adapter.default_ as com.appodeal.ads.adapters.iab.mraid.unified.MraidViewAd).loadViewAd(context, params, ad, callback)
            }

            else -> {
                val ad = o as com.appodeal.ads.adapters.iab.vast.unified.VastAdUnitParams
                val adapter = d as com.appodeal.ads.adapters.bidon.interstitial.com2_2
                val params = b as UnifiedInterstitialParams
                val callback = c as UnifiedInterstitialCallback
                (adapter.default_ as com.appodeal.ads.adapters.iab.vast.unified.VastFullscreenAd).loadVast(context, params, ad, callback)
            }
        }
    }

    fun b() {
        val owner = (b as z_2).m
        if (owner != null) {
            (owner as AndroidComposeView).implements_()
        }
    }

    override fun break_(i: Int, o: Any?) {
        val node = o as z_2?
        (d as z_2).native__2(i, node)
    }

    fun c(intent: Intent?) {
        var what: Int
        val msg: Message
        val handler = d as IntentServiceHandler
        val highPrio = intent != null && intent.getBooleanExtra("com.example.bandapp.extra.HIGH_PRIORITY", false)

        if (intent != null) {
            val intentServiceTag = intent.getStringExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG")
            if (intentServiceTag != null) {
                what = when (intentServiceTag) {
                    "TAG_WEATHER_INTENT_SERVICE" -> 0
                    "TAG_DEVICE_INTENT_SERVICE" -> 1
                    "TAG_UI_ONLINE_INTENT_SERVICE" -> 2
                    "TAG_NLS_INTENT_SERVICE" -> 3
                    "TAG_MIBAND_INTENT_SERVICE" -> 4
                    else -> -1
                }

                val msgType: Int = when (what) {
                    0 -> 998
                    1 -> 999
                    2 -> 997
                    3 -> 1001
                    4 -> 1000
                    else -> 0
                }

                // Intent tovább postolása
                msg = handler.obtainMessage()
                msg.what = msgType

                msg.obj = intent

                if (highPrio) {
                    handler.sendMessageAtFrontOfQueue(msg)
                } else {
                    handler.sendMessage(msg)
                }
            }
        } else {
            android.util.Log.e("WatchApp", "IntentServiceHandler.onHandle() intent = null")
        }
    }

    @Throws(IOException::class)
    fun case_(): Boolean {
        val lines = c as ArrayDeque<String>
        if (d as String? == null) {
            if (!lines.isEmpty()) {
                val line: String = lines.poll()
                d = line
                return true
            }
            // Read until a non-blank line or the end of input
            var currentLine: String
            do {
                val read = (b as BufferedReader).readLine()
                d = read
                if (read == null) {
                    return false
                }
                currentLine = read.trim()
                d = currentLine
            } while (currentLine.isEmpty())
        }
        return true
    }

    override fun catch_(node: Any?) {
        (c as ArrayList<Any?>).add(d)
        d = node
    }

    override fun class_() {
        val stack = c as ArrayList<Any?>
        d = stack.removeAt(stack.size - 1)
    }

    override fun registerListener(listener: BufferListener): Boolean {
        return false
    }

    override fun continue_() {
        val node = d as z_2
        val chain = node.D
        if (!node.case_()) {
            Preconditions.fail("onReuse is only expected on attached node")
        }
        val holder = node.n
        if (holder != null) {
            val view: View = holder.b
            if (view.parent !== holder) {
                holder.addView(view)
            } else {
                holder.f.invoke()
            }
        }
        node.s = false
        if (node.N) {
            node.N = false
        } else {
            val first: androidx.compose.ui.nul? = node.D.startNode as t2?
            var current = first
            while (current != null) {
                if (current.n) {
                    current.s()
                }
                current = current.e
            }
            current = first
            while (current != null) {
                if (current.n) {
                    current.u()
                }
                current = current.e
            }
            current = first
            while (current != null) {
                if (current.n) {
                    current.m()
                }
                current = current.e
            }
        }
        val oldId = node.b
        node.b = androidx.compose.ui.semantics.lpt2.throws_.addAndGet(1)
        val owner = node.m
        if (owner != null) {
            val view = owner as AndroidComposeView
            view.layoutNodes.while_(oldId)
            view.layoutNodes.import_(node.b, node)
        }
        var end = chain.endNode as androidx.compose.ui.nul?
        while (end != null) {
            end.l()
            end = end.f
        }
        chain.refresh()
        if (chain.has(8)) {
            node.new_()
        }
        z_2.h(node)
        val ownerAfter = node.m
        if (ownerAfter != null) {
            val view = ownerAfter as AndroidComposeView
            if (AndroidComposeView.super_()) {
                val autofill = view.F
                if (autofill != null) {
                    val composeView = autofill.extends_
                    val bridge = autofill.throws_
                    val trackedIds = autofill.while_
                    if (trackedIds.super_(oldId)) {
                        bridge.update(composeView, oldId, false)
                    }
                    val configuration = node.break_()
                    if (configuration != null && configuration.final_.default_(i_2.protected_)) {
                        trackedIds.throws_(node.b)
                        bridge.update(composeView, node.b, true)
                    }
                }
            }
            view.rectManager.while_(node, true)
        }
    }

    fun d(
        str: CharSequence,
        startOffset: Int,
        endOffset: Int,
        maxEntries: Int,
        allowPlaceholder: Boolean,
        feedback: MatchCallback
    ): Any? {
        val parser = MatchState((c as EmojiRepository).root as TrieNode)
        var pos = startOffset
        var codePoint = Character.codePointAt(str, pos)
        var numEntries = 0
        var keepMatching = true
        restart@ while (true) {
            val matchStart = pos
            while (pos < endOffset && numEntries < maxEntries && keepMatching) {
                val children = parser.node.children
                val state: TrieNode? = if (children == null) null else children.get(codePoint) as TrieNode?
                val stepResult: Int
                if (parser.state != 2) {
                    if (state == null) {
                        // Not currently collecting emoji chain and current code-point does not
                        // start any emoji chain
                        parser.reset()
                        stepResult = 1 // SKIP
                    } else {
                        // Not currently collecting emoji chain and current code-point starts
                        // a new emoji chain. So start the new emoji chain with given trie
                        // node
                        parser.state = 2 // COLLECT
                        parser.node = state
                        parser.matchCount = 1
                        stepResult = 2 // CONTINUE
                    }
                } else if (state != null) {
                    // Currently collecting emoji chain and current code-point continues
                    // the current emoji chain.
                    parser.node = state
                    parser.matchCount++
                    stepResult = 2 // CONTINUE
                } else if (codePoint == 65038) {
                    // VS15 ends the chain without a match
                    parser.reset()
                    stepResult = 1 // SKIP
                } else if (codePoint != 65039) {
                    val currentEntry = parser.node
                    if (currentEntry.data != null) {
                        if (parser.matchCount == 1) {
                            if (!parser.isEmojiStyle()) {
                                // disallow this emoji
                                parser.reset()
                                stepResult = 1 // SKIP
                            } else {
                                // Current chain is matched and can replace the last
                                // candidate
                                parser.matchedNode = parser.node
                                parser.reset()
                                stepResult = 3 // FLUSH
                            }
                        } else {
                            parser.matchedNode = currentEntry
                            parser.reset()
                            stepResult = 3 // FLUSH
                        }
                    } else {
                        // Even current emoji is not matched but it will reset the whole
                        // state, so skip once.
                        parser.reset()
                        stepResult = 1 // SKIP
                    }
                } else {
                    // VS16 inside a chain is ignored
                    stepResult = 2 // CONTINUE
                }

                parser.lastCodePoint = codePoint

                if (stepResult != 1) {
                    if (stepResult != 2) {
                        if (stepResult != 3) {
                            continue
                        }
                        // FLUSH
                        if (!allowPlaceholder && try_(str, matchStart, pos, parser.matchedNode.data)) {
                            continue@restart
                        }
                        keepMatching = feedback.onMatch(str, matchStart, pos, parser.matchedNode.data)
                        numEntries++
                        continue@restart
                    }
                    // CONTINUE
                    pos += Character.charCount(codePoint)
                    if (pos < endOffset) {
                        codePoint = Character.codePointAt(str, pos)
                    }
                    continue
                }
                // SKIP: restart right after the first code point of the chain
                pos = Character.charCount(Character.codePointAt(str, matchStart)) + matchStart
                if (pos < endOffset) {
                    codePoint = Character.codePointAt(str, pos)
                }
                continue@restart
            }

            if ((parser.state == 2) // COLLECT
                && parser.node.data != null // end of input string and possible match
                && (parser.matchCount > 1 || parser.isEmojiStyle())
                && numEntries < maxEntries
                && keepMatching
                && (allowPlaceholder || !try_(str, matchStart, pos, parser.node.data))
            ) {
                feedback.onMatch(str, matchStart, pos, parser.node.data)
            }

            return feedback.getResult()
        }
    }

    override fun init(adjuster: TimeAdjuster, output: TrackProvider, idGen: TrackIdGen) {
        c = adjuster
        idGen.newId()
        idGen.checkReady()
        val track: SampleTrack = output.track(idGen.trackId, 5)
        d = track
        track.format(b as io.bidmachine.media3.common.com2_2?)
    }

    override fun dequeueInputBufferIndex(): Int {
        return (b as MediaCodec).dequeueInputBuffer(0L)
    }

    override fun dequeueOutputBufferIndex(info: MediaCodec.BufferInfo): Int {
        val mc = b as MediaCodec
        var index: Int
        do {
            index = mc.dequeueOutputBuffer(info, 0L)
            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // Output buffers changed, call getOutputBuffers() again.
                if (Device.SDK_INT < 21) {
                    d = mc.outputBuffers
                }
            }
        } while (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED)
        return index
    }

    fun e(states: g0_2) {
        b = states.throws_
        d = states.extends_
        this.c = states.default_
    }

    fun else_(resId: Int, parent: ViewGroup?, executor: ExecutorService?, callback: ViewListener?) {
        val inflater = b as WidgetLayoutInflater
        val thread = d as RequestPool
        var request = thread.pool.acquire() as InflateRequest?
        if (request == null) {
            request = InflateRequest()
        }
        request.inflater = inflater
        request.handler = c as Handler?
        request.layoutResId = resId
        request.container = parent
        request.listener = callback
        request.executor = executor
        try {
            thread.queue.put(request)
        } catch (ex: InterruptedException) {
            Fail.log("Failed to enqueue async inflate request", ex)
        }
    }

    override fun endTracks() {
        (b as ExtractorSink).endTracks()
    }

    override fun consume(data: ByteData) {
        Checks.notNull(c as TimeAdjuster?)
        val level = TimingCompat.LEVEL
        val adjuster = c as TimeAdjuster
        val timeUs = synchronized(adjuster) {
            val lastAdjusted = adjuster.lastAdjusted
            if (lastAdjusted != -9223372036854775807L) lastAdjusted + adjuster.offset else adjuster.firstSample()
        }
        val offset = (c as TimeAdjuster).offsetValue()
        if (timeUs != -9223372036854775807L && offset != -9223372036854775807L) {
            val format = b as io.bidmachine.media3.common.com2_2
            if (offset != format.instanceof_) {
                val builder = format.throws_()
                builder.offsetUs = offset
                val updated = io.bidmachine.media3.common.com2_2(builder)
                b = updated
                (d as SampleTrack).format(updated)
            }
            val size = data.remaining()
            (d as SampleTrack).sampleData(size, data)
            (d as SampleTrack).sampleMetadata(timeUs, 1, size, 0, null)
        }
    }

    fun f(loadType: h0_2, state: e0_2?) {
        when (loadType.ordinal) {
            0 -> b = state
            2 -> d = state
            1 -> c = state
            else -> Fail.unexpected()
        }
    }

    override fun imageType(): ImageHeaderParser.ImageType {
        val parsers = d as List<*>?
        val stream = (b as com.bumptech.glide.load.data.com8_2).b as BufferedStream
        stream.reset()
        return com.bumptech.glide.com3_2.return_(parsers, stream, c as ArrayPool?)
    }

    override fun finally_(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.com3_2) {
        val publisher = b as d_2
        publisher.i.launch(
            block = com.moloco.sdk.internal.publisher.a_2(publisher, c as v0?, error, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }

    override fun flush() {
        (b as MediaCodec).flush()
    }

    fun for_(loadType: h0_2): e0_2? {
        return when (loadType.ordinal) {
            0 -> b as e0_2?
            2 -> d as e0_2?
            1 -> c as e0_2?
            else -> {
                Fail.unexpected()
                null
            }
        }
    }

    fun g(value: Any?) {
        val threadId = ThreadValues.currentThreadId()
        if (threadId == MainThread.ID) {
            d = value
            return
        }
        synchronized(c!!) {
            val map = (b as AtomicReference<ThreadValueMap>).get()
            val index = map.indexOf(threadId)
            if (index >= 0) {
                map.values[index] = value
                return
            }
            (b as AtomicReference<ThreadValueMap>).set(map.with(threadId, value))
        }
    }

    override fun getDeviceLocation(): Location? {
        return if ((b as j5).canSendLocation()) c as Location? else null
    }

    override fun getDeviceLocationType(): Int? {
        return if ((b as j5).canSendLocationType()) d as Int? else null
    }

    override fun getInputBuffer(index: Int): ByteBuffer? {
        return if (Device.SDK_INT >= 21)
            (b as MediaCodec).getInputBuffer(index)
        else
            (c as Array<ByteBuffer?>)[index]
    }

    override val key: AttrKey
        get() = d as AttrKey

    override fun getOutputBuffer(index: Int): ByteBuffer? {
        return if (Device.SDK_INT >= 21)
            (b as MediaCodec).getOutputBuffer(index)
        else
            (d as Array<ByteBuffer?>)[index]
    }

    override fun getOutputFormat(): MediaFormat {
        return (b as MediaCodec).outputFormat
    }

    fun goto_(): Boolean {
        if ((b as l2_2).value === d) {
            val parent = c as com3_2?
            if (parent == null || !parent.goto_()) {
                return false
            }
        }
        return true
    }

    fun h(): g0_2 {
        return g0_2(b as e0_2?, c as e0_2?, d as e0_2?)
    }

    override fun implements_(error: LoadingError) {
        when (final_) {
            13 -> (c as UnifiedBannerCallback).onAdLoadFailed(error)
            14 -> (c as UnifiedMrecCallback).onAdLoadFailed(error)
            else -> (c as UnifiedInterstitialCallback).onAdLoadFailed(error)
        }
    }

    override fun import_(o: Any?, function: (Any?, Any?) -> Unit) {
        function.invoke(d, o)
    }

    override fun instanceof_(o: Any, client: io.ktor.client.com5_2) {
        val instance = o as com4_2
        val builder = com2_2(instance.final_, client, instance.b)
        instance.c.invoke(builder)
        instance.d = builder.finally_
        for (handler in builder.extends_ as ArrayList<com5_2>) {
            handler.throws_.throws_(client, handler.default_)
        }
    }

    override fun interface_(from: Int, to: Int, count: Int) {
        val node = d as z_2
        val children = node.i
        if (from == to) {
            return
        }
        for (k in 0 until count) {
            val fromIndex = if (from > to) from + k else from
            val toIndex = if (from > to) to + k else to + count - 2
            val items = children.items as androidx.compose.runtime.collection.com5_2
            val onChanged = children.onChanged as x_2
            val moved = items.private__2(fromIndex)
            onChanged.invoke()
            (children.items as androidx.compose.runtime.collection.com5_2).throws_(toIndex, moved as z_2)
            onChanged.invoke()
        }
        node.b()
        node.try_()
        node.static_()
    }

    override fun setFrameListener(listener: FrameListener, handler: Handler) {
        (b as MediaCodec).setOnFrameRenderedListener(FrameRenderedRelay(this, listener, 1), handler)
    }

    fun new_(): Any? {
        val threadId = ThreadValues.currentThreadId()
        if (threadId == MainThread.ID) {
            return d
        }
        val map = (b as AtomicReference<ThreadValueMap>).get()
        val index = map.indexOf(threadId)
        return if (index >= 0) map.values[index] else null
    }

    override fun obtainLatitude(): Float? {
        return if ((b as j5).canSendLocation()) {
            (c as Location?)?.latitude?.toFloat() ?: h2_2.throws_().throw_
        } else {
            null
        }
    }

    override fun obtainLocation(): Location? {
        if ((b as j5).canSendLocation()) {
            val lat = obtainLatitude()
            if (lat != null) {
                val lng = obtainLongitude()
                if (lng != null) {
                    val location = Location("unknown")
                    location.latitude = lat.toDouble()
                    location.longitude = lng.toDouble()
                    return location
                }
            }
        }
        return null
    }

    override fun obtainLongitude(): Float? {
        return if ((b as j5).canSendLocation()) {
            (c as Location?)?.longitude?.toFloat() ?: h2_2.throws_().while_
        } else {
            null
        }
    }

    override fun onAdClicked() {
        (b as UnifiedBannerCallback).onAdClicked()
    }

    override fun onAdCollapsed() {
    }

    override fun onAdError(error: AdError) {
        val unifiedCallback: UnifiedAdCallback = b as UnifiedBannerCallback
        unifiedCallback.printError(error.errorMessage, error.errorCode)
        when (val loadingError = Transport.toLoadingError(error)) {
            LoadingError.ShowFailed -> {
                unifiedCallback.onAdShowFailed(
                    ShowError.NetworkShowError.ErrorOnCallback(
                        Objects.requireNonNull(error.getErrorMessage()),
                        error.getErrorCode()
                    )
                )
            }

            else -> {
                unifiedCallback.onAdLoadFailed(loadingError)
            }
        }
    }

    override fun onAdExpanded() {
    }

    override fun onAdExpired() {
        (b as UnifiedBannerCallback).onAdExpired()
    }

    override fun onAdLoaded() {
    }

    override fun onAdNotFilled() {
        (b as UnifiedBannerCallback).onAdLoadFailed(LoadingError.NoFill)
    }

    override fun onAdRendered() {
    }

    @Throws(IOException::class)
    override fun anyParserAccepts(): Boolean {
        val parsers = d as List<*>
        val stream = (b as com.bumptech.glide.load.data.com8_2).b as BufferedStream
        stream.reset()
        val arrayPool = c as ArrayPool?
        stream.mark(5242880)
        val size = parsers.size
        for (k in 0 until size) {
            val parser = parsers[k] as HeaderParser
            // Rewind after every parser so the next one sees the same bytes
            val accepted = try {
                parser.matches(stream, arrayPool)
            } finally {
                stream.reset()
            }
            if (accepted) {
                return true
            }
        }
        return false
    }

    override fun stopMarking() {
        val stream = (b as com.bumptech.glide.load.data.com8_2).b as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    override fun protected_(error: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.Com1_2) {
        val publisher = b as d_2
        publisher.i.launch(
            block = com.moloco.sdk.internal.publisher.b_2(publisher, c as v0?, error, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit
        )
    }

    fun public__2(value: String?, number: Long, rate: Int, time: Long): String {
        val formats = d as ArrayList<*>
        val types = c as ArrayList<*>
        val builder = StringBuilder()
        var index = 0
        while (true) {
            val size = types.size
            val parts = b as ArrayList<*>
            if (index >= size) {
                return builder.append(parts[types.size] as String?).toString()
            }
            builder.append(parts[index] as String?)
            if ((types[index] as Int) == 1) {
                builder.append(value)
            } else if ((types[index] as Int) == 2) {
                builder.append(String.format(Locale.US, formats[index] as String, number))
            } else if ((types[index] as Int) == 3) {
                builder.append(String.format(Locale.US, formats[index] as String, rate))
            } else if ((types[index] as Int) == 4) {
                builder.append(String.format(Locale.US, formats[index] as String, time))
            }
            index++
        }
    }

    override fun release() {
        val mc = b as MediaCodec
        c = null
        d = null
        try {
            val sdkInt = Device.SDK_INT
            if (sdkInt >= 30 && sdkInt < 33) {
                mc.stop()
            }
        } finally {
            mc.release()
        }
    }

    override fun releaseOutputBuffer(index: Int, renderTimestampNs: Long) {
        (b as MediaCodec).releaseOutputBuffer(index, renderTimestampNs)
    }

    override fun releaseOutputBuffer(index: Int, render: Boolean) {
        (b as MediaCodec).releaseOutputBuffer(index, render)
    }

    fun return_() {
        (c as ArrayList<*>).clear()
        d = this.b
        val root = this.b as z_2
        val children = root.i
        var index = (children.items as androidx.compose.runtime.collection.com5_2).c - 1
        var items = children.items as androidx.compose.runtime.collection.com5_2
        while (true) {
            items = children.items as androidx.compose.runtime.collection.com5_2
            if (-1 >= index) {
                break
            }
            root.this_(items.final_[index] as z_2)
            index--
        }
        items.while_()
        (children.onChanged as x_2).invoke()
    }

    override fun setOutputSurface(surface: Surface) {
        (b as MediaCodec).setOutputSurface(surface)
    }

    override fun setParameters(params: Bundle) {
        (b as MediaCodec).setParameters(params)
    }

    override fun setVideoScalingMode(mode: Int) {
        (b as MediaCodec).setVideoScalingMode(mode)
    }

    override fun orientation(): Int {
        val parsers = d as List<*>?
        val stream = (b as com.bumptech.glide.load.data.com8_2).b as BufferedStream
        stream.reset()
        return com.bumptech.glide.com3_2.native__2(parsers, stream, c as ArrayPool?)
    }

    override fun queueSecureInput(index: Int, crypto: CryptoData, timeUs: Long, flags: Int) {
        (b as MediaCodec).queueSecureInputBuffer(index, 0, crypto.frameworkInfo, timeUs, flags)
    }

    override fun synchronized_(i: Int, o: Any?) {
        o as z_2?
    }

    @Throws(IOException::class)
    fun this_(): String? {
        if (case_()) {
            val line = d as String?
            d = null
            return line
        }
        Fail.noSuchElement()
        return null
    }

    override fun throw_(index: Int, count: Int) {
        val node = d as z_2
        val children = node.i
        if (count < 0) {
            Preconditions.fail("count (" + count + ") must be greater than 0")
        }
        var k = count + index - 1
        if (index <= k) {
            // Remove from the back so earlier indices stay valid
            while (true) {
                node.this_((children.items as androidx.compose.runtime.collection.com5_2).final_[k] as z_2)
                val removed = (children.items as androidx.compose.runtime.collection.com5_2).private__2(k)
                (children.onChanged as x_2).invoke()
                removed as z_2?
                if (k == index) {
                    return
                }
                k--
            }
        }
    }

    override fun queueInput(index: Int, size: Int, timeUs: Long, flags: Int) {
        (b as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    override fun track(id: Int, type: Int): TrackSink {
        val tracks = d as SparseArray<TextTrack>
        val sink = b as ExtractorSink
        if (type != 3) {
            return sink.track(id, type)
        }
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        val created = TextTrack(sink.track(id, type), c as TextParserFactory?)
        tracks.put(id, created)
        return created
    }

    override fun decode(options: BitmapFactory.Options): Bitmap? {
        val stream = (b as com.bumptech.glide.load.data.com8_2).b as BufferedStream
        stream.reset()
        return BitmapDecoding.decode(stream, options, this)
    }

    fun try_(sequence: CharSequence, start: Int, end: Int, data: EmojiData): Boolean {
        // Low two bits: 0 = not checked yet, 1 = no glyph, 2 = has glyph
        if ((data.flags and 3) == 0) {
            val checker = d as GlyphChecker
            val table = data.metadata()
            val offset = table.offset(8)
            if (offset != 0) {
                (table.buffer as ByteBuffer).getShort(offset + table.position)
            }
            val builders = GlyphChecker.BUILDER
            if (builders.get() == null) {
                builders.set(StringBuilder())
            }
            val builder = builders.get() as StringBuilder
            builder.setLength(0)
            var i = start
            while (i < end) {
                builder.append(sequence[i])
                i++
            }
            val paint: Paint = checker.paint
            val s = builder.toString()
            val level = GlyphCompat.LEVEL
            val hasGlyph = paint.hasGlyph(s)
            val styleBit = data.flags and 4
            data.flags = if (hasGlyph) styleBit or 2 else styleBit or 1
        }
        return (data.flags and 3) == 2
    }

    override fun volatile_(function: (Any) -> Unit): Any {
        val value: Any = (b as () -> Any).invoke()
        function.invoke(value)
        return com4_2(d as AttrKey, value, c as (Any?) -> Any?)
    }

    override fun seekIndex(index: SeekIndex) {
        (b as ExtractorSink).seekIndex(index)
    }

    companion object {
        @JvmField
        var e: Location? = null

        @JvmStatic
        fun i(request: InflateRequest, thread: RequestPool) {
            request.listener.onViewInflated(request.view)
            request.listener = null
            request.inflater = null
            request.handler = null
            request.container = null
            request.layoutResId = 0
            request.view = null
            request.executor = null
            thread.pool.release(request)
        }

        @JvmStatic
        fun static_(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val start = Selection.getSelectionStart(editable)
                val end = Selection.getSelectionEnd(editable)

                if (start == -1 || end == -1 || start != end) {
                    return false
                }

                val spans = editable.getSpans(start, end, EmojiSpan::class.java)
                if (spans != null && spans.isNotEmpty()) {
                    for (span in spans) {
                        val spanStart = editable.getSpanStart(span)
                        val spanEnd = editable.getSpanEnd(span)

                        if ((forwardDelete && spanStart == start) || (!forwardDelete && spanEnd == start) || (start > spanStart && start < spanEnd)) {
                            editable.delete(spanStart, spanEnd)

                            return true
                        }
                    }
                }
            }

            return false
        }
    }
}
