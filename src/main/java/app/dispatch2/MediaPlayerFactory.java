/*
 * Builds a new MediaPlayer bound to the given Context on each call; nothing is cached or reused.
 */
package app.dispatch2;

import android.content.Context;
import android.media.MediaPlayer;

public abstract class MediaPlayerFactory {
    public static MediaPlayer createPlayer(Context context) {
        return new MediaPlayer(context);
    }
}
