/* Stand-in for the BidMachine analytics SDK's store of the purchase history it receives from the
 * billing side (in no file of the tree); called members only. The app's billing is not read by the
 * stand-in, so no history has been received. */
package io.bidmachine.analytics.internal.ipc;

public class PurchaseHistoryStore {
    /** The latest history received; none here. */
    public PurchaseHistory current() {
        return null;
    }
}
