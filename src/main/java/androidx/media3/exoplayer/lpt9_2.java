/*
 * Bridges player f_2 to position listeners. invoke reports the player's available commands, and
 * onFinished wraps collected event flags into Events alongside player.throw_.
 */
package androidx.media3.exoplayer;

import mediacore.FinishedEvent;
import listeners.ListenerEvent;

public final class lpt9_2 implements FinishedEvent, ListenerEvent {
    public final f_2 final_;

    public lpt9_2(f_2 player) {
        this.final_ = player;
    }

    @Override
    public void invoke(Object obj) {
        ((AudioPlayerHost.PositionListener) obj).onAvailableCommandsChanged(this.final_.goto_);
    }

    @Override
    public void onFinished(Object obj, AudioPlayerHost.EventFlags flags) {
        ((AudioPlayerHost.PositionListener) obj).onEvents(this.final_.throw_, new AudioPlayerHost.Events(flags));
    }
}
