/*
 * Reports a load result. Success sets the state to true and gives the holder a new latch that
 * starts true. Failure gives the holder the shared PaintUtils latch, which is created false.
 */
package app.util;

import loader.Analytics;

import androidx.compose.runtime.g0_2;

import loadstate.LoadStateHolder;

public final class TrueFlagAction extends Analytics
{
    public final g0_2 state;
    public final LoadStateHolder holder;

    public TrueFlagAction(g0_2 state, LoadStateHolder holder) {
        this.state = state;
        this.holder = holder;
    }

    @Override
    public final void onSuccess() {
        state.setValue( true );
        BooleanLatch bl = new BooleanLatch( true , 0);
        holder.loadState = bl;
    }

    @Override
    public final void onFailure() {
        holder.loadState = PaintUtils.DEFAULT_STATE;
    }
}
