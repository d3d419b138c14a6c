package app.ads2;

import app.ads.RewardedAd;
import app.ads.bridge.JsBridgeThrowCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports to the rewarded ad's callback that the session has not started: a load refused because
 * the account is disabled for this session, or the ad's own session-not-started callback.
 */
public final class LoadFailureAction implements Function0<Unit> {
    private final JsBridgeThrowCallback callback;
    private final RewardedAd request;

    public LoadFailureAction(JsBridgeThrowCallback callback, RewardedAd request) {
        this.callback = callback;
        this.request = request;
    }

    @Override
    public Unit invoke() {
        // The first SessionRequest argument and the error detail are both passed as null.
        callback.onEvent(new SessionRequest(null, request), new SessionErrorHandler(SessionState.SESSION_NOT_STARTED, null));
        return Unit.INSTANCE;
    }
}
