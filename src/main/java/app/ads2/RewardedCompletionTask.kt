/*
 * Handles a rewarded video completion from the template through the ad container's controller, and
 * silently ignores a null controller.
 */
package app.ads2

// rewardedVideoCompleted lambda.
// Reloads at most while the impression counter is not above one, then increments it.
internal class RewardedCompletionTask(private val owner: AdHost) : () -> Unit {
    override fun invoke() {
        val impressionListener = owner.impressionListener
        if (impressionListener != null) {
            val controller = (impressionListener as AdContainerImpl).controller
            if (controller != null) {
                controller.state.also {
                    // With the counter at 0 or 1 this reloads and then increments; once it reaches
                    // 2, later completions do nothing, so at most two reloads happen.
                    if (!(it.impressionCounter.onRewardedVideoCompletedPlayCount > 1)) {
                        controller.reloadIfAllowed()
                        it.impressionCounter.onRewardedVideoCompletedPlayCount++
                    }
                }
            }
        } else {
            AdLog.debug("Impression interface is missing in template rewarded video completed", null)
        }
    }
}
