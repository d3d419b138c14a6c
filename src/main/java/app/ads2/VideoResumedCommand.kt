/*
 * On resume, sends RESUME to the ad container and marks its player PLAYING. Without an impression
 * listener it only logs a debug message.
 */
package app.ads2

class VideoResumedCommand(val owner: AdHost) : () -> Unit {

    override fun invoke() {
        val impression = owner.impressionListener
        if (impression != null) {
            val adContainerImpl = impression as AdContainerImpl
            adContainerImpl.sendCommand(VideoEvent.RESUME)
            adContainerImpl.setPlayerState(VideoPlayerState.PLAYING)
        } else {
            AdLog.debug("Impression interface is missing in runVideoResumedCommand", null)
        }
    }
}
