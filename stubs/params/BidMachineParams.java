/* Stand-in for a bundled BidMachine network-adapter internal (renamed package); called members only. */
package params;

import adnetwork.NetworkParams;

import ads4.AdError2;

import callbacks.AdCallback;

/**
 * The MRAID ad's parameters read from a network unit's server parameters. The SDK's parameter names
 * are not in the app: nothing is read, and validate fails the load.
 */
public final class BidMachineParams {
    public final NetworkParams networkParams;
    public boolean encrypted;
    public String payload;

    public BidMachineParams(NetworkParams networkParams) {
        this.networkParams = networkParams;
    }

    public boolean validate(AdCallback callback) {
        callback.onAdLoadFailed(AdError2.create("MRAID parameters are not available"));
        return false;
    }
}
