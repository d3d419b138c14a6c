package app.ads2

/**
 * Builds the SDK's ad-response store for the repository's adResponse lazy (read through
 * VideoRepository.getSessionStore); one store per repository.
 */
internal class IdentityFactory(private val owner: VideoRepository) : () -> AdResponse2 {
    override fun invoke(): AdResponse2 = AdResponse2()
}
