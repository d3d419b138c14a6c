/* Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only. */
package org.bidon.sdk.ads.banner;

public enum BannerFormat {
    Banner,
    LeaderBoard,
    MRec,
    Adaptive
}
