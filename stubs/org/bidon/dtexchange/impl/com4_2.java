/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.dtexchange.impl;

import org.bidon.sdk.adapter.AdEventFlow;
import org.bidon.sdk.adapter.AdViewHolder;

/** The DT Exchange banner adapter's state: its event flow, the loaded ad and the view it is shown in. */
public class com4_2 {
    public final AdEventFlow throws_ = new AdEventFlow();
    public final Stats default_ = new Stats();
    public AdViewHolder finally_;

    public static class Stats {
        public Object ad;

        public Object getAd() {
            return ad;
        }
    }
}
