package app.ads2

internal class EventSender(
    private val request: DownloadWrapper
) : Function1<DownloadListener, Unit> {
    override fun invoke(task: DownloadListener) {
        // Each call enqueues this request again with the same URI and ID.
        task.onProgress(
            request.getUriString(),
            request.getId(),
            0L,
            null
        )
    }

}
