/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.vungle.impl;

import com.vungle.ads.BannerAd;
import org.bidon.sdk.adapter.AdEventFlow;
import org.bidon.sdk.adapter.DemandId;

/** The Vungle banner adapter: its event flow, its demand and the banner it loads. */
public class com4_2 {
    public final AdEventFlow throws_ = new AdEventFlow();
    public final Demand default_;
    public BannerAd extends_;

    public com4_2(DemandId demandId) {
        this.default_ = new Demand(demandId);
    }

    public static class Demand {
        public final DemandId demandId;

        public Demand(DemandId demandId) {
            this.demandId = demandId;
        }

        public DemandId getDemandId() {
            return demandId;
        }
    }
}
