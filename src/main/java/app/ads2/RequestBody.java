package app.ads2;

import app.carrier.SimInfo;

/**
 * One request's body fields as DeviceInfoCollector gathers them; sim and mediation may be null.
 */
public final class RequestBody {
    public final String appName;
    public final String appId;
    public final IdentityBodyFields identity;
    public final ReachabilityBodyFields reachability;
    public final SimInfo sim;
    public final androidx.compose.ui.platform.p_2 session;
    public final TimeSnapshot time;
    public final PrivacyBodyFields privacy;
    public final ConfigurationBodyFields configuration;
    public final DeviceBodyFields device;
    public final MediationBodyFields mediation;

    public RequestBody(String appName, String appId, IdentityBodyFields identity, ReachabilityBodyFields reachability, SimInfo sim,
                       androidx.compose.ui.platform.p_2 session, TimeSnapshot time, PrivacyBodyFields privacy,
                       ConfigurationBodyFields configuration, DeviceBodyFields device, MediationBodyFields mediation) {
        this.appName = appName;
        this.appId = appId;
        this.identity = identity;
        this.reachability = reachability;
        this.sim = sim;
        this.session = session;
        this.time = time;
        this.privacy = privacy;
        this.configuration = configuration;
        this.device = device;
        this.mediation = mediation;
    }
}
