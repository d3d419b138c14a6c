package app.ads2

/**
 * The video repository of the EXO_PLAYER type (VideoRepository.getVideoRepository). The tree holds
 * no ExoPlayer download repository, so that type caches its videos in the file-download one.
 */
internal class ExoRepositoryFactory(private val owner: VideoRepository) : () -> AdCacheBridge {
    override fun invoke(): AdCacheBridge = owner.mediaPlayerRepository.value as AdCacheBridge
}
