package app.ads2

/**
 * Creates a [SessionInfo] from the owner's preferences
 */
internal class CreateAdUnitState(
    private val owner: VideoRepository
) : () -> SessionInfo {

    override fun invoke(): SessionInfo {
        // A new SessionInfo is built on every call; instances are never shared.
        return SessionInfo((owner.scope as PreferencesProvider).preferences)
    }
}
