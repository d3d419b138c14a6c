/*
 * Adapts one object to many callback and helper roles: the constructor records an integer kind and
 * a target object, and each method reaches its collaborator by casting target to the type its role
 * needs. Roles here include ad lifecycle callbacks that check a controller's state flags before
 * handing a task to lpt7_2.throws_, an image memory-cache lookup and key builder, an EBML block
 * and integer-element parser working on a shared MkvParser, SQL argument binding and a database
 * opener, loader callbacks, a slider label formatter and loose value converters. Only commit,
 * attach and onSuccess branch on kind. A method called on an instance whose target has another
 * type throws at its cast. The parser methods keep their progress in the MkvParser, so calls for
 * one block must come in stream order.
 */
package app.adapter3

import adcallback.StringResultHandler
import adloading.AdLoaderListener
import ads.AdConfig as AdRequestInfo
import app.talnenor.ScarAdLoader
import ads.model.AdEventKey
import ads.model.AdExtras
import ads.model.PrivacySheetParams
import ads.model.StringValue2 as StringValue
import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.widget.ImageView
import androidx.fragment.app.Fragment
import callbacks.ResultCallback
import coil.memory.MemoryCache
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.slider.LabelFormatter
import com.yandex.div2.oa0
import okhttp3.internal.concurrent.TaskRunner as TaskRunners
import extraction.EncryptionData as CryptoSettings
import extractor.ExtractorInput
import app.util3.ExceptionThrower
import app.ads.fullscreen.AdArgTask
import app.ads.fullscreen.AdCallbackTask
import app.ads.fullscreen.NoOpAdTask as AdStopTask
import app.ads.fullscreen.FullScreenAdController
import hu.selronia.haylou.hello.R
import hu.selronia.tibowa.ui.blood_oxygen.BottomSheetBloodOxygenSettingDialogFragment
import imagecache.CacheValue
import imagecache.ImageMemoryCache
import imagecache.StrongCache
import imagecache.WeakEntry
import image.request.ImageRequest
import image.request.Options
import image.request.SuccessResult
import app.image.cache.PixelDimension
import app.image.cache.Scale
import app.image.cache.Size
import inputcontent.InputContentInfoApi25
import ads.banner.InterstitialAdWrapper
import io.bidmachine.media3.common.ParserException
import keys.KeyGenerator
import loadgate.LoadGate
import loading.LoadActions
import loading.LoadCallback
import loading.LoadTask
import loadresult.LoadErrorAction
import loadstate.LoadHandler
import com.appodeal.ads.utils.Log as ErrorLogger
import matroska.MkvParser
import media.extractor.TrackFormat
import preferences.PreferenceHelper
import app.view.ProgressListener
import widget.ContentRenderer
import scar.ads.RewardedAdContext
import scar.ads.FullScreenAdLoader as RewardedAdWrapper
import scaling.ScaleUtils
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import sqlitedriver.DatabaseDriver
import sqliteimpl.QueryArgs
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.db.SupportSQLiteQuery as BoundQuery
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.SupportSQLiteProgram as ProgramBinder
import app.net.ActionTask
import kotlin.text.Charsets as Charsets2
import textutil.StringHelpers
import video.ColorInfoMapper
import java.io.IOException
import java.io.InputStream
import java.util.Arrays
import java.util.ConcurrentModificationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

class MultiRoleAdapter :
    AdLoaderListener,
    StrongCache,
    ProgressListener,
    LabelFormatter,
    io.bidmachine.rendering.com3_2,
    ResultCallback,
    OnUserEarnedRewardListener,
    LoadCallback,
    DatabaseDriver,
    BoundQuery,
    loader.AdLoadHandler {

    /**
     * Fixed at construction. Only commit, attach and onSuccess read it; every other method behaves
     * the same whatever the kind and depends only on what target holds.
     */
    @JvmField
    val kind: Int

    /**
     * Public and mutable, so callers may swap it after construction. Each method casts it to its
     * own expected type without checking first, so a method used with the wrong target throws at
     * the cast, and kinds 9 and 24 leave it null until set from outside.
     */
    @JvmField
    var target: Any? = null

    /**
     * Picks a default target by kind; kinds without a branch, including 12, 16, 17 and 28 that
     * commit handles, get an empty ConcurrentHashMap here, so a latch or holder has to come
     * through the (target, kind) constructor or by setting target later.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // On API 28 and above a PreferenceHelper is used; older devices get the same com2_2
            // helper that kind 22 uses.
            4 -> target = if (Build.VERSION.SDK_INT >= 28) PreferenceHelper() else io.bidmachine.util.network.com2_2()
            9 -> {
            }
            // OkHttp connection pool keeping at most 5 idle connections, each evicted after 5
            // minutes idle, run on the shared TaskRunner.
            14 -> target = okhttp3.internal.connection.RealConnectionPool(TaskRunners.INSTANCE, 5, 5L, java.util.concurrent.TimeUnit.MINUTES)
            // A LinkedHashSet keeps insertion order; removeEntry is the only method here that
            // touches it, and removes under this adapter's monitor.
            15 -> target = LinkedHashSet<Any?>()
            19 -> target = io.ktor.client.engine.lpt2(26)
            22 -> target = io.bidmachine.util.network.com2_2()
            24 -> target = null
            else -> target = ConcurrentHashMap<Any?, Any?>(16)
        }
    }

    /**
     * Kind 18 wraps the content URI, its description and the link URI; API 25 and above uses
     * InputContentInfoApi25, older devices use Com1_2 with the same three arguments.
     */
    constructor(contentUri: Uri, description: ClipDescription, linkUri: Uri) {
        this.kind = 18
        target = if (Build.VERSION.SDK_INT >= 25) {
            InputContentInfoApi25(contentUri, description, linkUri)
        } else {
            io.bidmachine.util.network.Com1_2(contentUri, description, linkUri)
        }
    }

    /**
     * requestService is accepted but not kept; only the image loader becomes target, and
     * getCachedValue and buildCacheKey read its memory cache and keyer list.
     */
    constructor(imageLoader: coil.lpt6, requestService: io.sentry.config.com4_2) {
        this.kind = 6
        target = imageLoader
    }

    /**
     * Decodes the stream as UTF-8 explicitly, so the result does not depend on the platform
     * default charset.
     */
    constructor(stream: InputStream) {
        this.kind = 3
        target = java.io.InputStreamReader(stream, Charsets2.UTF_8)
    }

    /**
     * General form: any target with any kind, used when the caller already holds the collaborator,
     * such as a latch for kind 12 or a holder for commit.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 26 keeps the open helper that open validates names against.
     */
    constructor(openHelper: OpenHelper) {
        this.kind = 26
        target = openHelper
    }

    /**
     * Passes the OnComplete event key with an empty argument array to throws_ on the renderer's
     * final_ field.
     */
    override fun onComplete() {
        (target as ContentRenderer).final_.throws_(AdEventKey.OnComplete, arrayOf())
    }

    /**
     * Delegates to the QueryArgs target, the same object bindTo and argCount read.
     */
    override val sql: String
        get() = (target as QueryArgs).sql

    /**
     * Called when a file write finishes; the gate flag decides whether the load completes or
     * fails.
     */
    override fun onFileWrite(request: LoadTask, bytesWritten: Long, contentLength: Long) {
        val store = target as LoadHandler
        // The flag is read under LoadGate.LOCK so a concurrent writer's update is seen before
        // deciding.
        val enabled = synchronized(LoadGate.LOCK) {
            LoadGate.enabled
        }
        if (!enabled) {
            // When the gate is off the callback fails with an IOException whose cause is a
            // ConcurrentModificationException, and complete is never called.
            store.callback.fail(IOException(ConcurrentModificationException()))
            return
        }
        store.complete()
    }

    /**
     * Tries four readings in order and returns the first that works: an Int via else_, a Double, a
     * Float via case_, then text via this_ parsed as a decimal integer. Null input, or a value
     * none of these accept, gives null.
     */
    fun toInt(value: Any?): Int? {
        val helper = target as io.bidmachine.util.network.com2_2
        if (value != null) {
            val intValue = helper.else_(value)
            if (intValue != null) {
                return intValue
            }
            // Floating values truncate toward zero: 2.9 gives 2 and -2.9 gives -2.
            val doubleValue = value as? Double
            if (doubleValue != null) {
                return doubleValue.toInt()
            }
            val floatValue = helper.case_(value)
            if (floatValue != null) {
                return floatValue.toInt()
            }
            // Text like "42" parses to 42; text like "4.5" or "abc" makes Integer.valueOf throw,
            // which is logged and turned into null.
            val text = helper.this_(value)
            if (text != null) {
                return try {
                    Integer.valueOf(text)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    null
                }
            }
        }
        return null
    }

    /**
     * Always misses, so in this role nothing is kept in the strong cache.
     */
    override fun getFromCache(key: MemoryCache.Key): CacheValue? {
        return null
    }

    /**
     * Synchronized on this adapter, so removals from the kind 15 set are serialized with any other
     * synchronized caller on the same instance.
     */
    @Synchronized
    fun removeEntry(entry: okhttp3.Route) {
        @Suppress("UNCHECKED_CAST")
        (target as MutableSet<Any?>).remove(entry)
    }

    /**
     * Returns a cached bitmap only when memory-cache reads are enabled for the request, an entry
     * exists, and the entry passes the validity checks below; any other case returns null.
     */
    fun getCachedValue(request: ImageRequest, key: MemoryCache.Key, size: Size, scale: Scale): CacheValue? {
        if (request.memoryCachePolicy.readEnabled()) {
            // A null memory cache is treated as a miss rather than an error.
            val memoryCache = (target as coil.lpt6).super_.value as ImageMemoryCache?
            var cacheValue: CacheValue?
            if (memoryCache != null) {
                // The strong cache is tried first; the weak cache is only searched when that
                // returns null.
                cacheValue = memoryCache.strongCache.getFromCache(key)
                if (cacheValue == null) {
                    val weakCache = memoryCache.weakCache
                    synchronized(weakCache) {
                        @Suppress("UNCHECKED_CAST")
                        val entries = (weakCache.c as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        cacheValue = null
                        // Takes the first weak entry whose bitmap is still reachable; entries
                        // whose references were cleared are skipped, and an absent key list leaves
                        // the result null.
                        if (entries != null) {
                            val count = entries.size
                            for (i in 0 until count) {
                                val entry = entries[i] as WeakEntry
                                val bitmap = entry.bitmapRef.get() as Bitmap?
                                val candidate = if (bitmap != null) CacheValue(bitmap, entry.extras) else null
                                if (candidate != null) {
                                    cacheValue = candidate
                                    break
                                }
                            }
                            // Periodically clean up the weak cache.
                            if (weakCache.b++ >= 10) {
                                weakCache.super_()
                            }
                        }
                    }
                }
            } else {
                cacheValue = null
            }
            val value = cacheValue
            if (value != null) {
                val bitmap = value.bitmap
                val config = bitmap.config
                val isValid = run validity@{
                    // A null config is checked as ARGB_8888. When default_ reports true for the
                    // config and the request does not allow hardware, the entry is rejected
                    // outright.
                    if (!coil.util.Com1_2.default_(config ?: Bitmap.Config.ARGB_8888) || request.allowHardware) {
                        val isSampled = value.extras["coil#is_sampled"] as? Boolean ?: false
                        // For an original-size request only a non-sampled bitmap is accepted,
                        // since a sampled one is smaller than the source.
                        if (size == Size.ORIGINAL) {
                            return@validity !isSampled
                        }
                        // When the key records a transformation size, the entry is valid only if
                        // that string equals the requested size's string form.
                        val transformationSize = key.extras["coil#transformation_size"] as String?
                        if (transformationSize != null) {
                            return@validity transformationSize == size.toString()
                        }
                        val width = bitmap.width
                        val height = bitmap.height
                        val widthDimension = size.width
                        // A dimension that is not given in pixels becomes Int.MAX_VALUE, which the
                        // exact-match check below treats as matching any size.
                        val dstWidth = if (widthDimension is PixelDimension) widthDimension.pixels else Int.MAX_VALUE
                        val heightDimension = size.height
                        val dstHeight = if (heightDimension is PixelDimension) heightDimension.pixels else Int.MAX_VALUE
                        val multiplier = ScaleUtils.computeSizeMultiplier(width, height, dstWidth, dstHeight, scale)
                        val allowInexactSize = coil.util.com6_2.throws_(request)
                        // With inexact sizes allowed, the multiplier is capped at 1.0 and either
                        // side being within one pixel passes. Example: bitmap 200x100, target
                        // width 100, multiplier 0.5 gives |100 - 0.5*200| = 0, so it is valid.
                        if (allowInexactSize) {
                            val downsampleMultiplier = if (multiplier > 1.0) 1.0 else multiplier
                            if (Math.abs(dstWidth - downsampleMultiplier * width) <= 1.0 ||
                                Math.abs(dstHeight - downsampleMultiplier * height) <= 1.0
                            ) {
                                return@validity true
                            }
                        } else if ((dstWidth == Int.MIN_VALUE || dstWidth == Int.MAX_VALUE || Math.abs(dstWidth - width) <= 1) &&
                            (dstHeight == Int.MIN_VALUE || dstHeight == Int.MAX_VALUE || Math.abs(dstHeight - height) <= 1)
                        ) {
                            // Exact path: each side must be undefined (Int.MIN_VALUE or
                            // Int.MAX_VALUE) or differ from the bitmap by at most one pixel; a
                            // 100x100 bitmap for a 101x100 target passes.
                            return@validity true
                        }
                        // Fallback: invalid when scaling would be needed and inexact sizes are not
                        // allowed, or when upscaling a sampled bitmap; otherwise valid, so an
                        // inexact request with multiplier at most 1 accepts the entry.
                        !(multiplier != 1.0 && !allowInexactSize || multiplier > 1.0 && isSampled)
                    } else {
                        false
                    }
                }
                if (isValid) {
                    return value
                }
            }
        }
        return null
    }

    /**
     * Cancellation needs no handling in this role.
     */
    override fun onCancelled(request: LoadTask, elapsedStartMs: Long, elapsedEndMs: Long, retryCount: Int) {
    }

    /**
     * Consumes one binary element from input, whose payload is contentSize bytes, into the
     * MkvParser target. Ids 161 and 163 are handled as a resumable state machine in blockState: 0
     * means nothing read, 1 means the track number is read, 2 means the header and lacing are
     * parsed. Any id not listed throws.
     */
    @Throws(ParserException::class)
    fun parseBlock(id: Int, contentSize: Int, input: ExtractorInput) {
        val reader = target as MkvParser
        val varintReader = reader.varintReader
        val trackDataEntries = reader.tracks
        val tempScratch = reader.scratch
        val reusableFrameScratch = reader.blockScratch
        when (id) {
            161, 163 -> {
                // Only a fresh block reads the track number varint; its byte length is kept
                // because every size below subtracts it from contentSize.
                if (reader.blockState == 0) {
                    reader.blockTrackNumber = varintReader.readVarint(input, false, true, 8).toInt()
                    reader.blockTrackNumberLength = varintReader.varintLength
                    // Resets the block duration so a value from an earlier block does not carry
                    // over; parseIntElement's 155 branch is what sets it.
                    reader.blockDurationUs = -9223372036854775807L
                    reader.blockState = 1
                    reusableFrameScratch.reset(0)
                }
                // Blocks for a track number with no track entry are skipped whole and the state
                // returns to 0, so the next block starts clean.
                val trackData = trackDataEntries.get(reader.blockTrackNumber) as TrackFormat?
                if (trackData == null) {
                    input.skipFully(contentSize - reader.blockTrackNumberLength)
                    reader.blockState = 0
                    return
                }
                // Fails here if the track has no output yet, before any header byte is read.
                trackData.output!!

                // Reads 3 header bytes: the two timecode bytes and a flags byte whose bits 1 and 2
                // give the lacing mode.
                if (reader.blockState == 1) {
                    reader.readScratch(input, 3)
                    // Example: a flags byte 0x06 gives (0x06 and 0x06) shr 1 = 3, EBML lacing;
                    // 0x02 gives 1, Xiph; 0x04 gives 2, fixed size; 0x00 means a single frame.
                    val lacing = (reusableFrameScratch.data[2].toInt() and 0x06) shr 1
                    if (lacing == 0) {
                        reader.blockSampleCount = 1
                        var sampleSizes = reader.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(1)
                        } else if (sampleSizes.size < 1) {
                            // Grows to at least twice the old length so repeated blocks with more
                            // frames do not reallocate every time.
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, 1))
                        }
                        reader.blockSampleSizes = sampleSizes
                        // One frame fills the rest of the block: contentSize 500 with a 1-byte
                        // track number gives 500 - 1 - 3 = 496.
                        sampleSizes[0] = contentSize - reader.blockTrackNumberLength - 3
                    } else {
                        reader.readScratch(input, 4)
                        // The fourth header byte holds the frame count minus one, so 0x03 means 4
                        // frames and 0xFF means 256.
                        val frameCount = (reusableFrameScratch.data[3].toInt() and 0xFF) + 1
                        reader.blockSampleCount = frameCount
                        var sampleSizes = reader.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(frameCount)
                        } else if (sampleSizes.size < frameCount) {
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, frameCount))
                        }
                        reader.blockSampleSizes = sampleSizes
                        if (lacing == 2 /* fixed-size lacing */) {
                            // Every frame gets the same size; contentSize 1004, a 1-byte track
                            // number and 4 frames give (1004 - 1 - 4) / 4 = 249, with the
                            // remainder of 3 dropped.
                            val frameDataSize = (contentSize - reader.blockTrackNumberLength - 4)
                            val frameSize: Int = frameDataSize / frameCount
                            Arrays.fill(sampleSizes, 0, frameCount, frameSize)
                        } else if (lacing == 1 /* xiph lacing */) {
                            var totalSamplesSize = 0
                            var headerPosition = 4
                            // Each size but the last is a run of bytes added together, where 0xFF
                            // means another byte follows; the scratch is read one byte further
                            // each step.
                            for (frameIndex in 0..<frameCount - 1) {
                                reader.blockSampleSizes[frameIndex] = 0
                                while (true) {
                                    reader.readScratch(
                                        input,
                                        ++headerPosition
                                    )
                                    // Example: bytes 0xFF then 0x10 add to 255 + 16 = 271, and the
                                    // 0x10 ends the run.
                                    val sampleSize = (reusableFrameScratch.data[headerPosition - 1].toInt() and 0xFF)
                                    reader.blockSampleSizes[frameIndex] += sampleSize
                                    if (sampleSize != 0xFF) {
                                        break
                                    }
                                }
                                totalSamplesSize += reader.blockSampleSizes[frameIndex]
                            }
                            // The last frame is whatever the header and earlier frames leave:
                            // contentSize minus track number length, header bytes read and the
                            // summed sizes.
                            reader.blockSampleSizes[frameCount - 1] =
                                contentSize - reader.blockTrackNumberLength - headerPosition - totalSamplesSize
                        } else if (lacing == 3 /* ebml lacing */) {
                            var totalSamplesSize = 0
                            var headerPosition = 4
                            for (frameIndex in 0..<frameCount - 1) {
                                reader.blockSampleSizes[frameIndex] = 0
                                reader.readScratch(
                                    input,
                                    ++headerPosition
                                )
                                // A zero first byte has no length marker bit, so the varint length
                                // cannot be found.
                                if (reusableFrameScratch.data[headerPosition - 1].toInt() == 0) {
                                    throw ParserException.throws_(null, "No valid varint length mask found")
                                }
                                var readValue = 0L
                                for (i in 0..7) {
                                    // The position of the highest set bit gives the varint length:
                                    // bit 0x80 means 1 byte, 0x40 means 2, down to 0x01 meaning 8.
                                    val lengthMask = 1 shl (7 - i)
                                    if ((reusableFrameScratch.data[headerPosition - 1].toInt() and lengthMask) != 0) {
                                        headerPosition += i
                                        reader.readScratch(input, headerPosition)
                                        // The marker bit is cleared from the first byte, then the
                                        // remaining i bytes are shifted in big-endian order.
                                        readValue =
                                            (reusableFrameScratch.data[headerPosition - i - 1].toLong() and 0xFF and lengthMask.toLong().inv())
                                        var j = headerPosition - i
                                        while (j < headerPosition) {
                                            readValue = (readValue
                                                shl 8) or (reusableFrameScratch.data[j].toLong() and 0xFF)
                                            j++
                                        }
                                        // Sizes after the first one are stored as signed differences.
                                        if (frameIndex > 0) {
                                            // Later sizes are stored with a bias; one byte 0xC0
                                            // reads as 64, minus (1 shl 6) - 1 = 63 gives +1, and
                                            // the two-byte bias is 8191.
                                            readValue -= (1L shl (6 + i * 7)) - 1
                                        }
                                        break
                                    }
                                }

                                // Sizes outside the Int range are rejected before narrowing, since
                                // toInt would silently wrap them.
                                if (readValue < Int.MIN_VALUE || readValue > Int.MAX_VALUE) {
                                    throw ParserException.throws_(
                                        null,
                                        "EBML lacing sample size out of range."
                                    )
                                }

                                // Differences are added to the previous frame's size: a first size
                                // of 300 followed by a difference of +1 gives 301.
                                var frameSize: Int = readValue.toInt()
                                if (frameIndex != 0) {
                                    frameSize += reader.blockSampleSizes[frameIndex - 1]
                                }
                                reader.blockSampleSizes[frameIndex] = frameSize
                                totalSamplesSize += frameSize
                            }
                            reader.blockSampleSizes[frameCount - 1] =
                                contentSize - reader.blockTrackNumberLength - headerPosition - totalSamplesSize
                        } else {
                            throw ParserException.throws_(
                                null,
                                "Unexpected lacing value: $lacing"
                            )
                        }
                    }

                    // Compute the absolute presentation time of the first sample:

                    val blockTimecode: Int =
                        (reusableFrameScratch.data[0].toInt() shl 8) or (reusableFrameScratch.data[1].toInt() and 0xFF)

                    // The timecode is a signed 16-bit offset because the first byte keeps its
                    // sign: bytes 0xFF 0xFE give -2. It is scaled and added to the cluster time to
                    // get the first sample's absolute time.
                    reader.blockTimeUs = reader.scaleTimecodeToUs(blockTimecode.toLong()) + reader.clusterTimecodeUs

                    // Tracks of type 2 always count as keyframes; otherwise only id 163 with bit
                    // 0x80 of the flags byte set does.
                    val isKeyframe: Boolean = (trackData.type == 2
                            || (id == 163 && (reusableFrameScratch.data[2].toInt() and 0x80) == 0x80))

                    reader.blockFlags = if (isKeyframe) 1 else 0

                    // Moving to state 2 means a resumed call skips header parsing and continues
                    // with blockSampleIndex.
                    reader.blockState = 2

                    reader.blockSampleIndex = 0
                }
                // For id 163 each frame is written and committed at once, so a call interrupted by
                // an exception resumes at the first uncommitted frame.
                if (id == 163) {
                    while (reader.blockSampleIndex < reader.blockSampleCount) {
                        val size = reader.writeSampleData(
                            input,
                            trackData,
                            reader.blockSampleSizes[reader.blockSampleIndex],
                            false
                        )
                        // Later frames are spaced by the track's default duration divided by 1000:
                        // frame 2 with a default of 20000 lands 40 after blockTimeUs.
                        val timeUs: Long =
                            reader.blockSampleIndex * trackData.defaultSampleDuration / 1000 + reader.blockTimeUs
                        reader.commitSampleToOutput(
                            trackData,
                            timeUs,
                            reader.blockFlags,
                            size,
                            0
                        )
                        reader.blockSampleIndex++
                    }
                    // State goes back to 0 only here, after every frame of the block is committed.
                    reader.blockState = 0
                } else {
                    // For id 161 frames are written but not committed, and each stored size is
                    // replaced by what writeSampleData returned; blockState stays 2 so a following
                    // 165 element can still attach data.
                    while (reader.blockSampleIndex < reader.blockSampleCount) {
                        reader.blockSampleSizes[reader.blockSampleIndex] = reader.writeSampleData(
                            input,
                            trackData,
                            reader.blockSampleSizes[reader.blockSampleIndex],
                            true
                        )
                        reader.blockSampleIndex++
                    }
                }
            }

            // Only acts while a block is parsed (state 2); otherwise the bytes are left unread by
            // this branch.
            165 -> {
                if (reader.blockState == 2) {
                    val trackData = trackDataEntries.get(reader.blockTrackNumber) as TrackFormat?
                    val blockAdditionalId: Int = reader.blockAdditionalId
                    val blockAdditionalData = reader.supplementalData
                    // Only additional id 4 on a V_VP9 track is kept; the buffer is resized to
                    // contentSize before filling, and every other case is skipped.
                    if (blockAdditionalId == 4 && "V_VP9" == trackData!!.codecId) {
                        // Read the BlockAdditional data.
                        blockAdditionalData.reset(contentSize)
                        input.readFully(blockAdditionalData.data, 0, contentSize)
                        return
                    }
                    input.skipFully(contentSize)
                }
            }

            // Extra data is kept only for the two block-add id types compared here; any other type
            // skips the payload, so this element must come after the one setting blockAddIdType.
            16877 -> {
                reader.assertInTrackEntry(id)
                val track = reader.currentTrack
                val blockAddIdType = track.blockAddIdType
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                    return
                }
                val extraData = ByteArray(contentSize)
                track.extraData = extraData
                input.readFully(extraData, 0, contentSize)
            }

            // Copies the payload into a fresh array owned by the current track.
            16981 -> {
                reader.assertInTrackEntry(id)
                val strippedBytes = ByteArray(contentSize)
                reader.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(strippedBytes, 0, contentSize)
            }

            // The key id bytes are read before the track-entry check, so the input has advanced
            // even if that check throws.
            18402 -> {
                val encryptionKeyId = ByteArray(contentSize)
                input.readFully(encryptionKeyId, 0, contentSize)
                reader.assertInTrackEntry(id)
                reader.currentTrack.encryptionData = CryptoSettings(1, encryptionKeyId, 0, 0)
            }

            // The payload is right-aligned in a zeroed 4-byte scratch and read as unsigned
            // big-endian: contentSize 2 with bytes 0x12 0x34 gives 0x1234.
            21419 -> {
                Arrays.fill(tempScratch.data, 0.toByte())
                input.readFully(tempScratch.data, 4 - contentSize, contentSize)
                tempScratch.setPosition(0)
                reader.seekEntryId = tempScratch.readUnsignedInt().toInt()
            }

            // Each of these branches allocates exactly contentSize bytes for the current track and
            // fills them completely.
            25506 -> {
                reader.assertInTrackEntry(id)
                val codecPrivate = ByteArray(contentSize)
                reader.currentTrack.codecPrivate = codecPrivate
                input.readFully(codecPrivate, 0, contentSize)
            }

            30322 -> {
                reader.assertInTrackEntry(id)
                val projectionData = ByteArray(contentSize)
                reader.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, contentSize)
            }

            else -> throw ParserException.throws_(
                null,
                "Unexpected id: $id"
            )
        }
    }

    /**
     * Prefers the helper's this_ conversion; any other non-null value falls back to its own
     * toString, and a throwing toString is logged and yields null.
     */
    fun toStringValue(value: Any?): String? {
        if (value == null) {
            return null
        }
        val text = (target as io.bidmachine.util.network.com2_2).this_(value)
        if (text != null) {
            return text
        }
        return try {
            value.toString()
        } catch (e: Exception) {
            ErrorLogger.log(e)
            null
        }
    }

    /**
     * Delegates the store to the target's volatile_ with the key, bitmap and extras, plus a value
     * Com1_2.throws_ computes from the bitmap.
     */
    override fun putInCache(
        key: MemoryCache.Key,
        value: Bitmap,
        mimeType: Map<String, Any>,
    ) {
        val weakMemoryCache = target as androidx.compose.animation.core.j1_2
        weakMemoryCache.volatile_(key, value, mimeType, coil.util.Com1_2.throws_(value))
    }

    /**
     * Binds each argument slot by its type code: 1 long, 2 double, 3 string, 4 blob, 5 null. A
     * code outside 1 to 5 leaves that slot unbound.
     */
    override fun bindTo(fieldMap: ProgramBinder) {
        val values = target as QueryArgs
        var i = 1
        val size = values.types.size
        // Starts at slot 1, matching SQLite's 1-based bind indices, so entry 0 of each array is
        // never read.
        while (i < size) {
            val type = values.types[i]
            when (type) {
                1 -> {
                    fieldMap.bindLong(i, values.longValues[i])
                }

                2 -> {
                    fieldMap.bindDouble(i, values.doubleValues[i])
                }

                3 -> {
                    fieldMap.bindString(i, values.stringValues[i])
                }

                4 -> {
                    fieldMap.bindBlob(i, values.blobValues[i])
                }

                5 -> {
                    fieldMap.bindNull(i)
                }
            }
            i++
        }
    }

    /**
     * Reports the length of the types array, which counts slot 0 even though bindTo never binds
     * it.
     */
    override val argCount: Int
        get() {
            val values = target as QueryArgs
            return values.types.size
        }

    /**
     * Kind 12 releases a latch; every other kind expects a holder and stores the held ad into the
     * loader's loadedAds map under the request's placementId, replacing any ad already there for
     * that placement.
     */
    fun commit() {
        when (kind) {
            12 -> {
                (target as CountDownLatch).countDown()
            }

            // Kinds 16 and 17 both cast the held value to the rewarded wrapper, so a holder
            // carrying another ad type throws here.
            16 -> {
                val value = (target as androidx.room.c0_2).b
                val key = (target as androidx.room.c0_2).c
                val storage = (target as androidx.room.c0_2).d as ScarAdLoader
                @Suppress("UNCHECKED_CAST")
                (storage.loadedAds as ConcurrentHashMap<Any?, Any?>).put((key as AdRequestInfo).placementId, (value as RewardedAdWrapper))
            }

            17 -> {
                val value = (target as androidx.room.c0_2).b
                val key = (target as androidx.room.c0_2).c
                val storage = (target as androidx.room.c0_2).d as ScarAdLoader
                @Suppress("UNCHECKED_CAST")
                (storage.loadedAds as ConcurrentHashMap<Any?, Any?>).put((key as AdRequestInfo).placementId, (value as RewardedAdWrapper))
            }

            // Kind 28 and every unlisted kind store an interstitial wrapper instead.
            28 -> {
                val value = (target as androidx.room.c0_2).b
                val key = (target as androidx.room.c0_2).c
                val storage = (target as androidx.room.c0_2).d as ScarAdLoader
                @Suppress("UNCHECKED_CAST")
                (storage.loadedAds as ConcurrentHashMap<Any?, Any?>).put((key as AdRequestInfo).placementId, (value as InterstitialAdWrapper))
            }

            else -> {
                val value = (target as androidx.room.c0_2).b
                val key = (target as androidx.room.c0_2).c
                val storage = (target as androidx.room.c0_2).d as ScarAdLoader
                @Suppress("UNCHECKED_CAST")
                (storage.loadedAds as ConcurrentHashMap<Any?, Any?>).put((key as AdRequestInfo).placementId, (value as InterstitialAdWrapper))
            }
        }
    }

    /**
     * The slider value indexes the interval array. Example: an entry of 30 reads as 30 minutes,
     * while 90 becomes 90 / 60 = 1 hour, with the extra 30 minutes dropped by integer division.
     */
    override fun getFormattedValue(value: Float): String {
        val context: Fragment = target as BottomSheetBloodOxygenSettingDialogFragment
        val timeInt = context.resources.getIntArray(R.array.blood_oxygen_check_interval)[value.toInt()]

        return if (timeInt < 60) {
            context.resources.getQuantityString(
                R.plurals.plural_time_minute,
                timeInt,
                timeInt
            )
        } else {
            val resources = context.resources
            resources.getQuantityString(
                R.plurals.plural_time_hour,
                (timeInt / 60),
                (timeInt / 60)
            )
        }
    }

    /**
     * Always posts an AdArgTask with code 0, with no state check first.
     */
    override fun subscribe(adLoader: Any, lifecycle: StringValue) {
        val controller = target as FullScreenAdController
        io.bidmachine.util.lpt7_2.throws_(AdArgTask(controller, lifecycle, 0))
    }

    /**
     * Only kind 11 forwards the value as an error; other kinds ignore it.
     */
    override fun attach(lifecycle: StringValue) {
        when (kind) {
            11 -> {
                (target as StringResultHandler).handleError(lifecycle)
            }

            else -> {
            }
        }
    }

    /**
     * The Clicked event is dispatched only on the first click through the atomic flag, but a
     * callback task with code 1 is posted on every click.
     */
    override fun onClick(adLoader: Any) {
        val controller = target as FullScreenAdController
        val adLogicState = controller.state
        if (adLogicState.clicked.compareAndSet(false, true)) {
            adLogicState.dispatchEvent(io.bidmachine.rendering.internal.state.AdState.Clicked)
        }
        io.bidmachine.util.lpt7_2.throws_(AdCallbackTask(controller, 1))
    }

    /**
     * After the controller is destroyed nothing is posted; otherwise the extras go out in an
     * ActionTask with code 4.
     */
    override fun onPlay(adLoader: Any, g0: AdExtras) {
        val controller = target as FullScreenAdController
        if (controller.state.destroyed.get()) {
            return
        }
        io.bidmachine.util.lpt7_2.throws_(ActionTask(4, controller, g0))
    }

    /**
     * Stores one unsigned integer element into the MkvParser: version and encoding checks throw
     * for unsupported values, track fields require an open track entry, and unknown ids are
     * ignored.
     */
    fun parseIntElement(id: Int, value: Long) {
        val reader = target as MkvParser
        when (id) {
            // Each of these checks accepts one value (17029 accepts 1 or 2) and throws
            // ParserException naming the element otherwise.
            20529 -> if (value != 0L) {
                throw ParserException.throws_(
                    null,
                    "ContentEncodingOrder " + value + " not supported"
                )
            }

            20530 -> if (value != 1L) {
                throw ParserException.throws_(
                    null,
                    "ContentEncodingScope " + value + " not supported"
                )
            }

            131 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.type = value.toInt()
            }

            136 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.flagDefault = value == 1L
            }

            // Scaled with the same conversion as block and cluster times, so all three share
            // units.
            155 -> reader.blockDurationUs = reader.scaleTimecodeToUs(value)

            159 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.channelCount = value.toInt()
            }

            176 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.width = value.toInt()
            }

            179 -> {
                reader.assertInCues(id)
                reader.cueTimes.add(reader.scaleTimecodeToUs(value))
            }

            186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.height = value.toInt()
            }

            215 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.number = value.toInt()
            }

            // The cluster time is what parseBlock adds to each block's relative timecode.
            231 -> reader.clusterTimecodeUs = reader.scaleTimecodeToUs(value)

            238 -> reader.blockAdditionalId = value.toInt()

            // Only the first position is recorded while seenCuePosition is false; later ones are
            // ignored until that flag is cleared.
            241 -> if (!reader.seenCuePosition) {
                reader.assertInCues(id)
                reader.cuePositions.add(value)
                reader.seenCuePosition = true
            }

            // The value itself is not used; seeing the element at all sets the flag.
            251 -> reader.hasReferenceBlock = true

            16871 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.blockAddIdType = value.toInt()
            }

            16980 -> if (value != 3L) {
                throw ParserException.throws_(
                    null,
                    "ContentCompAlgo " + value + " not supported"
                )
            }

            17029 -> if (value < 1L || value > 2L) {
                throw ParserException.throws_(
                    null,
                    "DocTypeReadVersion " + value + " not supported"
                )
            }

            17143 -> if (value != 1L) {
                throw ParserException.throws_(
                    null,
                    "EBMLReadVersion " + value + " not supported"
                )
            }

            18401 -> if (value != 5L) {
                throw ParserException.throws_(
                    null,
                    "ContentEncAlgo " + value + " not supported"
                )
            }

            18408 -> if (value != 1L) {
                throw ParserException.throws_(
                    null,
                    "AESSettingsCipherMode " + value + " not supported"
                )
            }

            // The seek position is relative to the segment content.
            21420 -> reader.seekEntryPosition = value + reader.segmentContentPosition

            21432 -> {
                reader.assertInTrackEntry(id)
                // Maps stored codes 0, 1, 3 and 15 to 0, 2, 1 and 3; any other code leaves the
                // previous stereo mode unchanged.
                when (value.toInt()) {
                    0 -> reader.currentTrack.stereoMode = 0
                    1 -> reader.currentTrack.stereoMode = 2
                    3 -> reader.currentTrack.stereoMode = 1
                    15 -> reader.currentTrack.stereoMode = 3
                    else -> {}
                }
            }

            21680 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayWidth = value.toInt()
            }

            21682 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayUnit = value.toInt()
            }

            21690 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.displayHeight = value.toInt()
            }

            21930 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.flagForced = value == 1L
            }

            // Setting bits per channel also marks the track as having color info.
            21938 -> {
                reader.assertInTrackEntry(id)
                val track = reader.currentTrack
                track.hasColorInfo = true
                track.bitsPerChannel = value.toInt()
            }

            21945 -> {
                reader.assertInTrackEntry(id)
                // Codes 1 and 2 are swapped on storage; any other value leaves the range as it
                // was.
                when (value.toInt()) {
                    1 -> reader.currentTrack.colorRange = 2
                    2 -> reader.currentTrack.colorRange = 1
                    else -> {}
                }
            }

            21946 -> {
                reader.assertInTrackEntry(id)
                // A mapper result of -1 means no match, and the track keeps its earlier value.
                val colorTransfer = ColorInfoMapper.toColorTransfer(value.toInt())
                if (colorTransfer != -1) {
                    reader.currentTrack.colorTransfer = colorTransfer
                }
            }

            21947 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.hasColorInfo = true
                val colorSpace = ColorInfoMapper.toColorSpace(value.toInt())
                if (colorSpace != -1) {
                    reader.currentTrack.colorSpace = colorSpace
                }
            }

            21948 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxContentLuminance = value.toInt()
            }

            21949 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxFrameAverageLuminance = value.toInt()
            }

            21998 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.maxBlockAdditionId = value.toInt()
            }

            22186 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.codecDelayNs = value
            }

            22203 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.seekPreRollNs = value
            }

            25188 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.audioBitDepth = value.toInt()
            }

            // Stored as-is, with no check on range or sign.
            30114 -> reader.discardPadding = value

            30321 -> {
                reader.assertInTrackEntry(id)
                // Codes 0 to 3 are copied unchanged; anything else keeps the previous projection
                // type.
                when (value.toInt()) {
                    0 -> reader.currentTrack.projectionType = 0
                    1 -> reader.currentTrack.projectionType = 1
                    2 -> reader.currentTrack.projectionType = 2
                    3 -> reader.currentTrack.projectionType = 3
                    else -> {}
                }
            }

            // parseBlock multiplies this by the frame index to space laced frames within a block.
            2352003 -> {
                reader.assertInTrackEntry(id)
                reader.currentTrack.defaultSampleDuration = value.toInt()
            }

            2807729 -> reader.timecodeScale = value

            else -> {}
        }
    }

    /**
     * Returns a real Boolean unchanged, otherwise parses the helper's text form; default comes
     * back for null input or when no text form exists.
     */
    fun toBoolean(value: Any?, default: Boolean?): Boolean? {
        val helper = target as io.bidmachine.util.network.com2_2
        if (value != null) {
            val booleanValue = value as? Boolean
            if (booleanValue != null) {
                return booleanValue
            }
            val text = helper.this_(value)
            if (text != null) {
                return try {
                    // Boolean.valueOf does not throw: "true" in any case gives true and any other
                    // text, such as "yes", gives false, not default.
                    java.lang.Boolean.valueOf(text)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    default
                }
            }
        }
        return default
    }

    override fun onAdLoaded(ad: Any) {
    }

    /**
     * Kind 11 expects a String result for the handler; every other kind expects a Bitmap and shows
     * it in the renderer's ImageView.
     */
    override fun onSuccess(result: Any) {
        when (kind) {
            11 -> {
                (target as StringResultHandler).handleResult(result as String)
            }

            else -> {
                ((target as ContentRenderer).view as ImageView).setImageBitmap(result as Bitmap)
            }
        }
    }

    /**
     * The reward item's type and amount are ignored; only the fact of earning is forwarded.
     */
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        val controller = target as RewardedAdContext
        controller.handler.onUserEarnedReward()
    }

    /**
     * Opens the helper's writable database only when the requested name fits the helper's
     * configuration; a mismatch is refused and gives null.
     */
    override fun open(name: String): DatabaseConnection? {
        val openHelper = target as OpenHelper

        val databaseName = openHelper.databaseName
        if (databaseName == null) {
            // A helper without a name serves only an in-memory database, so only ":memory:" is
            // accepted.
            if (name != ":memory:") {
                oa0.throw_(
                    "This driver is configured to open an in-memory database but a file-based named '" + name + "' was requested."
                )
                return null
            }
        } else if (databaseName != name &&
            StringHelpers.afterLast('/', databaseName, databaseName) != StringHelpers.afterLast('/', name, name)
        ) {
            // Names are compared by their last '/' segment, so "/data/x/app.db" matches "app.db".
            // On a mismatch an error is raised.
            oa0.throw_(
                "This driver is configured to open a database named '${openHelper.databaseName}' but '$name' was requested."
            )
            return null
        }
        // The helper's writable database is wrapped in a new connection on each successful call.
        val db = openHelper.writableDatabase
        return SupportSQLiteConnection(db)
    }

    /**
     * Nothing is posted unless setVisible(false) reports a change, so repeated stop calls post the
     * stop task at most once per visibility change.
     */
    override fun onStop(adLoader: Any) {
        val controller = target as FullScreenAdController
        if (!controller.state.setVisible(false)) {
            return
        }
        io.bidmachine.util.lpt7_2.throws_(AdStopTask(controller))
    }

    /**
     * Same gate as onStop but with true, posting the same stop task.
     */
    override fun onCancel(adLoader: Any) {
        val controller = target as FullScreenAdController
        if (!controller.state.setVisible(true)) {
            return
        }
        io.bidmachine.util.lpt7_2.throws_(AdStopTask(controller))
    }

    /**
     * Always reports ready.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * Builds a memory-cache key from the first matching keyer's output; returns null when no keyer
     * produces one.
     */
    fun buildCacheKey(
        request: ImageRequest,
        data: Any,
        options: Options,
        eventListener: coil.com4_2
    ): MemoryCache.Key? {
        val transformations = request.transformations
        val keyers = (target as coil.lpt6).throw_.extends_
        var keyPart: String? = null
        // Each pair holds a keyer and the class it handles; a keyer is tried only when data is an
        // instance of that class, and the first non-null key wins, so list order decides ties.
        for (entry in keyers) {
            val pair = entry as Pair<*, *>
            @Suppress("UNCHECKED_CAST")
            val keyer = pair.first as KeyGenerator
            if ((pair.second as Class<*>).isAssignableFrom(data.javaClass)) {
                keyPart = keyer.generateKey(data, options)
                if (keyPart != null) {
                    break
                }
            }
        }
        if (keyPart == null) return null

        val parameterMap = request.parameters.entries
        val extras: Map<String, String>
        if (parameterMap.isEmpty()) {
            extras = emptyMap()
        } else {
            extras = LinkedHashMap()
            val iterator = parameterMap.entries.iterator()
            // Any parameter entry aborts key creation.
            if (iterator.hasNext()) {
                iterator.next()
                ExceptionThrower.raise()
                return null
            }
        }

        // Fast path: compute the cache key without allocating a new map.
        if (transformations.isEmpty() && extras.isEmpty()) {
            return MemoryCache.Key(keyPart)
        }

        val mergedExtrasMap = LinkedHashMap(extras)
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                ExceptionThrower.raise()
                return null
            }
            mergedExtrasMap["coil#transformation_size"] = options.scale.toString()
        }

        return MemoryCache.Key(keyPart, mergedExtrasMap)
    }

    /**
     * Counts down the latch held as target, letting one waiter of a count-1 latch through.
     */
    fun release() {
        (target as CountDownLatch).countDown()
    }

    // Kind 12: the load ended, so the waiting loader thread is let go.
    override fun onLoadFailed() {
        (target as CountDownLatch).countDown()
    }

    /**
     * Only the first completeLoad(false) that returns true posts the AdArgTask with code 1.
     */
    override fun onEvent(adLoader: Any, lifecycle: StringValue) {
        val controller = target as FullScreenAdController
        if (!controller.state.completeLoad(false)) {
            return
        }
        io.bidmachine.util.lpt7_2.throws_(AdArgTask(controller, lifecycle, 1))
    }

    /**
     * The callback task with code 4 is posted only when show() reports a change.
     */
    override fun onPrepare(adLoader: Any) {
        val controller = target as FullScreenAdController
        if (!controller.state.show()) {
            return
        }
        io.bidmachine.util.lpt7_2.throws_(AdCallbackTask(controller, 4))
    }

    /**
     * A repeated finish still stops the loader each time but dispatches Finished and posts the
     * code 0 callback only once.
     */
    override fun onFinish(adLoader: Any) {
        val controller = target as FullScreenAdController
        // The loader is stopped before any state change. The stop task and the finish callback
        // are each gated by their own flags.
        controller.loader.stop()
        val adLogicState = controller.state
        if (adLogicState.setVisible(false)) {
            io.bidmachine.util.lpt7_2.throws_(AdStopTask(controller))
        }

        val isFinished = adLogicState.finished.compareAndSet(false, true)
        if (isFinished) {
            adLogicState.dispatchEvent(io.bidmachine.rendering.internal.state.AdState.Finished)
        }

        if (!isFinished) {
            return
        }

        io.bidmachine.util.lpt7_2.throws_(AdCallbackTask(controller, 0))
    }

    /**
     * Every failure is passed to the load callback with its exception, regardless of bytes read or
     * attempt number.
     */
    override fun onFailure(
        request: LoadTask,
        bytesRead: Long,
        contentLength: Long,
        sink: IOException,
        attempt: Int
    ): LoadErrorAction {
        (target as LoadHandler).callback.fail(sink)
        // Never retries, so the first failure ends the load.
        return LoadActions.DONT_RETRY
    }

    override fun onAttempt(attempt: Int) {
    }

    override fun onDataChunk(
        request: LoadTask,
        bytesRead: Long,
        contentLength: Long,
        isLast: Boolean
    ) {
    }

    /**
     * Tries Float via case_, then Int via else_, then parses text; the text step uses
     * toStringValue, so any non-null object reaches Float.valueOf through its toString.
     */
    fun toFloat(value: Any?): Float? {
        val helper = target as io.bidmachine.util.network.com2_2
        if (value != null) {
            val floatValue = helper.case_(value)
            if (floatValue != null) {
                return floatValue
            }
            val intValue = helper.else_(value)
            if (intValue != null) {
                return intValue.toFloat()
            }
            // Text such as "abc" makes Float.valueOf throw, which is logged and returns null.
            val text = toStringValue(value)
            if (text != null) {
                return try {
                    java.lang.Float.valueOf(text)
                } catch (e: Exception) {
                    ErrorLogger.log(e)
                    null
                }
            }
        }
        return null
    }

    /**
     * Always posts the privacy sheet parameters in an ActionTask with code 5, with no state check.
     */
    override fun onResult(adLoader: Any, g0: PrivacySheetParams) {
        val controller = target as FullScreenAdController
        io.bidmachine.util.lpt7_2.throws_(ActionTask(5, controller, g0))
    }

    /**
     * Expired is dispatched and the code 3 callback posted only on the first expiry; later calls
     * change nothing.
     */
    override fun onExpire(adLoader: Any) {
        val controller = target as FullScreenAdController
        val adLogicState = controller.state
        val isExpired = adLogicState.expired.compareAndSet(false, true)
        if (isExpired) {
            adLogicState.dispatchEvent(io.bidmachine.rendering.internal.state.AdState.Expired)
        }

        if (!isExpired) {
            return
        }

        io.bidmachine.util.lpt7_2.throws_(AdCallbackTask(controller, 3))
    }

    companion object {
        /**
         * Wraps a cached bitmap as a memory-cache success result: a BitmapDrawable built with the
         * request's resources, the disk cache key and sampled flag read from the entry's extras,
         * and the memory cache as data source.
         */
        @JvmStatic
        fun createSuccessResult(
            chain: coil.intercept.lpt1,
            request: ImageRequest,
            key: MemoryCache.Key,
            value: CacheValue
        ): SuccessResult {
            val bitmap = value.bitmap
            val resources = request.context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            val dataSource = coil.decode.DataSource.MEMORY_CACHE
            val extras = value.extras
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = extras["coil#is_sampled"] as? Boolean ?: false
            coil.util.com8_2.throws_
            // The placeholder flag is true only when the chain is an lpt3 whose while_ is set.
            val isPlaceholderCached = chain is coil.intercept.lpt3 && chain.while_
            return SuccessResult(drawable, request, dataSource, key, diskCacheKey, isSampled, isPlaceholderCached)
        }
    }
}
