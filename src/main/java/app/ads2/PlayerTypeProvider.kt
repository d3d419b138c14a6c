/*
 * Returns the configured video player type, or EXO_PLAYER when the config, its pre-caching section
 * or the player is null, and logs the choice.
 */
package app.ads2

class PlayerTypeProvider(val playerSource: VideoRepository) : () -> PlayerType? {
    override fun invoke(): PlayerType? {
        val ref =  playerSource.currentRef()
        val dh = ref.get() as SdkConfig?
        val result = dh?.videoPreCachingConfig
        val playerType = result?.videoPlayer ?: PlayerType.EXO_PLAYER
        AdLog.debug("Video player type: $playerType", null)
        return playerType
    }
}
