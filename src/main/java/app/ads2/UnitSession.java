package app.ads2;

/**
 * The SDK's session as one ad unit sees it (BannerBase.getSession): the session's counts, which the
 * request bodies carry (DeviceInfoCollector), and the unit's format, whose count an update raises.
 */
public final class UnitSession {
    public final SessionInfo session;
    public final AdType3 format;

    public UnitSession(SessionInfo session, AdType3 format) {
        this.session = session;
        this.format = format;
    }

    /** Counts one more impression of the unit's format in the session. */
    public final void update() {
        switch (format) {
            case BANNER:
                session.setBannerCount(session.getBannerCount() + 1);
                break;
            case INTERSTITIAL:
                session.setInterstitialCount(session.getInterstitialCount() + 1);
                break;
            case REWARDED:
                session.setRewardedCount(session.getRewardedCount() + 1);
                break;
        }
    }
}
