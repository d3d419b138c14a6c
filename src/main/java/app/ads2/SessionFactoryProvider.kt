package app.ads2

import kotlin.jvm.functions.Function0

/**
 * Always returns the same SessionFactory2 instance rather than creating one.
 */
internal object SessionFactoryProvider : Function0<SessionFactory2> {
    override fun invoke() = SessionFactory2
}
