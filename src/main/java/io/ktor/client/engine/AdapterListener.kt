/*
 * Gathers several unrelated roles in one class: a logger, a subtitle decoder factory, a media
 * codec factory, a GIF resource encoder, a reward listener, an action and an Ogg seeker, plus
 * stateless companion helpers. Every logging override passes its pieces to log, which builds the
 * text with formatMessage and writes it to the Android log under one fixed tag. The three subtitle
 * methods, createDecoder, supportsFormat and getCueReplacementBehavior, switch on the same nine
 * MIME types read from Format.volatile_. The kind value is fixed at construction and, in the code
 * here, only changes toString.
 */
package io.ktor.client.engine

import app.engine.Resource

import android.app.Activity
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.util.SparseIntArray
import android.view.Surface

import androidx.collection.a_2
import androidx.collection.n_2
import androidx.collection.w
import androidx.paging.k_2

import action.Action

import adapter.ArcGeometryDecoder
import adapter.DecoderController
import adapter.DecoderFactory
import adapter.MediaDecoder
import adapter.ResourceType

import buffer.ByteBufferUtil

import com.digitalturbine.ignite.authenticator.events.Com1_2
import com.digitalturbine.ignite.authenticator.events.com3_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

import dvb.Dvb

import encoder.DataEncoder

import errors.Errors

import events.ErrorEventSource

import gif.GifDrawable
import gif.GifFrameLoader

import io.bidmachine.media3.common.Format

import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays

import app.imageload.CacheStrategy
import app.imageload.Options
import app.imageload.ResourceEncoder

import logger.Logger

import logging.FormatLogger

import media.ArcGeometry

import mp4vtt.Mp4VttDecoder

import ogg.OggSeeker

import okhttp3.Response

import onedt.OneDtResult

import org.json.JSONObject

import seek.SeekInput
import app.media.seek.SeekMap
import seek.ZeroSeekMap

import session.SessionLogger

import ssa.UdtSimpleSSADecoder

import strings.Strings

import subrip.SubripDecoder

import app.subtitle.SubtitleDecoder
import app.subtitle.SubtitleDecoderFactory

import ttml.TtmlDecoder

import tx3g.Tx3gDecoder

import mediautil.BinarySearch

import vobsub.VobSubDecoder

open class AdapterListener : Logger, DecoderFactory, ResourceEncoder, DataEncoder, OnUserEarnedRewardListener,
    Action, OggSeeker, SessionLogger, SubtitleDecoderFactory {

    /**
     * Set to 8 by the no-argument constructor or to the caller's value by the other; toString
     * returns "EmptyAction" only when it is 22.
     */
    @JvmField
    val kind: Int

    constructor() {
        kind = 8
        a_2<Any>(16)
        val emptyGroup = w.throws_
        n_2<Any>()
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    private fun onRewardReceived(item: RewardItem) {
    }

    private fun onRewardPending(item: RewardItem) {
    }

    private fun onRewardDismissed(item: RewardItem) {
    }

    private fun onObjectChanged(value: Any?) {
    }

    /**
     * These table getters, like onActivityDetached, always return null, so callers must handle a
     * missing table.
     */
    fun getFrameRateTable(): Array<SparseIntArray>? {
        return null
    }

    fun getTimingTable(): Array<SparseIntArray>? {
        return null
    }

    fun getDurationTable(): Array<SparseIntArray>? {
        return null
    }

    fun onActivityAttached(activity: Activity) {
    }

    fun onActivityDetached(activity: Activity): Array<SparseIntArray>? {
        return null
    }

    override fun warnLazy(tag: String?, lazyMessage: ErrorEventSource?) {
        log(Log.WARN, tag, null, lazyMessage, null)
    }

    override fun debugLazy(lazyMessage: ErrorEventSource?) {
        log(Log.DEBUG, null, null, lazyMessage, null)
    }

    /**
     * The seek map is built with a fixed duration value, independent of the stream.
     */
    override fun createSeekMap(): SeekMap {
        return ZeroSeekMap(-9223372036854775807L)
    }

    override fun d(tag: Any?, message: String?) {
        log(Log.DEBUG, tag, message, null, null)
    }

    override fun d(message: String?) {
        log(Log.DEBUG, null, message, null, null)
    }

    override fun errorLazy(tag: Any?, lazyMessage: ErrorEventSource?) {
        log(Log.ERROR, tag, null, lazyMessage, null)
    }

    override fun e(message: String?) {
        log(Log.ERROR, null, message, null, null)
    }

    override fun debugLazy(tag: Any?, lazyMessage: ErrorEventSource?) {
        log(Log.DEBUG, tag, null, lazyMessage, null)
    }

    /**
     * Expects data to be a Resource whose get() yields a GifDrawable; a different type throws
     * ClassCastException, which is not caught here.
     */
    override fun writeGifData(
        data: Any?,
        file: File,
        options: Options
    ): Boolean {
        val drawable = (data as Resource<*>).get() as GifDrawable
        try {
            // Writes a read-only view of the decoder's data buffer, so the drawable's own buffer
            // position and limit are not moved by the copy.
            ByteBufferUtil.toFile(
                (drawable.state.frameLoader as GifFrameLoader).gifDecoder.data.asReadOnlyBuffer(),
                file
            )
            return true
        } catch (e: IOException) {
            // An IOException is logged only if the "GifEncoder" tag is loggable at WARN, and is
            // then reported to the caller as false rather than thrown.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            return false
        }
    }

    override fun createDecoder(format: Format): SubtitleDecoder? {
        val mimeType = format.volatile_
        val initializationData = format.transient_
        // A null MIME type skips the switch and falls through to the failure path below, like any
        // unlisted type.
        if (mimeType != null) {
            when (mimeType) {
                "application/dvbsubs" -> return Dvb(initializationData)
                "application/pgs" -> return VobSubDecoder(28)
                "application/x-mp4-vtt" -> return Mp4VttDecoder(0)
                "text/vtt" -> return k_2(9)
                "application/x-quicktime-tx3g" -> return Tx3gDecoder(initializationData, 1)
                "text/x-ssa" -> return UdtSimpleSSADecoder(initializationData)
                "application/vobsub" -> return VobSubDecoder(initializationData)
                "application/x-subrip" -> return SubripDecoder()
                "application/ttml+xml" -> return TtmlDecoder()
            }
        }
        // If Errors.fail returns instead of throwing, the caller receives null.
        Errors.fail(Strings.concat("Unsupported MIME type: ", mimeType))
        return null
    }

    override fun onUserEarnedReward(item: RewardItem) {
        val kind = this.kind
    }

    override fun warnWithCause(tag: Any?, throwable: Throwable?) {
        log(Log.WARN, tag, null, null, throwable)
    }

    /**
     * The tag is bracketed, and a non-null message takes priority over lazyMessage, so, for
     * example, tag "net" and message "hi" give "[net] hi". The lazy value is cast to String, so
     * any other type throws. With every argument null the result is an empty string.
     */
    fun formatMessage(tag: Any?, message: String?, lazyMessage: ErrorEventSource?, throwable: Throwable?): String {
        val builder = StringBuilder()
        if (tag != null) {
            builder.append("[").append(tag).append("] ")
        }
        if (message != null) {
            builder.append(message)
        } else lazyMessage?.let { builder.append(it.get() as String) }
        // The stack trace is separated by a newline only when text already precedes it, so a
        // throwable-only call starts directly with the trace.
        if (throwable != null) {
            if (builder.isNotEmpty()) {
                builder.append("\n")
            }
            val sw = StringWriter(256)
            val pw = PrintWriter(sw, false)
            throwable.printStackTrace(pw)
            pw.flush()
            builder.append(sw.toString())
        }
        return builder.toString()
    }

    fun log(level: Int, tag: Any?, message: String?, lazyMessage: ErrorEventSource?, throwable: Throwable?) {
        val formattedMessage = formatMessage(tag, message, lazyMessage, throwable)
        // Messages longer than 1000 characters are printed in chunks.
        if (formattedMessage.length > 1000) {
            // Ceiling division gives the chunk count. For 2500 characters it is (2500+999)/1000 =
            // 3, producing the slices [0,1000), [1000,2000) and [2000,2500). Exactly 1000
            // characters is printed in one call.
            val lines = (formattedMessage.length + 999) / 1000
            var cIdx = 0
            for (i in 0 until lines) {
                val sIdx = cIdx
                cIdx += 1000
                // The min clamps the final slice so substring never runs past the end of the text.
                val line = formattedMessage.substring(sIdx, Math.min(formattedMessage.length, cIdx))
                Log.println(level, "BidMachineLog", line)
            }
        } else {
            Log.println(level, "BidMachineLog", formattedMessage)
        }
    }

    override fun run() {
    }

    override fun startSeek(position: Long) {
    }

    override fun errorLazy(lazyMessage: ErrorEventSource?) {
        log(Log.ERROR, null, null, lazyMessage, null)
    }

    /**
     * The accepted MIME types must stay in step with both when blocks in createDecoder and
     * getCueReplacementBehavior; a type added in only one place would be reported as supported but
     * fail elsewhere.
     */
    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.volatile_
        return (mimeType == "text/x-ssa" || mimeType == "text/vtt" || mimeType == "application/x-mp4-vtt"
                || mimeType == "application/x-subrip" || mimeType == "application/x-quicktime-tx3g"
                || mimeType == "application/pgs" || mimeType == "application/vobsub"
                || mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml")
    }

    override fun warn(message: String?) {
        log(Log.WARN, null, message, null, null)
    }

    override fun warnWithCause(throwable: Throwable?) {
        log(Log.WARN, null, null, null, throwable)
    }

    /**
     * Always -1.
     */
    override fun getDelayUs(input: SeekInput): Long {
        return -1L
    }

    override fun toString(): String {
        return when (kind) {
            22 -> "EmptyAction"
            else -> super.toString()
        }
    }

    override fun getCueReplacementBehavior(format: Format): Int {
        val mimeType = format.volatile_
        if (mimeType != null) {
            // The five types dvbsubs, pgs, x-mp4-vtt, tx3g and vobsub map to 2; the four types
            // vtt, ssa, subrip and ttml map to 1.
            when (mimeType) {
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> return 2
                "text/vtt" -> return 1
                "application/x-quicktime-tx3g" -> return 2
                "text/x-ssa" -> return 1
                "application/vobsub" -> return 2
                "application/x-subrip", "application/ttml+xml" -> return 1
            }
        }
        // An unlisted or null type reaches this line, and 0 is returned only if Errors.fail does
        // not throw.
        Errors.fail(Strings.concat("Unsupported MIME type: ", mimeType))
        return 0
    }

    @Throws(IOException::class)
    override fun createDecoder(arcGeometry: ArcGeometry): MediaDecoder {
        // Declared outside the try so the catch blocks can release a codec that was created before
        // configure or start failed.
        var codec: MediaCodec? = null
        return try {
            codec = createCodec(arcGeometry)
            Trace.beginSection("configureCodec")
            val surface = arcGeometry.surface as Surface?
            val flags =
                if (surface == null && (arcGeometry.codecInfo as ResourceType).detachedSurfaceSupported && BinarySearch.sdkInt >= 35) 8 else 0
            codec.configure(arcGeometry.mediaFormat as MediaFormat?, surface, arcGeometry.crypto as MediaCrypto?, flags)
            Trace.endSection()
            Trace.beginSection("startCodec")
            // MediaCodec requires configure before start, so these two steps cannot be swapped.
            codec.start()
            Trace.endSection()
            ArcGeometryDecoder(codec, arcGeometry.controller as DecoderController)
        } catch (e: IOException) {
            // Either exception type releases the partly set up codec and is rethrown unchanged, so
            // the caller never receives a codec left open.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }

    override fun w() {
        log(Log.WARN, "SessionManager", "Context not attached", null, null)
    }

    /**
     * Always answers SOURCE, whatever options are given.
     */
    override fun getSourceType(options: Options): CacheStrategy {
        return CacheStrategy.SOURCE
    }

    companion object {

        @JvmStatic
        fun stripBody(response: Response?): Response? {
            // A null response is returned as null. A response with a body is rebuilt with a null
            // body, and one without a body is returned as the same object.
            var result = response
            if (response?.body != null) {
                result = response.newBuilder().body(null).build()
            }
            return result
        }

        @JvmStatic
        fun fromFormat(format: String?): org.bidon.amazon.com9_2? {
            // Scans the enum values in declaration order and returns the first whose format equals
            // the argument; if none matches, including a null argument with no null format, the
            // result is null.
            for (value in org.bidon.amazon.com9_2.values()) {
                if (value.format == format) {
                    return value
                }
            }
            return null
        }

        /**
         * Returns false for hop-by-hop header names.
         */
        @JvmStatic
        fun isEndToEnd(name: String?): Boolean {
            // Matching ignores case, so "keep-alive" gives false. A null name matches none of the
            // entries and therefore gives true.
            return !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true)
                    && !"Proxy-Authenticate".equals(name, ignoreCase = true)
                    && !"Proxy-Authorization".equals(name, ignoreCase = true)
                    && !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true)
                    && !"Transfer-Encoding".equals(name, ignoreCase = true)
                    && !"Upgrade".equals(name, ignoreCase = true)
        }

        @JvmStatic
        fun parseOneDt(json: String?): OneDtResult {
            // A null or empty input returns ("", -1) without attempting to parse.
            if (TextUtils.isEmpty(json)) {
                FormatLogger.log("%s : empty one dt", "OneDTParser")
                return OneDtResult("", -1L)
            }
            try {
                val data = JSONObject(json).optJSONObject("data")
                // The property name is compared ignoring case. A well-formed object with a
                // different name, or with no "data" object, gives the default result without any
                // error report.
                if (data != null && "onedtid".equals(data.optString("propertyName", ""), ignoreCase = true)) {
                    val value = data.optString("propertyValue", "")
                    // A missing refreshTime becomes -1, and a missing propertyValue becomes an
                    // empty string.
                    val refreshTime = data.optLong("refreshTime", -1L)
                    return OneDtResult(value, refreshTime)
                }
            } catch (e: Exception) {
                // Malformed JSON is reported through Com1_2 and logged, then falls through to the
                // default result.
                Com1_2.throws_(com3_2.ONE_DT_PARSE_ERROR, e)
                FormatLogger.log("%s : failed parse one dt", "OneDTParser")
            }
            return OneDtResult("", -1L)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(
            arcGeometry: ArcGeometry
        ): MediaCodec {
            val codecName = (arcGeometry.codecInfo as ResourceType).name
            // The trace section name includes the codec name; creation failures propagate as
            // IOException or a runtime exception.
            Trace.beginSection("createCodec:$codecName")
            val mediaCodec = MediaCodec.createByCodecName(codecName)
            Trace.endSection()
            return mediaCodec
        }

        /**
         * Looks up [value] in the sorted [keys] table and linearly interpolates the matching
         * entry of [values], keeping the sign of [value]. Beyond the last key the last ratio is used.
         */
        @JvmStatic
        fun interpolate(value: Float, keys: FloatArray, values: FloatArray): Float {
            val abs = Math.abs(value)
            val signum = Math.signum(value)
            // Keys must be non-empty and sorted ascending, with values at least as long as keys.
            // An empty keys array leads to keys[-1] below and throws.
            var index = Arrays.binarySearch(keys, abs)
            if (index >= 0) {
                return signum * values[index]
            }
            // binarySearch returns -(insertion point)-1 on a miss, so after incrementing, the
            // negation gives the insertion point. With keys [1,2,4] and an absolute value of 3, -3
            // becomes -2, so upper is 2 and lower is 1.
            index++
            val upper = -index
            val lower = upper - 1
            if (lower >= keys.size - 1) {
                val lastKey = keys[keys.size - 1]
                val lastValue = values[keys.size - 1]
                if (lastKey == 0.0f) {
                    return 0.0f
                }
                // This uses the signed value, so the sign is kept without signum. With keys
                // [1,2,4], values [10,20,40] and a value of 5, the result is 40/4*5 = 50.
                return lastValue / lastKey * value
            }
            val endValue: Float
            val endKey: Float
            val startKey: Float
            val startValue: Float
            // Below the first key, interpolation starts from the origin. With a value of 0.5
            // against the pair (1,10), the result is 5.
            if (lower == -1) {
                endKey = keys[0]
                endValue = values[0]
                startKey = 0.0f
                startValue = 0.0f
            } else {
                startKey = keys[lower]
                endKey = keys[upper]
                startValue = values[lower]
                endValue = values[upper]
            }
            val fraction = if (startKey == endKey) 0.0f else (abs - startKey) / (endKey - startKey)
            // Continuing the value -3 example: the fraction is (3-2)/(4-2) = 0.5, giving
            // (40-20)*0.5+20 = 30, then times signum -1 for a result of -30. The clamp keeps the
            // fraction in the range 0 to 1.
            return ((endValue - startValue) * Math.max(0.0f, Math.min(1.0f, fraction)) + startValue) * signum
        }
    }
}
