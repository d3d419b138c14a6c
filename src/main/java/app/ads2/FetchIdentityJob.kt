package app.ads2

import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

/*
 * FetchIdentityJob.kt
 *
 * The identity provider's background job: fetches the identity once and stores it, so later
 * getIdentityInfo calls read the stored value instead of fetching again.
 */
class FetchIdentityJob(
    private val owner: IdentityProvider,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val info = owner.fetchIdentityInfo(owner.context)
        (owner.cachedInfo.value as AtomicReference<Any?>).set(info)
    }
}
