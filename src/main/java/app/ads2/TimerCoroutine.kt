package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.timerCoroutine(owner: AdContainerView) {
    // The first step always fails with a null dereference, so the timer check below is never reached
    throw NullPointerException()
    if (isActive) owner.adViewHost.updateOverlay(OverlayAction.TIMER, true)
}
