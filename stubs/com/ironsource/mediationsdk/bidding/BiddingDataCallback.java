/* Stand-in for ironSource's bidding data callback (an outside SDK type); the tree only stores and hands it on,
 * calling none of its members. */
package com.ironsource.mediationsdk.bidding;

public interface BiddingDataCallback {
}
