package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Checks the downloaded size every 1.5 s and reschedules itself until it is complete or past the threshold.
internal suspend fun PlaybackController.checkProgress() {
    delay(1500L)
    val fileSize = (stateFlow.value as FileHandle?)?.file?.length() ?: 0L
    val videoSize = duration
    if (fileSize == videoSize) {
        reset()
    } else if ((fileSize - position).toFloat() / videoSize > volume) {
        reset()
    } else {
        // Relaunches instead of looping and replaces job.
        job = CoroutineScope(dispatcher).launch { checkProgress() }
    }
}
