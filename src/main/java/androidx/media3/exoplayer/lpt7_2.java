/*
 * Carries one volume value, fixed at construction, to a listener of the type final_ chooses. Kind
 * 0 uses a player listener and kind 1 a config consumer; any other kind calls vm0.a with an oc2
 * listener.
 */
package androidx.media3.exoplayer;

import listeners.ListenerEvent;

import mediautil.Callback;

import playerapi.ConfigConsumer;

import yads.oc2;
import yads.vm0;
import yads.xd1;

public final class lpt7_2 implements ListenerEvent, Callback, xd1 {
    public final int final_;
    public final float b;

    public lpt7_2(float volume, int kind) {
        this.final_ = kind;
        this.b = volume;
    }

    @Override
    public final void invoke(Object obj) {
        // The object passed to invoke must match the kind, or the cast throws ClassCastException.
        int kind = this.final_;
        float volume = this.b;
        switch (kind) {
            case 0: {
                AudioPlayerHost.PositionListener listener = (AudioPlayerHost.PositionListener) obj;
                int v = f_2.v;
                listener.onVolumeChanged(volume);
                return;
            }
            case 1:
                ((ConfigConsumer) obj).onVolumeChanged(volume);
                return;
            default:
                vm0.a(volume, (oc2) obj);
                return;
        }
    }
}
