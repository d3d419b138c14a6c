/* Stand-in for a bundled BidMachine renderer internal (an ad phase, named so in the tree); called members only. */
package ads.model;

/** One phase of a rendered ad, as its phase controller is built with it. */
public final class AdController2 {
}
