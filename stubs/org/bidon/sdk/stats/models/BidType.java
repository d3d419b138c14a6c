/* Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only. */
package org.bidon.sdk.stats.models;

public enum BidType {
    RTB,
    CPM
}
