/*
 * Receives an AppSetIdInfo result and writes its id into the provider's shared AtomicReference and
 * its scope into the shared AtomicInteger; a null result leaves both holders unchanged and still
 * returns Unit.
 */
package app.ads2

import com.google.android.gms.appset.AppSetIdInfo

import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class AppSetIdCallback(private val state: IdentityProvider) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val safeInfo = p1 as AppSetIdInfo?
        val idInfo = safeInfo ?: return Unit
        val setId = (state.appSetIdRef.value as? AtomicReference<Any?>)!!
        setId.set(idInfo.id)
        val flag = (state.trackingFlag.value as? AtomicInteger)!!
        flag.set(idInfo.scope)
        return Unit
    }
}
