package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Builds the SDK's event queue (SdkController's eventBus) on its own IO scope; a SupervisorJob keeps one
 * failed drain from cancelling the next.
 */
internal object ContinuationOwnerFactory : () -> ContinuationOwner {
    override fun invoke() = ContinuationOwner(CoroutineScope(Dispatchers.IO.plus(SupervisorJob())))
}
