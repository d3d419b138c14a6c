package app.ads;

/**
 * What SCAR ad requests are sent with: the request agent that names the mediation SDK.
 */
public final class AdContext {
    public final String requestAgent;

    public AdContext(String requestAgent) {
        this.requestAgent = requestAgent;
    }
}
