package adnetwork;

import java.util.Map;

/**
 * Stand-in for a bundled BidMachine network-adapter internal (machine-made name); called members only.
 * The server parameters of one network ad unit, read by key.
 */
public class NetworkParams {
    public final Map<String, String> params;

    public NetworkParams(Map<String, String> params) {
        this.params = params;
    }

    public String getParam(String key) {
        return params.get(key);
    }
}
