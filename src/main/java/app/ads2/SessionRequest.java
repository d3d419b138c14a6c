package app.ads2;

/** One request of an ad session: its id (null when none) and the ad object it is for. */
public final class SessionRequest {

    public final String id;
    public final Object ad;

    public SessionRequest(String id, Object ad) {
        this.id = id;
        this.ad = ad;
    }
}
