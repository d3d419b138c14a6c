/*
 * Writes into a shared Ref holder. Kind 0 stores the text after the last dot of native__2(), so
 * "a.b.C" gives "C", a value with no dot stays whole and null stays null. Any other kind stores a
 * new ArrayList copied from abstract_().
 */
package io.sentry.android.replay

import io.sentry.h0_2
import io.sentry.l3
import kotlin.jvm.internal.Ref

internal class lpt5(private val target: Ref.ObjectRef<Any?>, private val kind: Int) : l3 {
    override fun throw_(record: h0_2) {
        when (kind) {
            0 -> {
                target.element = record.native__2()?.substringAfterLast('.')
            }
            else -> {
                target.element = ArrayList(record.abstract_())
            }
        }
    }
}
