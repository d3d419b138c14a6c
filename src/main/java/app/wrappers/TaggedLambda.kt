/*
 * Routes one two-argument call to one of many unrelated handlers, picked by the integer tag fixed
 * at construction, with target as the captured receiver for that handler. invoke casts target, p1
 * and p2 to the types each branch expects, so a wrong pairing of tag and arguments fails with a
 * ClassCastException. Branches cover header copying, snapshot apply notifications, retry logging
 * and delays, flow context checks, and delimiter searches. No state is shared between branches,
 * and each call reads only its target and arguments, apart from the fields its handler mutates.
 */
package app.wrappers

import android.content.res.Resources

import androidx.collection.o_2
import androidx.collection.z_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.g1_2
import androidx.compose.runtime.i1
import androidx.compose.runtime.z0_2
import androidx.compose.runtime.snapshots.j_2

import com.inmobi.media.Wa
import com.inmobi.media.X5
import com.moloco.sdk.internal.MolocoLogger

import io.ktor.client.plugins.f0_2
import io.ktor.client.plugins.h0_2

import java.io.File

import kotlinx.coroutines.Job

import ads.store.AdStore
import app.dispatch.PagingSourceFactory
import kotlin.coroutines.CoroutineContext.Element as ContextElement
import errors.Unreachable
import http.HttpRequestBuilder
import layout.PackedSize
import util.Logger2
import scope.ScopedCoroutine
import text.StringUtils
import text.TextUtil
import kotlin.ranges.IntProgression as StepRange
import kotlin.ranges.IntProgression.Companion.fromClosedRange as StepRangeImpl

/**
 * Any positive or negative tag not matched below falls through to the multi-delimiter search, so
 * target must then be a List of String.
 */
class TaggedLambda(@JvmField val target: Any?, @JvmField val tag: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Branch bodies that end in Unit return it explicitly, so callers always receive a
        // non-null value from those branches; the search and delay branches return their computed
        // result instead.
        return when (tag) {
            0 -> {
                (target as RequestBuilder).cookieStore.putValues(p1 as String, p2 as List<String>)
                Unit
            }

            1 -> {
                val it = target as androidx.compose.runtime.RememberEventDispatcher
                val scope = p1 as Int
                val position = p2
                if (position is androidx.compose.runtime.lpt1) {
                    // The cache is created on first use and stored back on the dispatcher, so
                    // later calls reuse the same instance.
                    var remembered = it.cache as o_2?
                    if (remembered == null) {
                        val local = z_2.throws_
                        remembered = o_2()
                        it.cache = remembered
                    }
                    remembered.private__2(position)
                    (it.observers as androidx.compose.runtime.collection.com5_2).default_(position)
                }
                // These checks are separate ifs, not an else chain, so a position that matches
                // several types gets every matching step.
                if (position is i1) {
                    it.bindInitializer(position)
                }
                if (position is z0_2) {
                    position.extends_()
                }
                Unit
            }

            2 -> {
                val it = target as g1_2
                val applied = p1 as Set<*>
                val snapshot = p2 as androidx.compose.runtime.snapshots.com8_2
                var result: Any? = null
                // The whole filter runs while holding the monitor of it.default_, so concurrent
                // apply callbacks see a consistent while_ collection.
                synchronized(it.default_) {
                    // Elements are collected only when the state value compares at or above Idle;
                    // otherwise nothing is recorded and no continuation is resumed.
                    if ((it.synchronized_.value as a1_2) >= a1_2.Idle) {
                        val toRemove = it.while_
                        if (applied is androidx.compose.runtime.collection.com8_2) {
                            // Walks the scatter set's slot table group by group (8 slots per metadata word)
                            val scatterSet = applied.final_
                            val elements = scatterSet.default_
                            val metadata = scatterSet.throws_
                            // lastIndex is two less than the metadata length; an empty metadata
                            // array or one with a single word gives a negative value and skips the
                            // walk.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var groupIndex = 0
                                while (true) {
                                    var slots = metadata[groupIndex]
                                    // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                                    if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // For groups before the last, groupIndex minus lastIndex
                                        // is negative, its inverse is non-negative and ushr 31
                                        // gives 0, so slotCount is 8; on the last group the
                                        // difference is 0, its inverse is -1, ushr 31 gives 1, so
                                        // slotCount is 7.
                                        val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                        for (slotIndex in 0 until slotCount) {
                                            // Only slots whose low control byte has its high bit
                                            // clear are read; shifting by 8 after each slot moves
                                            // the next byte into place.
                                            if ((slots and 0xffL) < 128L) {
                                                val element = elements[(groupIndex shl 3) + slotIndex]
                                                // Values that are not j_2 are always kept; j_2
                                                // values are kept only when isReadIn passes for
                                                // argument 1.
                                                if (element !is j_2 || element.`isReadIn_h_f27i8$runtime`(1)) {
                                                    toRemove.finally_(element)
                                                }
                                            }
                                            slots = slots shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (groupIndex == lastIndex) {
                                        break
                                    }
                                    groupIndex++
                                }
                            }
                        } else {
                            // Plain sets get the same filter as the slot walk: j_2 values that
                            // fail isReadIn with 1 are skipped.
                            for (element in applied) {
                                if (element is j_2 && !element.`isReadIn_h_f27i8$runtime`(1)) {
                                    continue
                                }
                                toRemove.finally_(element)
                            }
                        }
                        // public__2 is called only inside the Idle check, so result stays null
                        // when the state is below Idle.
                        result = it.public__2()
                    }
                }
                // Resumption happens after the synchronized block exits, so the monitor is not
                // held while the continuation resumes.
                if (result != null) {
                    (result as kotlinx.coroutines.CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
                }
                Unit
            }

            3 -> {
                val it: kotlinx.coroutines.channels.aux_2 = target as kotlinx.coroutines.channels.com5_2
                val applied = p1 as Set<*>
                val snapshot = p2 as androidx.compose.runtime.snapshots.com8_2

                if (applied is androidx.compose.runtime.collection.com8_2) {
                    // Walks the scatter set's slot table group by group (8 slots per metadata word)
                    val scatterSet = applied.final_
                    val elements = scatterSet.default_
                    val metadata = scatterSet.throws_
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            // -0x7f7f7f7f7f7f7f80L is 0x8080808080808080
                            if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val element = elements[(groupIndex shl 3) + slotIndex]
                                        // Unlike branch 2, this uses argument 4 and stops at the
                                        // first qualifying element, handing the whole applied set
                                        // to default_ exactly once.
                                        if (element !is j_2 || element.`isReadIn_h_f27i8$runtime`(4)) {
                                            it.default_(applied)
                                            return Unit
                                        }
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                    return Unit
                }
                // any short-circuits the same way for non-scatter sets, so default_ runs at most
                // once per call.
                if (applied.any { element -> element !is j_2 || element.`isReadIn_h_f27i8$runtime`(4) }) {
                    it.default_(applied)
                }
                Unit
            }

            4 -> {
                val it = target as androidx.compose.runtime.snapshots.c_2
                val affected = p1 as Set<*>
                val snapshot = p2 as androidx.compose.runtime.snapshots.com8_2
                val pending = it.default_
                outer@ while (true) {
                    val old = pending.get()
                    // Accumulates pending sets without a lock: null becomes affected itself, a
                    // single Set is combined with affected through Logger2.listOf, and a List gets
                    // affected appended with plus.
                    val newValue: Collection<*> = when (old) {
                        null -> affected
                        is Set<*> -> Logger2.listOf(arrayOf<Set<*>>(old, affected)) as Collection<*>
                        is List<*> -> old + (Logger2.singletonList(affected) as Iterable<*>)
                        else -> {
                            // Any other stored type is reported and then raised, so the return
                            // after it is not reached.
                            androidx.compose.runtime.lpt9_2.finally_("Unexpected notification")
                            Unreachable.raise()
                            return null
                        }
                    }
                    // The inner loop retries the swap while the reference still holds old; if
                    // another thread changed it, the outer loop recomputes from the new value so
                    // no notification is lost.
                    while (!pending.compareAndSet(old, newValue)) {
                        if (pending.get() !== old) {
                            continue@outer
                        }
                    }
                    // Work is scheduled only after the new value is published, so the scheduled
                    // PagingSourceFactory sees the appended set.
                    if (it.throws_()) {
                        it.throws_.invoke(PagingSourceFactory(it, 8) as () -> Unit)
                    }
                    return Unit
                }
            }

            5 -> {
                val it = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.com5_2
                val retry = p1 as h0_2
                val requestBuilder = p2 as HttpRequestBuilder
                // Logs the attempt counter and target read from the retry object; requestBuilder
                // is cast but not used.
                MolocoLogger.info("ChunkedMediaDownloader", "Retry attempt #${retry.default_} for ${retry.throws_.throws_}")
                Unit
            }

            6 -> {
                val it = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.com7
                val retry = p1 as h0_2
                val requestBuilder = p2 as HttpRequestBuilder
                MolocoLogger.info("LegacyMediaDownloader", "Retry attempt #${retry.default_} for ${retry.throws_.throws_}")
                Unit
            }

            7 -> {
                val it = target as kotlinx.coroutines.channels.nul
                val file = p1 as File
                val streamProgress = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.com8_2
                // Wraps the file and its progress into a stream value and offers it with trySend,
                // which does not suspend the caller.
                val fileStream = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.com7(file, streamProgress)
                it.trySend(fileStream)
                Unit
            }

            8 -> {
                val it = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.lpt4
                val packedFrom = (p1 as PackedSize).packed
                p2 as PackedSize
                // Converts packed pixel sizes to density-independent units by dividing by the
                // system display density; 300 by 250 pixels at density 2.0 becomes 150 by 125.
                val rendererSize = PackedSize.width(packedFrom).toInt() / Resources.getSystem().getDisplayMetrics().density
                val rendererHeight = PackedSize.height(packedFrom).toInt() / Resources.getSystem().getDisplayMetrics().density
                val rendererDimensions = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com7(rendererSize, rendererHeight)

                (it as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.com9_2).i = rendererDimensions
                Unit
            }

            9 -> {
                val it = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.com9_2
                val event = p1 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com4_2
                val listener = p2 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.com3_2
                val host = it.v
                // The event is passed on before the listener is removed, so the listener is still
                // registered while throws_ handles the event.
                host.private__2.throws_(event)
                val itemList = host.private__2
                itemList.throws_.remove(listener)
                Unit
            }

            10 -> {
                val it = target as AdStore
                val name = p1 as String
                val value = p2 as List<String>
                // Appends every value under the name through AdStore.addAllValues.
                it.addAllValues(name, value)
                Unit
            }

            // Branches 11 and 12 delegate directly to the static a helpers of Wa and X5 with the
            // name and header map.
            11 -> Wa.a(target as Wa, p1 as String, p2 as Map<String, List<String>>)

            12 -> X5.a(target as X5, p1 as String, p2 as Map<String, List<String>>)

            13 -> {
                val it = target as com.moloco.sdk.internal.com9_2
                val key = p1 as String
                val values = p2 as List<String>
                val knownHeaders = KnownHeaders.names

                // Content-Length and Content-Type are never forwarded by this branch.
                if ("Content-Length" != key && "Content-Type" != key) {
                    // Names in the lpt4.throws_ set are emitted once per value; all other names
                    // are collapsed into one call.
                    if (key in io.ktor.client.engine.lpt4.throws_) {
                        for (value in values) {
                            it.invoke(key, value)
                        }
                    } else {
                        // Cookie values join with "; " and others with ",": ["x=1","y=2"] under
                        // Cookie gives "x=1; y=2", while ["a","b"] under Accept gives "a,b".
                        val separator = if ("Cookie" == key) "; " else ","
                        it.invoke(key, values.joinToString(separator))
                    }
                }
                Unit
            }

            14 -> {
                val block = target as Function2<Any?, Any?, Any?>
                val cause = p1 as f0_2
                val retryCount = p2 as Int
                var retryAfterMillis: Long? = null
                // The Retry-After header is read only when the cause carries a response with
                // headers; otherwise retryAfterMillis stays null.
                val response: AdBindingHolder? = cause.throws_
                if (response != null) {
                    val headers = response.headers
                    if (headers != null) {
                        val knownHeaders = KnownHeaders.names
                        val retryAfter = headers.get("Retry-After")
                        if (retryAfter != null) {
                            // Only a whole-number seconds value is used; a non-numeric header
                            // leaves the fallback of 0.
                            val retryAfterSeconds = StringUtils.toLongOrNull(retryAfter)
                            if (retryAfterSeconds != null) {
                                retryAfterMillis = retryAfterSeconds * 1000
                            }
                        }
                    }
                }
                // The delay is the larger of the block's own value and the header: a block result
                // of 500 with Retry-After "2" gives 2000 milliseconds.
                Math.max((block.invoke(cause, retryCount) as Number).toLong(), retryAfterMillis ?: 0L)
            }

            15 -> {
                val it = target as kotlinx.coroutines.flow.internal.b_2
                var count = p1 as Int
                val update = p2 as ContextElement
                val key = update.key
                // Looks up the element under the same key in the collector's context, to compare
                // it against the emitter's element.
                val collectRestrictedElement = it.collectContext.get(key)
                if (key === Job) {
                    val fastChild = collectRestrictedElement as Job?
                    var slowChild = update as Job?
                    var emissionParent: Job? = null
                    // Climbs through scoped coroutines until reaching the collector's job or a non-scoped one
                    while (slowChild != null) {
                        // Climbs from the emitting job through ScopedCoroutine parents until it
                        // reaches the collector's job or a job of another kind.
                        if (slowChild === fastChild || slowChild !is ScopedCoroutine) {
                            emissionParent = slowChild
                            break
                        }
                        slowChild = slowChild.parent
                    }
                    // If the climb ends anywhere other than the collector's job, the emission came
                    // from a different coroutine, and the error message names both jobs.
                    if (emissionParent !== fastChild) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $emissionParent, expected child of $fastChild.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A Job counts only when the collector has one; with no collector job the
                    // count is unchanged.
                    if (fastChild != null) {
                        count++
                    }
                } else if (update !== collectRestrictedElement) {
                    // A differing element sets the count to Integer.MIN_VALUE, so the few
                    // increments left in the fold keep it negative.
                    count = Integer.MIN_VALUE
                } else {
                    count++
                }
                // The running count is returned so the next fold step continues from it.
                count
            }

            16 -> {
                val delimiters = target as CharArray
                val t = p1 as CharSequence
                val index = p2 as Int
                // Finds the earliest index at or after index holding any delimiter character,
                // case-sensitively; a single character always has length 1.
                val firstIndex = TextUtil.findAnyOf(t, delimiters, index, false)
                if (firstIndex >= 0) firstIndex to 1 else null
            }
            else -> { val delimitersList = target as List<String>
                val t = p1 as CharSequence
                val index = p2 as Int
                var found: Pair<Int, String>? = null
                // With one delimiter, the string search is used directly instead of scanning
                // positions.
                if (delimitersList.size == 1) {
                    val delimiter = delimitersList.single()
                    val startIndex = TextUtil.findString(t, delimiter, index, false, 4)
                    if (startIndex >= 0) {
                        found = startIndex to delimiter
                    }
                } else {
                    // A negative start is clamped to 0; the range runs up to t.length inclusive,
                    // and a start past the length makes it empty, so nothing is found.
                    val startIndex = if (index < 0) 0 else index
                    val indices: StepRange = StepRangeImpl(startIndex, t.length, 1)

                    if (t is String) {
                        val progression = indices
                        val step = progression.step
                        val last = progression.last

                        if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            var currentIndex = startIndex
                            loop@ while (true) {
                                // firstOrNull picks the first delimiter in list order at each
                                // position, so with ["ab","a"] and "xab" from 0, position 1
                                // matches "ab" and yields 1 to 2.
                                val matchingDelimiter = delimitersList.firstOrNull { it.regionMatches(0, t, currentIndex, it.length) }
                                if (matchingDelimiter != null) {
                                    found = currentIndex to matchingDelimiter
                                    break@loop
                                }
                                // The loop stops after checking last, so every position from the
                                // start to t.length is tried once.
                                if (currentIndex == last) break@loop
                                currentIndex += step
                            }
                        }
                    } else {
                        val progression = indices
                        val step = progression.step
                        val last = progression.last

                        if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
                            var currentIndex = startIndex
                            loop@ while (true) {
                                // Non-String inputs use TextUtil.regionMatchesAt with the same
                                // case-sensitive flag as the String branch, giving the same
                                // results.
                                val matchingDelimiter = delimitersList.firstOrNull { TextUtil.regionMatchesAt(it, 0, t, currentIndex, it.length, false) }
                                if (matchingDelimiter != null) {
                                    found = currentIndex to matchingDelimiter
                                    break@loop
                                }
                                if (currentIndex == last) break@loop
                                currentIndex += step
                            }
                        }
                    }
                }

                // Returns the match start paired with the delimiter's length, or null when no
                // delimiter occurs.
                found?.let { it.first to it.second.length }
            }
       }
    }
}
