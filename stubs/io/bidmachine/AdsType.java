/* Stand-in for BidMachine's ad type (the SDK's core is not in the tree): the four kinds of placement the
   mediation code and the response cache tell apart. */
package io.bidmachine;

public enum AdsType {
    Banner,
    Interstitial,
    Rewarded,
    Native
}
