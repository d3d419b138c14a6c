/*
 * Handles init response data in one of two ways chosen by kind. Kind 0 passes the current session
 * id, the response and its value to BidMachineCore.applyInitResponse. Any other kind registers
 * each ad network listed in the response with NetworkRegistry, using the core's context.
 */
package io.bidmachine;

import android.content.Context;

import ad.view.CallbackAdapter;
import io.bidmachine.protobuf.AdNetwork;

import java.util.Iterator;
import java.util.List;

public final class WatchFileType implements Executable {
    public final int kind;
    public final CallbackAdapter holder;

    public WatchFileType(CallbackAdapter holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final void execute(Object data) {
        int kind = this.kind;
        // The data must be InitResponseData and holder.target must be a BidMachineCore, otherwise
        // the casts throw ClassCastException.
        InitResponseData responseData = (InitResponseData)data;
        switch (kind) {
        case 0:
            ((BidMachineCore)this.holder.target)
                    .applyInitResponse(SessionManager.get().getSessionId(),
                            responseData.response, responseData.value);
            return;
        default:
            Context context = ((BidMachineCore)this.holder.target).context;
            // With a null context or a null network list nothing is registered and execute just
            // returns.
            if (context != null) {
                List networks = responseData.response.getAdNetworksList();
                if (networks != null) {
                    Iterator iterator = networks.iterator();

                    // The loop ends only through the return once the iterator runs out.
                    while(true) {
                        if (!iterator.hasNext()) {
                            return;
                        }

                        AdNetwork network = (AdNetwork)iterator.next();
                        NetworkRegistry.registerInitNetwork(context, network);
                    }
                }
            }

        }
    }
}
