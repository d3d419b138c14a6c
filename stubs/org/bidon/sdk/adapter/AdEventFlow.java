/* Stand-in for a class of the mediation SDK (org.bidon.sdk, not in the tree); called members only. */
package org.bidon.sdk.adapter;

import java.util.ArrayList;
import java.util.List;

/** Where an adapter reports its ad's events; they are kept in order for whoever reads them. */
public class AdEventFlow {
    public final List<AdEvent> events = new ArrayList<>();

    public void emitEvent(AdEvent event) {
        events.add(event);
    }
}
