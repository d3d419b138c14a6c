/*
 * Acts as a no-argument factory, and each call builds a new player.
 */
package app.ads2

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.MediaSource

/*
 * PlayerBuilderLambda.kt
 *
 * Builds an ExoPlayer from the config's factories and attaches the listener.
 */
class PlayerBuilderLambda(private val config: AdServiceProvider, private val listener: VideoPlayerListener) : () -> Player {
    override fun invoke(): Player {
        // The results of config.loader() and config.onError() are cast to ExoPlayer's media source
        // factory and load control, and either cast throws if the object has another type.
        val player: Player = ExoPlayer.Builder(config.appContext)
            .setMediaSourceFactory(config.loader() as MediaSource.Factory)
            .setLoadControl(config.onError() as LoadControl)
            .build()
        // The listener is attached before the player is returned, so it receives events from the
        // first use.
        player.addListener(listener)
        return player
    }
}
