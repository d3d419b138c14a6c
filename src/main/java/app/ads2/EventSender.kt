package app.ads2

internal class EventSender(
    private val request: DownloadWrapper
) : Function1<DownloadListener, Unit> {
    override fun invoke(task: DownloadListener) {
        // Each call reports this request (same URI and ID) to the listener with no progress yet.
        task.onProgress(
            request.getUriString(),
            request.getId(),
            0L,
            null
        )
    }

}
