/*
 * Supplies an object built from the stored Boolean on demand. Type 0 calls
 * BidMachine.createFromFlag, and every other type calls BidMachine.createAlternateFromFlag,
 * passing the flag as given, including null.
 */
package io.bidmachine;

import events.ErrorEventSource;

public final class FlagSupplier implements ErrorEventSource {

    public final Boolean flag;
    public final int type;

    public FlagSupplier(int type, Boolean bool) {
        this.type = type;
        this.flag = bool;
    }

    @Override
    public Object get() {
        switch (type) {
            case 0:
                return BidMachine.createFromFlag(flag);
            default:
                return BidMachine.createAlternateFromFlag(flag);
        }
    }
}
