/*
 * Holds four untyped slots (target, position, buffer, lock), and what they mean depends on which
 * constructor built the object and which methods are then called. As a JSON sink it keeps a char
 * scratch array in lock, a byte array in buffer with position as its fill level, and an
 * OutputStream in target. Strings are staged as chars, encoded to UTF-8 bytes and flushed to the
 * stream. The same slots also serve a segment rule parsed from JSON and checked by resolve, a
 * Paint wrapper, a navigation-graph search, a reference-counted looper source and a network-type
 * broadcaster. Callers must use only the methods that match how the instance was set up, or the
 * casts throw.
 */
package json.writer

import app.audio.PhoneStateReceiver
import network.NetworkTypeListener
import navigation.Destination
import navigation.DestinationGraph
import navigation.LinkMatch
import android.content.Context
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.collection.SparseArrayCompat
import androidx.collection.d0_2
import androidx.compose.ui.graphics.con_2
import androidx.compose.ui.graphics.f_2
import com.appodeal.ads.segments.com2_2
import com.appodeal.ads.segments.lpt1
import com.appodeal.ads.utils.Log
import com.appodeal.ads.utils.Version
import com.appodeal.ads.utils.com7
import com.yandex.div2.oa0
import hu.selronia.tibowa.db.LinkRequest
import java.io.OutputStream
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.SerializationException as JsonEncodingException
import kotlinx.serialization.json.internal.lpt7_2
import kotlinx.serialization.json.internal.q_2
import org.json.JSONException
import org.json.JSONObject
import errors.Failures
import state.StateChecks
import strings.MessageBuilders

class JsonStreamWriter : lpt7_2, java.util.function.Supplier<Any?> {

    /**
     * In the writer role this is the OutputStream; other roles keep a Flow, a main-thread Handler,
     * a Paint, a segment field name, a destination graph or a Looper here.
     */
    @JvmField
    var target: Any? = null
    /**
     * Byte fill level in the writer role; elsewhere a reference count (acquireLooper/release), the
     * cached blend mode, the current network type or the rule's value kind from 1 to 10.
     */
    @JvmField
    var position: Int = 0
    /**
     * The UTF-8 byte array for the writer; otherwise the overflow policy, the listener list, the
     * rule's operator, the HandlerThread or the child SparseArrayCompat.
     */
    @JvmField
    var buffer: Any? = null
    /**
     * The char scratch array for the writer, the monitor for acquireLooper, release, getPosition
     * and updateState, or the rule's parsed value; those synchronized methods throw if it is null.
     */
    @JvmField
    var lock: Any? = null

    /** The views a posted check waits on until each is laid out (GpsRequestContinuation kind 18), how many are left, and what runs then. */
    @JvmField
    var views: Array<android.view.View>? = null
    @JvmField
    var pendingCount: Int = 0
    @JvmField
    var callback: Any? = null

    /**
     * Stores the flow, its buffer size, overflow policy and coroutine context in the generic slots
     * without validating them.
     */
    constructor(position: Int, d: CoroutineContext, c: BufferOverflow, b1: Flow<*>) {
        target = b1
        this.position = position
        buffer = c
        lock = d
    }

    /**
     * Builds the network-type broadcaster: listeners are notified on changes pushed through
     * updateState, and the registered receiver is handed this instance, so it must be a live
     * Context that outlives the registration.
     */
    constructor(context: Context) {
        target = Handler(Looper.getMainLooper())
        buffer = CopyOnWriteArrayList<Any>()
        lock = Any()
        position = 0
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(PhoneStateReceiver(this, 2), filter)
    }

    /**
     * Starts position at 3 so that setBlendMode(3) is skipped as a no-op.
     */
    constructor(paint: Paint) {
        target = paint
        position = 3
    }

    /**
     * Parses a segment rule: name and op are required, and getString throws JSONException when
     * either is missing.
     */
    @Throws(JSONException::class)
    constructor(jsonObject: JSONObject) {
        target = jsonObject.getString("name")
        val string = jsonObject.getString("op")
        val values = com2_2.values()

        // The operator is the enum entry whose a equals op; if none matches, buffer stays null and
        // resolve returns false.
        var __op: com2_2? = null
        for (__v in values) {
            if (__v.a == string) {
                __op = __v
                break
            }
        }
        buffer = __op
        // Maps the field name to a value kind; an unlisted name gets kind 10, which resolve later
        // replaces with a kind inferred from the live value.
        position = when (target as String) {
            "session_count", "average_session_length", "part_of_audience" -> 5
            "inapp_amount" -> 7
            "bought_inapps" -> 8
            "session_time" -> 9
            "country", "app", "connection_type" -> 4
            "device_type" -> 3
            "app_version", "os_version" -> 1
            "sdk_version" -> 2
            else -> 10
        }
        // The value's type follows from the kind of the field
        lock = when (position) {
            // Example: name "inapp_amount" with value "9.99" selects kind 7 and stores 9.99f;
            // "session_count" with 3 selects kind 5 and stores 3.
            1 -> Version(jsonObject.getString("value"))
            2 -> com7(jsonObject.getString("value"))
            // These kinds keep the raw JSON value unchanged.
            3, 9, 10 -> jsonObject["value"]
            4 -> {
                val array = jsonObject.optJSONArray("value")
                val strings = arrayOfNulls<String>(array.length())
                for (index in 0 until array.length()) {
                    strings[index] = array.getString(index)
                }
                strings
            }
            5 -> jsonObject.getInt("value")
            6 -> {
                val array = jsonObject.optJSONArray("value")
                val integers = arrayOfNulls<Int>(array.length())
                for (index in 0 until array.length()) {
                    integers[index] = Integer.valueOf(array.getString(index))
                }
                integers
            }
            7 -> jsonObject.getString("value").toFloat()
            8 -> jsonObject.getString("value").toBoolean()
            else -> null
        }
    }

    constructor()

    /**
     * Returns the strongest of the given match, the best child match and, if searchParent, the
     * parent's match from this graph; it returns null when all three are null. LinkMatch ordering
     * decides "strongest" through maxOrNull.
     */
    fun collectMatches(match: LinkMatch?, request: LinkRequest, searchParent: Boolean, lastVisited: Destination?): LinkMatch? {
        val b1 = target as DestinationGraph
        val list = ArrayList<LinkMatch>()
        for (m1 in b1) {
            // The child we came from is skipped so the search does not walk back into it.
            val childMatch = if (m1 != lastVisited) m1.matchLink(request) else null
            if (childMatch != null) {
                list.add(childMatch)
            }
        }
        val bestChildMatch = list.maxOrNull()
        val c = b1.parent
        return arrayOf<LinkMatch?>(
                    match,
                    bestChildMatch,
                    if (c != null && searchParent && c != lastVisited) c.matchLinkFrom(request, b1) else null
                ).filterNotNull().maxOrNull()
    }

    /**
     * Lazily starts one HandlerThread and hands out its looper, counting callers in position; each
     * call must be paired with release so the thread can be stopped.
     */
    fun acquireLooper(): Looper? {
        synchronized(lock!!) {
            if (target == null) {
                // When no looper exists the count must be zero and no thread may be held; anything
                // else means acquire and release calls are unbalanced.
                StateChecks.check(
                    position == 0 && buffer as HandlerThread? == null,
                )
                val handlerThread = HandlerThread("ExoPlayer:Playback", -16)
                buffer = handlerThread
                handlerThread.start()
                target = (buffer as HandlerThread).looper
            }
            // Incremented on every call, including the first, so one acquire followed by one
            // release returns the count to zero.
            position++
            return target as Looper
        }
    }

    // Encodes a single character as UTF-8 into the byte buffer
    override fun default_(c: Char) {
        // Each branch flushes first if the remaining space is smaller than the bytes it will
        // write, so the index never runs past the array.
        val bytes = buffer as ByteArray
        if (c.code < 0x80) {
            if (bytes.size - position < 1) {
                flush()
            }
            bytes[position++] = c.code.toByte()
            return
        }
        // Two-byte form: 'é' (0xE9) becomes 0xC3 then 0xA9.
        if (c.code < 0x800) {
            if (bytes.size - position < 2) {
                flush()
            }
            bytes[position++] = (c.code shr 6 or 0xc0).toByte()
            bytes[position++] = (c.code and 0x3f or 0x80).toByte()
            return
        }
        // A lone surrogate cannot be encoded on its own and is written as '?' (byte 63).
        if ('\ud800' <= c && c < '\ue000') {
            if (bytes.size - position < 1) {
                flush()
            }
            bytes[position++] = 63.toByte()
            return
        }
        if (c.code < 65536) {
            if (bytes.size - position < 3) {
                flush()
            }
            bytes[position++] = (c.code shr 12 or 0xe0).toByte()
            bytes[position++] = (c.code shr 6 and 0x3f or 0x80).toByte()
            bytes[position++] = (c.code and 0x3f or 0x80).toByte()
            return
        }
        if (c.code > 1114111) {
            throw JsonEncodingException(
                "Unexpected code point: " + c.code,
            )
        }
        if (bytes.size - position < 4) {
            flush()
        }
        bytes[position++] = (c.code shr 18 or 0xf0).toByte()
        bytes[position++] = (c.code shr 12 and 0x3f or 0x80).toByte()
        bytes[position++] = (c.code shr 6 and 0x3f or 0x80).toByte()
        bytes[position++] = (c.code and 0x3f or 0x80).toByte()
    }

    // Writes the string in quotes, escaping the characters marked in the escape table
    override fun extends_(s: String) {
        // Reserves room for the whole string plus two quotes, then copies the string starting at
        // index 1, behind the opening quote.
        ensureCapacity(0, s.length + 2)
        val d = lock as CharArray
        d[0] = '\"'
        val length = s.length
        s.toCharArray(d, 1, 0, length)
        val i = length + 1
        var i1 = 1
        // Fast scan: when no char is marked in the escape table the copied chars are used as they
        // are, so "ab" becomes the four chars "ab" in quotes.
        while (i1 < i) {
            val c1 = d[i1]
            val markers = q_2.default_
            // On the first marked char the rest is rewritten from the source string; buffer index
            // i1 corresponds to source index i1 - 1 because of the leading quote.
            if (c1.code < markers.size && markers[c1.code].toInt() != 0) {
                val length1 = s.length
                var i2 = i1 - 1
                while (i2 < length1) {
                    // Reserves two chars per source char so a backslash escape always fits.
                    ensureCapacity(i1, 2)
                    val charAt = s[i2]
                    val markers1 = q_2.default_
                    if (charAt.code < markers1.size) {
                        val b1 = markers1[charAt.code]
                        if (b1.toInt() != 0) {
                            // Marker 1 means the char is replaced by its string from q_2.throws_,
                            // which may be longer than two chars and so reserves its own length
                            // first.
                            if (b1.toInt() == 1) {
                                val s1 = q_2.throws_[charAt.code]
                                ensureCapacity(i1, s1.length)
                                val d1 = lock as CharArray
                                s1.toCharArray(d1, i1, 0, s1.length)
                                i1 += s1.length
                            } else {
                                // Any other nonzero marker is written as a backslash followed by
                                // the marker value as a char.
                                val d1 = lock as CharArray
                                d1[i1] = '\\'
                                d1[i1 + 1] = b1.toInt().toChar()
                                i1 += 2
                            }
                            i2++
                            continue
                        }
                    }
                    (lock as CharArray)[i1] = charAt
                    i1++
                    i2++
                }
                ensureCapacity(i1, 1)
                val d1 = lock as CharArray
                d1[i1] = '\"'
                // Encodes through the closing quote and flushes, so every quoted string reaches
                // the stream before this method returns.
                encodeChars(d1, i1 + 1)
                flush()
                return
            }
            i1++
        }
        d[i] = '\"'
        encodeChars(d, length + 2)
        flush()
    }

    /**
     * Writes the string as it is, with no quotes or escaping, and leaves the bytes buffered until
     * the next flush.
     */
    override fun finally_(s: String) {
        val length = s.length
        ensureCapacity(0, length)
        s.toCharArray(lock as CharArray, 0, 0, length)
        encodeChars(lock as CharArray, length)
    }

    fun setPaintStyle(i: Int) {
        (target as Paint).style =
                if (i == 1) Paint.Style.STROKE
                else Paint.Style.FILL
    }

    /**
     * Sends the filled part of the byte buffer to the stream and resets position so the whole
     * buffer can be reused.
     */
    fun flush() {
        (target as OutputStream).write(buffer as ByteArray, 0, position)
        position = 0
    }

    // Encodes the first count chars as UTF-8 into the byte buffer
    fun encodeChars(chars: CharArray, count: Int) {
        // Converts UTF-16 chars to UTF-8, flushing whenever a sequence would not fit in the
        // remaining bytes.
        val c = buffer as ByteArray
        // A negative count reports "count < 0" through Failures.fail; a count beyond the array
        // builds a message and hands it to oa0.extends_; neither case writes anything.
        if (count >= 0) {
            if (count <= chars.size) {
                var i1 = 0
                while (i1 < count) {
                    val c1 = chars[i1]
                    if (c1.code < 0x80) {
                        if (c.size - position < 1) {
                            flush()
                        }
                        c[position++] = c1.code.toByte()
                        i1++
                        val min = Math.min(count, c.size - position + i1)
                        while (i1 < min) {
                            val c2 = chars[i1]
                            if (c2.code >= 0x80) {
                                break
                            }
                            c[position++] = c2.code.toByte()
                            i1++
                        }
                        continue
                    }
                    if (c1.code < 0x800) {
                        if (c.size - position < 2) {
                            flush()
                        }
                        c[position++] = (c1.code shr 6 or 0xc0).toByte()
                        c[position++] = (c1.code and 0x3f or 0x80).toByte()
                    } else {
                        if (c1 >= '\ud800' && c1 <= '\udfff') {
                            val next = i1 + 1
                            val c2 = if (next < count) chars[next] else '\u0000'
                            if (c1 <= '\udbff' && '\udc00' <= c2 && c2 < '\ue000') {
                                // Example: 0xD83D with 0xDE00 gives (0x3D shl 10 or 0x200) +
                                // 0x10000 = 0x1F600, written as F0 9F 98 80.
                                val codePoint = (((c1.code and 0x3ff) shl 10) or (c2.code and 0x3ff)) + 65536
                                if (c.size - position < 4) {
                                    flush()
                                }
                                c[position++] = (codePoint shr 18 or 0xf0).toByte()
                                c[position++] = (codePoint shr 12 and 0x3f or 0x80).toByte()
                                c[position++] = (codePoint shr 6 and 0x3f or 0x80).toByte()
                                c[position++] = (codePoint and 0x3f or 0x80).toByte()
                                i1 += 2
                                continue
                            }
                            // An unpaired surrogate becomes '?' and only that one char is
                            // consumed.
                            if (c.size - position < 1) {
                                flush()
                            }
                            c[position++] = 63.toByte()
                            i1 = next
                            continue
                        }
                        if (c.size - position < 3) {
                            flush()
                        }
                        c[position++] = (c1.code shr 12 or 0xe0).toByte()
                        c[position++] = (c1.code shr 6 and 0x3f or 0x80).toByte()
                        c[position++] = (c1.code and 0x3f or 0x80).toByte()
                    }
                    i1++
                }
                return
            }
            val builder = MessageBuilders.create(count, "count > string.length: ", " > ")
            oa0.extends_(chars.size, builder)
            return
        }
        Failures.fail("count < 0")
    }

    /**
     * Caches the mode in position and skips repeated calls with the same mode.
     */
    fun setBlendMode(mode: Int) {
        if (position == mode) {
            return
        }
        position = mode
        val b1 = target as Paint
        // From API 29 the mode is applied through com2_2.extends_; older versions set a
        // PorterDuffXfermode built from com2_2.super_.
        if (Build.VERSION.SDK_INT >= 29) {
            androidx.compose.ui.graphics.com2_2.extends_(mode, b1)
            return
        }
        b1.xfermode = PorterDuffXfermode(androidx.compose.ui.graphics.com2_2.super_(mode))
    }

    /**
     * Reads the count or network type under the same monitor that acquireLooper, release and
     * updateState hold while writing it.
     */
    fun getPosition(): Int {
        synchronized(lock!!) { return position }
    }

    fun setColor2(l1: Long) {
        (target as Paint).color = f_2.synchronized_(l1)
    }

    /**
     * At count zero it quits the thread and clears both slots, so the next acquireLooper starts a
     * new thread.
     */
    fun release() {
        synchronized(lock!!) {
            // Calling release more often than acquireLooper fails this check.
            StateChecks.check(position > 0)
            if (--position == 0) {
                val handlerThread = buffer as HandlerThread?
                if (handlerThread != null) {
                    handlerThread.quit()
                    buffer = null
                    target = null
                }
            }
        }
    }

    /**
     * Grows the char scratch array when offset + count reaches its size, to the larger of that sum
     * and twice the offset. Example: size 16, offset 10, count 8 gives 18, which is below 20, so
     * the new size is 20.
     */
    fun ensureCapacity(offset: Int, count: Int) {
        val i3 = count + offset
        val chars = lock as CharArray
        if (chars.size <= i3) {
            lock = chars.copyOf(if (i3 < 2 * offset) 2 * offset else i3)
        }
    }

    // Looks up the current value of the named segment field and checks it with the operator
    fun resolve(context: Context): Boolean {
        // Creates the shared parameter object on first use; it is passed to every value provider.
        if (lpt1.extends_ == null) {
            lpt1.extends_ = lpt1()
        }
        val mParams = lpt1.extends_
        var b: Any? = null
        val str = target as String?
        if (str != null) {
            try {
                // The live value comes from the provider registered for the field name, falling
                // back to the static map; any exception is logged and treated as having no value.
                val provider = lpt1.while_[str] as com.appodeal.ads.segments.com7?
                b = provider?.throws_(context, mParams)

                if (b == null) {
                    val map = lpt1.finally_
                    if (map.containsKey(str)) {
                        b = map[str]
                    }
                }
            } catch (th: Throwable) {
                Log.log(th)
                b = null
            }
        }
        if (b != null) {
            // For kind 10 the kind is chosen from the live value's type and the stored value is
            // converted to match, so the first successful call fixes the kind. Example: a live Int
            // with stored "10" gives kind 5 and stored 10.
            if (position == 10) {
                val q = when (b) {
                    is Int -> 5
                    is Float -> 7
                    is Boolean -> 8
                    is String -> 3
                    else -> 10
                }
                position = q
                // A String live value gives kind 3 and the stored value is kept as it is.
                if (q == 5) {
                    val v = lock
                    lock =
                            when (v) {
                                is String -> {
                                    Integer.valueOf(v)
                                }
                                is Int -> {
                                    v
                                }
                                else -> {
                                    null
                                }
                            }
                } else if (q == 7) {
                    val v = lock
                    lock =
                            when (v) {
                                is String -> {
                                    v.toFloat()
                                }
                                is Int -> {
                                    v.toFloat()
                                }
                                is Float -> {
                                    v
                                }
                                else -> {
                                    null
                                }
                            }
                } else if (q == 8) {
                    val v = lock
                    lock =
                            when (v) {
                                is String -> {
                                    java.lang.Boolean.valueOf(v)
                                }
                                is Boolean -> {
                                    v
                                }
                                else -> {
                                    null
                                }
                            }
                }
            }
            // The comparison is left to the operator, which reads the stored value through get;
            // with no operator or kind 10 the rule does not match.
            if (position != 10) {
                val mappingSegment = buffer as com2_2?
                if (mappingSegment != null) {
                    return mappingSegment.b.matches(this, b)
                }
            }
        }
        return false
    }

    /** A segment rule's stored value, as its operator's tests (io.bidmachine.h0_2.c/f) read it. */
    override fun get(): Any? = lock

    /**
     * Keeps the wrapper in lock and gives the paint its inner filter, or clears the filter when
     * given null.
     */
    fun setColorFilter2(d: con_2?) {
        lock = d
        (target as Paint).colorFilter = d?.throws_
    }

    /**
     * Scales alpha from 0..1 to 0..255 with round-half-even; 0.5 gives 127.5, which rounds to 128.
     */
    fun setAlpha2(f: Float) {
        (target as Paint).alpha = Math.rint((f * 255.0f).toDouble()).toFloat().toInt()
    }

    /**
     * Finds the destination with this id in this graph, then in child graphs, then through the
     * parents; lastVisited stops the search from going back to the graph it came from.
     */
    fun findRule(id: Int, lastVisited: Destination?, matching: Destination?, searchChildren: Boolean): Destination? {
        val b1: Destination = target as DestinationGraph
        val c = buffer as SparseArrayCompat<*>
        var found = c.get(id) as Destination?
        if (matching != null) {
            if (found == matching && found?.parent == matching.parent) {
                return found
            }
            found = null
        } else if (found != null) {
            return found
        }

        if (searchChildren) {
            val iterator = d0_2(c, 0).asSequence().iterator()
            do {
                if (!iterator.hasNext()) {
                    found = null
                    break
                }
                val child = iterator.next() as Destination
                found = if (child is DestinationGraph && child != lastVisited) {
                    // This graph is passed as lastVisited so the child does not search back up
                    // into it.
                    child.impl.findRule(id, b1, matching, true)
                } else {
                    null
                }
            } while (found == null)
        }

        if (found == null) {
            val c1 = b1.parent
            if (c1 != null && c1 != lastVisited) {
                val c2 = b1.parent!!
                // The parent is told it came from this graph, so it skips this subtree while it
                // searches.
                return c2.impl.findRule(id, b1, matching, searchChildren)
            }
            return null
        }
        return found
    }

    override fun writeLong(value: Long) {
        finally_(value.toString())
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): JsonStreamWriter {
            synchronized(JsonStreamWriter::class.java) {
                var instance = phoneStateReceiver
                if (instance == null) {
                    instance = JsonStreamWriter(context)
                    phoneStateReceiver = instance
                }
                return instance
            }
        }

        @JvmStatic
        fun updateState(writer: JsonStreamWriter, position: Int) {
            // Listeners are notified only when the type actually changes; notification runs
            // outside the lock.
            synchronized(writer.lock!!) {
                if (writer.position == position) {
                    return
                }
                writer.position = position
            }
            val iterator: MutableIterator<Any> =
                    (writer.buffer as CopyOnWriteArrayList<Any>).iterator()
            // The iterator walks a snapshot, so removing cleared weak references inside the loop
            // does not disturb it.
            while (iterator.hasNext()) {
                val weakReference = iterator.next() as WeakReference<*>
                val listener = weakReference.get() as NetworkTypeListener?
                if (listener != null) listener.onNetworkTypeChanged(position) else
                        (writer.buffer as CopyOnWriteArrayList<Any>).remove(weakReference)
            }
        }

        /**
         * The single broadcaster created by getInstance, or null before the first call.
         */
        @JvmField
        var phoneStateReceiver: JsonStreamWriter? = null
    }
}
