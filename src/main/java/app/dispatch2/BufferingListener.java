/*
 * Passes each MediaPlayer buffering update, meaning the player and its buffered percentage, on to
 * Rm.a, together with the owner given at construction.
 */
package app.dispatch2;

import android.media.MediaPlayer;

import com.inmobi.media.Rm;
import com.inmobi.media.o9_2;
import com.inmobi.media.p9_2;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final o9_2 owner;

    public BufferingListener(p9_2 source) {
        // The p9_2 argument is stored as o9_2, so p9_2 has to be a subtype of o9_2.
        this.owner = source;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
        Rm.a(this.owner, mediaPlayer, percent);
    }
}
