package app.ads2

import app.ads.bridge.JsBridgeListener
import app.errors.ErrorCode
import app.errors.ErrorInfo

// Reports a missing session to the JS bridge, either as a status or as a request failure.
internal class SessionStartTask(
    private val session: BannerBase,
    private val start: Boolean,
) : () -> Unit {
    override fun invoke() {
        val adPlacement = session.ad
        val jsBridge = session.callback as JsBridgeListener
        // True reports a SESSION_NOT_STARTED status; false reports a failed request for the
        // placement.
        if (start) {
            jsBridge.attachListener(
                com.yandex.div2.e1_2(),
                ErrorInfo(ErrorCode.SESSION_NOT_STARTED),
            )
        } else {
            // The first SessionRequest argument and the error detail are passed as null.
            jsBridge.onEvent(
                SessionRequest(null, adPlacement),
                SessionErrorHandler(SessionState.SESSION_NOT_STARTED, null),
            )
        }
    }
}
