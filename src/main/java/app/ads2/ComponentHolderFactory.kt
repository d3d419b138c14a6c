/*
 * Ignores its argument and returns a new ComponentHolder per call.
 */
package app.ads2

import kotlin.jvm.functions.Function1

internal object ComponentHolderFactory : Function1<ContextHolder, ComponentHolder> {
    override fun invoke(p1: ContextHolder) = ComponentHolder()
}
