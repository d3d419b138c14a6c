/*
 * Carries a width and height pair, fixed at construction, to a listener chosen by final_. Kind 0
 * uses a player listener and kind 1 a config consumer; any other kind calls vm0.a with an oc2
 * listener.
 */
package androidx.media3.exoplayer;

import app.viewmodel.Task2;

import mediautil.Callback;

import playerapi.ConfigConsumer;

import yads.oc2;
import yads.vm0;
import yads.xd1;

public final class lpt8_2 implements Task2, Callback, xd1 {
    public final int final_;
    public final int b;
    public final int c;

    public lpt8_2(int width, int height, int kind) {
        this.final_ = kind;
        this.b = width;
        this.c = height;
    }

    @Override
    public final void invoke(Object obj) {
        // The listener passed in must be the type the kind expects, or the cast throws
        // ClassCastException. Width is always sent before height.
        int kind = this.final_;
        int height = this.c;
        int width = this.b;
        switch (kind) {
            case 0: {
                AudioPlayerHost.PositionListener listener = (AudioPlayerHost.PositionListener) obj;
                int v = f_2.v;
                listener.onSurfaceSizeChanged(width, height);
                return;
            }
            case 1:
                ((ConfigConsumer) obj).onSurfaceSizeChanged(width, height);
                return;
            default:
                vm0.a(width, height, (oc2) obj);
                return;
        }
    }
}
