/*
 * Orders many unrelated element types through one Comparator. The kind given to the constructor
 * picks a branch inside compare, and each branch casts both arguments to that branch's type. Most
 * branches compare one or more fields directly, with later fields breaking ties. Others pass both
 * arguments to static comparison methods on library types. Kinds 21 to 24 compare whole lists by a
 * representative element, and kind 23 builds fresh instances of kinds 25 and 26 to pick and
 * compare those elements. Passing elements of the wrong type for the chosen kind throws
 * ClassCastException from the cast.
 */
package app.sort

import hu.selronia.tibowa.uimanager.Timestamped
import widgets.WidgetEntry
import android.graphics.Rect
import android.service.notification.StatusBarNotification
import android.view.View
import androidx.compose.runtime.u_2
import androidx.compose.ui.node.z_2
import androidx.compose.ui.platform.d3_2
import androidx.media3.common.com2_2
import androidx.media3.extractor.metadata.mp4.SlowMotionData
import formatting.FormatterFactory
import items.ScoredItem
import items.TimedItem
import ranking.BleCommandQueue
import ranking.CacheSettings
import ranking.SortableRow
import ranking.SortOrders
import ranking.WatchFaceAdapter
import com.android.billingclient.api.ProductDetails
import com.applovin.impl.b8_2
import com.applovin.impl.c8_2
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl
import com.google.common.collect.ComparisonChain
import com.google.common.collect.Ordering
import hu.selronia.tibowa.db.SleepEntity
import java.util.Collections
import java.util.Comparator

/**
 * Comparator for several element types; [kind] selects which ordering is applied.
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any> {
    /**
     * The kind is read on every call, so one instance keeps the same ordering for its lifetime.
     * Any value not matched below, including negative ones and numbers above 28, falls to the
     * BaseUrl branch at the end.
     */
    override fun compare(a: Any?, b: Any?): Int {
        return when (kind) {
            0 -> {
                val first = a as AppHolder
                val b = b as AppHolder
                // Ascending by order: with orders 2 and 5 the result is -3, so the first holder
                // sorts first.
                first.order - b.order
            }
            1 -> {
                val first = a as AppHolder
                val b = b as AppHolder
                first.rank.compareTo(b.rank)
            }
            2 -> {
                val first = a as SlowMotionData.Segment
                SlowMotionData.Segment.throws_(first, b as SlowMotionData.Segment)
            }
            3 -> {
                val first = a as ScoredItem
                val b = b as ScoredItem
                first.entry.count.compareTo(b.entry.count)
            }
            4 -> {
                val first = a as Timestamped
                val b = b as Timestamped
                first.timestamp.compareTo(b.timestamp)
            }
            5 -> {
                val first = a as WidgetEntry
                val b = b as WidgetEntry
                // The arguments are swapped here so that higher priority sorts first. Equal
                // priorities fall back to label and then name, both ascending.
                val byPri = b.priority.compareTo(first.priority)
                if (byPri != 0) byPri else first.label.compareTo(b.label).let { if (it != 0) it else first.name.compareTo(b.name) }
            }
            6 -> {
                val first = a as WidgetEntry
                val b = b as WidgetEntry
                // Every step compares b against first, so index, label and name are all
                // descending. Of indexes 4 and 9, the 9 sorts first.
                val byIdx = b.index.compareTo(first.index)
                if (byIdx != 0) byIdx else b.label.compareTo(first.label).let { if (it != 0) it else b.name.compareTo(first.name) }
            }
            7 -> {
                val first = a as u_2
                val b = b as u_2
                first.default_.compareTo(b.default_)
            }
            8 -> {
                val first = a as z_2
                val b = b as z_2
                val za = first.E.interface_.D
                val zb = b.E.interface_.D
                if (za == zb) first.synchronized_().compareTo(b.synchronized_()) else za.compareTo(zb)
            }
            9 -> {
                val first = a as View
                val b = b as View
                // The same instance returns 0 before any rectangle lookup. A lookup that yields
                // null throws NullPointerException through !!.
                if (first === b) return 0
                // Views are ordered by rectangle top, with bottom breaking ties. Tops of 10 and 30
                // give -20, so the upper view comes first.
                val ra = d3_2.finally_.while_(first)!! as Rect
                val rb = d3_2.finally_.while_(b)!! as Rect
                (ra.top - rb.top).let { if (it != 0) it else ra.bottom - rb.bottom }
            }
            10 -> {
                val first = a as View
                val b = b as View
                if (first === b) return 0
                // Left edges decide and right edges break ties. Either difference is multiplied by
                // d3_2.extends_, so a negative factor reverses the horizontal direction.
                val ra = d3_2.finally_.while_(first)!! as Rect
                val rb = d3_2.finally_.while_(b)!! as Rect
                (ra.left - rb.left).let { if (it == 0) (ra.right - rb.right) * d3_2.extends_ else it * d3_2.extends_ }
            }
            11 -> {
                val first = a as ProductDetails
                val b = b as ProductDetails
                first.productId.compareTo(b.productId)
            }
            12 -> {
                val first = a as ProductDetails
                val b = b as ProductDetails
                // Negating the ascending result gives descending productId order, so comparing "a"
                // with "b" returns a positive value.
                first.productId.compareTo(b.productId) * -1
            }
            13 -> {
                val first = a as ScoredItem
                val b = b as ScoredItem
                // This ordering is the same as kind 3.
                first.entry.count.compareTo(b.entry.count)
            }
            14 -> {
                val first = a as TimedItem
                val b = b as TimedItem
                first.timestamp.compareTo(b.timestamp)
            }
            15 -> {
                val first = a as StatusBarNotification
                val b = b as StatusBarNotification
                val ka = first.notification.sortKey
                val kb = b.notification.sortKey
                // sortKey is used only when both notifications have one. A notification with a
                // sortKey sorts before one without, and two without are ordered by postTime.
                if (ka != null && kb != null) ka.compareTo(kb) else if (ka != null) -1 else if (kb != null) 1 else first.postTime.compareTo(b.postTime)
            }
            16 -> {
                val first = a as StatusBarNotification
                val b = b as StatusBarNotification
                val ka = first.notification.sortKey
                val kb = b.notification.sortKey
                // Same rule as kind 15: sortKey when both are present, keyed before unkeyed, otherwise postTime.
                if (ka != null && kb != null) ka.compareTo(kb) else if (ka != null) -1 else if (kb != null) 1 else first.postTime.compareTo(b.postTime)
            }
            17 -> {
                val first = a as SleepEntity
                val b = b as SleepEntity
                val t = first.time.compareTo(b.time)
                // Equal times fall back to id, so entries that share a time still get a fixed
                // order.
                if (t == 0) first.id.compareTo(b.id) else t
            }
            18 -> {
                val first = a as FormatterFactory
                val b = b as FormatterFactory
                // The arguments are swapped, so larger values sort first.
                b.value.compareTo(first.value)
            }
            19 -> {
                val first = a as com2_2
                val b = b as com2_2
                // Subtracting in reverse gives descending order. With 7 and 2 the result is -5, so
                // 7 comes first.
                b.package__2 - first.package__2
            }
            20 -> {
                val first = a as Int
                val b = b as Int
                // -1 sorts before every other value
                when {
                    // For example, [3, -1, 1] sorts to [-1, 1, 3], and two -1 values compare
                    // equal.
                    first == -1 -> if (b == -1) 0 else -1
                    b == -1 -> 1
                    else -> first - b
                }
            }
            21 -> {
                val ka = a as List<*>
                // Only the first element of each list is compared, so an empty list throws
                // IndexOutOfBoundsException.
                val kb = b as List<*>
                (ka[0] as BleCommandQueue).priority.compareTo((kb[0] as BleCommandQueue).priority)
            }
            22 -> {
                val ka = a as List<*>
                // Each list is reduced to its natural maximum, and the result is those maxima's
                // compareWith. An empty list makes Collections.max throw NoSuchElementException.
                val kb = b as List<*>
                (Collections.max(ka as List<Comparable<Any>>) as WatchFaceAdapter)
                    .compareWith(Collections.max(kb as List<Comparable<Any>>) as WatchFaceAdapter)
            }
            23 -> {
                val ka = a as List<Any>
                // Each call creates new kind 25 and kind 26 instances. List size is consulted only
                // when the kind 25 best rows tie, and an empty list throws from Collections.max.
                val kb = b as List<Any>
                // Best element of each list by ordering 25, then list size, then best element by ordering 26
                ComparisonChain.start()
                    .compare(Collections.max(ka, SortComparator(25)) as SortableRow, Collections.max(kb, SortComparator(25)) as SortableRow, SortComparator(25))
                    .compare(ka.size, kb.size)
                    .compare(Collections.max(ka, SortComparator(26)) as SortableRow, Collections.max(kb, SortComparator(26)) as SortableRow, SortComparator(26))
                    .result()
            }
            24 -> {
                val ka = a as List<*>
                // Only the first elements are compared, through CacheSettings.compareWith. Empty
                // lists throw IndexOutOfBoundsException.
                val kb = b as List<*>
                (ka[0] as CacheSettings).compareWith(kb[0] as CacheSettings)
            }
            25 -> {
                val ka = a as SortableRow
                // The title step is added only when the first row is both starred and archived. It
                // can decide the result only after every earlier step compared equal, so by then
                // the second row is starred and archived too.
                val kb = b as SortableRow
                // ComparisonChain keeps the first nonzero step and ignores later ones.
                // compareFalseFirst puts false before true, so an unpinned row precedes a pinned
                // one. Level uses a reversed natural ordering, so higher levels come first.
                ComparisonChain.start()
                    .compareFalseFirst(ka.pinned, kb.pinned)
                    .compare(ka.position, kb.position)
                    .compareFalseFirst(ka.hidden, kb.hidden)
                    .compareFalseFirst(ka.locked, kb.locked)
                    .compareFalseFirst(ka.enabled, kb.enabled)
                    .compareFalseFirst(ka.visible, kb.visible)
                    .compare(ka.level, kb.level, Ordering.natural<Int>().reverse())
                    .compareFalseFirst(ka.starred, kb.starred)
                    .compareFalseFirst(ka.archived, kb.archived)
                    .let { if (ka.starred && ka.archived) it.compare(ka.title, kb.title) else it }
                    .result()
            }
            26 -> {
                val ka = a as SortableRow
                val kb = b as SortableRow
                // The direction for both slot and index is chosen from the first row's flags only.
                // A row that is both enabled and pinned compares ascending, and any other
                // combination uses SortOrders.ascending reversed.
                val ord = if (ka.enabled && ka.pinned) SortOrders.ascending else SortOrders.ascending.reverse()
                ComparisonChain.start()
                    .compare(ka.slot, kb.slot, ord)
                    .compare(ka.index, kb.index, ord)
                    .result()
            }
            27 -> {
                val first = a as c8_2
                val b = b as c8_2
                // The comparison is handed entirely to b8_2.throws_ with both arguments in their
                // original order.
                b8_2.throws_(first, b)
            }
            28 -> {
                val first = a as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment
                // Like kind 2, but for the exoplayer2 Segment type rather than the media3 one.
                com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment.throws_(
                    first,
                    b as com.google.android.exoplayer2.metadata.mp4.SlowMotionData.Segment
                )
            }
            else -> {
                val ka = a as BaseUrl
                val kb = b as BaseUrl
                // Both arguments must be BaseUrl, and the ordering is whatever
                // BaseUrlExclusionList.throws_ returns for them.
                BaseUrlExclusionList.throws_(ka, kb)
            }
        }
    }
}
