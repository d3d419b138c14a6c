/* Stand-in for a bundled ad SDK internal (machine-made name): the player listener event the tree sends by kind; called members only. */
package io.bidmachine;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;
import io.bidmachine.media3.exoplayer.ExoTimeoutException;

import mediautil.Callback;

import playback.ConfigConsumer;

/** Kind 27: the player's release timed out, told to each listener as a player error (code 1003, operation 1). */
public final class com3_2 implements Callback {
    public final int kind;

    public com3_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Object listener) {
        if (kind == 27) {
            ((ConfigConsumer) listener).onPlayerError(ExoPlaybackException.createForUnexpected(new ExoTimeoutException(1), 1003));
        }
    }
}
