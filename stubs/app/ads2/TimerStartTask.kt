/* Stand-in for the ad SDK's visibility timer job (the coroutine app.ads2.AdContainerView starts for a RetryTimer):
 * waits out what is left of the timer's timeout, then marks it completed and runs its action. */
package app.ads2

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class TimerStartTask(private val timer: RetryTimer, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val elapsed = SystemClock.uptimeMillis() - timer.startTime - timer.pausedDuration
        val remaining = timer.currentTimeout - elapsed
        if (remaining > 0) {
            delay(remaining)
        }
        if (timer.state == PlaybackState2.STARTED) {
            timer.state = PlaybackState2.COMPLETED
            timer.action.invoke()
        }
    }
}
