package app.ads2

import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Removes all child views one second after the coroutine starts.
fun runClearViews(group: ViewGroup): suspend CoroutineScope.() -> Unit = {
    delay(1000L)
    group.removeAllViews()
    group.invalidate()
}
