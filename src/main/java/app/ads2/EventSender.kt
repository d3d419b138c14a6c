package app.ads2

internal class EventSender(
    private val request: DownloadWrapper
) : Function1<DownloadQueue, Unit> {
    override fun invoke(task: DownloadQueue) {
        // Each call enqueues this request again with the same URI and ID.
        task.enqueue(
            request.getUriString(),
            request.getId(),
            0L,
            null
        )
    }

}
