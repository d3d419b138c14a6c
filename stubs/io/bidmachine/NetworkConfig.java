package io.bidmachine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the BidMachine SDK's mediation network settings: the network's parameters and, per ad
 *  format name, the ad unit configs that format is mediated with. */
public class NetworkConfig {
    public final Map<String, String> networkParams = new HashMap<>();
    public final Map<String, List<Map<String, String>>> typedMediationConfigs = new HashMap<>();

    /** The network's parameters overlaid with one ad unit's config (the unit's values win). */
    public Map<String, String> prepareTypedMediationConfig(Map<String, String> typedConfig) {
        Map<String, String> prepared = new HashMap<>(networkParams);
        prepared.putAll(typedConfig);
        return prepared;
    }
}
