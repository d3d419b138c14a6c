/*
 * Each call returns a new, empty TreeSet ordered by a comparator built from CacheSpanComparator.
 */
package app.ads2

import androidx.compose.ui.semantics.q_2
import java.util.TreeSet

object TreeSetFactory : Function0<Any?> {
    override fun invoke(): Any {
        return TreeSet(q_2(CacheSpanComparator, 1))
    }
}
