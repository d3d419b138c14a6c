/*
 * Returns the static getInstance() result of n_2's lazily held class, or null.
 */
package io.sentry.android.replay

internal object m_2 : Function0<Any?> {
    override fun invoke(): Any? {
        return ((n_2.throws_ as Lazy<*>).value as Class<*>?)?.getMethod("getInstance")?.invoke(null)
    }
}
