package app.ads2

import kotlinx.coroutines.delay

// Waits until the retry window has passed, then starts the download again.
internal suspend fun DownloadOwner.downloadStart() {
    val cachePolicy = this.cachePolicy
    // Remaining wait is the window minus the elapsed time. For example, a 10000 ms window started
    // 4000 ms ago waits 6000 ms.
    val timeWaitToStart = cachePolicy.timeWindowMillis - (System.currentTimeMillis() - cachePolicy.timeWindowStartTime)
    delay(timeWaitToStart)
    pendingJob = null
    try {
        com.bumptech.glide.com5_2.import_(this, null, false, 7)
    } catch (e: IllegalStateException) {
        AdLog.log(LogLevel2.ERROR, "Cannot start download", e)
    }
}
