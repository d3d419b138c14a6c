package app.ads2;

import app.ads.RewardedAd2;
import app.ads.bridge.JsBridgeThrowCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Reports to the rewarded ad's callback that its load cannot start because the session has not
 * started (the account is disabled for this session), as the other units' actions do.
 */
final class LoadFailureAction implements Function0<Unit> {
    private final JsBridgeThrowCallback callback;
    private final RewardedAd2 request;

    LoadFailureAction(JsBridgeThrowCallback callback, RewardedAd2 request) {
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
