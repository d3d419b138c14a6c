/*
 * Forwards the completion of initialization to one of two targets chosen by type: type 0 passes
 * target as a NetworkInitializationListener to BMWFCustomAdapter.throws_, and any other type
 * passes it as a BidMachineAdapter to BidMachineAdapter.default_.
 */
package com.ironsource.adapters.custom.bmwf;

import com.ironsource.adapters.bidmachine.BidMachineAdapter;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;

import io.bidmachine.InitializationCallback;

public final class BMWFInitializationCallback implements InitializationCallback {
    public final int type;
    public final Object target;

    public BMWFInitializationCallback(Object target, int type){
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onInitialized() {
        switch(this.type){
            case 0:
            // target must match type, or the cast throws ClassCastException.
            BMWFCustomAdapter.throws_((NetworkInitializationListener)this.target);
            return;
            default:
            BidMachineAdapter.default_((BidMachineAdapter)this.target);
            return;
        }
    }
    
}
