/*
 * Only logs an error-level message when the video replay command runs.
 */
package app.ads2

private class VideoReplayLogger : Function0<Unit> {
    override fun invoke() {
        AdLog.error("Video replay command is run", null)
    }
}
