/*
 * Deferred action that starts the adapter's media player and returns Unit.
 */
package app.ads2

class MediaPlayerStarter(private val receiver: MediaPlayerAdapter) : Function0<Any?> {
    override fun invoke(): Any? {
        receiver.startMediaPlayer()
        return Unit
    }
}
