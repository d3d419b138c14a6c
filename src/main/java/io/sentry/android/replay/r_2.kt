/*
 * Finds the declared mWindow field on the class lazily held by s_2.throws_ and makes it
 * accessible. It returns null when that class is null or has no such field.
 */
package io.sentry.android.replay

import java.lang.reflect.Field

internal object r_2 : Function0<Field?> {
    override fun invoke(): Field? {
        return ((s_2.throws_ as Lazy<*>).value as Class<*>?)?.let { clazz ->
            try {
                return@let clazz.getDeclaredField("mWindow").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                clazz.toString()
                return@let null
            }
        }
    }
}
