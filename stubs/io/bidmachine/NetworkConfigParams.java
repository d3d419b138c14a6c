package io.bidmachine;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the BidMachine SDK's view of a network's settings as its adapter reads them. */
public interface NetworkConfigParams {
    String getFromNetworkParams(String key);

    String removeFromNetworkParams(String key);

    Map<String, String> obtainNetworkParams();

    EnumMap<AdsFormat, List<Map<String, String>>> obtainNetworkMediationConfigs(AdsFormat... formats);

    Map<String, List<Map<String, String>>> obtainNetworkMediationConfigs(String... names);
}
