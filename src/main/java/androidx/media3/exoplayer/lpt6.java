/*
 * Delivers one player state change to a listener, with final_ choosing which change. Values are
 * read from the player when invoke runs, not when the event is created. A listener therefore sees
 * the player's fields as they are at delivery.
 */
package androidx.media3.exoplayer;

import listeners.ListenerEvent;

public final class lpt6 implements ListenerEvent {
    public final int final_;
    public final b0_2 b;

    public lpt6(b0_2 player, int kind) {
        this.final_ = kind;
        this.b = player;
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 8 each map to one callback. Any other kind, 9 or higher, reports
        // player.throw_ through onPlayerError.
        int kind = this.final_;
        b0_2 player = this.b;
        AudioPlayerHost.PositionListener listener = (AudioPlayerHost.PositionListener) obj;
        switch (kind) {
            case 0: {
                int v = f_2.v;
                listener.onTracksChanged(player.package__2.finally_);
                return;
            }
            case 1: {
                int v = f_2.v;
                // Kind 1 reports the same loading flag through both callbacks.
                listener.onLoadingChanged(player.while_);
                listener.onIsLoadingChanged(player.while_);
                return;
            }
            case 2: {
                int v = f_2.v;
                listener.onPlayerStateChanged(player.continue_, player.super_);
                return;
            }
            case 3: {
                int v = f_2.v;
                listener.onPlaybackStateChanged(player.super_);
                return;
            }
            case 4: {
                int v = f_2.v;
                listener.onPlayWhenReadyChanged(player.continue_, player.strictfp_);
                return;
            }
            case 5: {
                int v = f_2.v;
                listener.onPlaybackSuppressionReasonChanged(player.volatile_);
                return;
            }
            case 6: {
                int v = f_2.v;
                // Kind 6 computes the is-playing value through private__2() at delivery time.
                listener.onIsPlayingChanged(player.private__2());
                return;
            }
            case 7: {
                int v = f_2.v;
                listener.onPlaybackParametersChanged(player.interface_);
                return;
            }
            case 8: {
                int v = f_2.v;
                // Kind 8 and the default branch both send player.throw_, but through different
                // callbacks.
                listener.onPlayerErrorChanged(player.throw_);
                return;
            }
            default: {
                int v = f_2.v;
                listener.onPlayerError(player.throw_);
                return;
            }
        }
    }
}
