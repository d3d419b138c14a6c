package app.ads2

// Reports a missing session to the JS bridge, either as a status or as a request failure.
internal class SessionStartTask(
    private val session: BannerBase,
    private val start: Boolean,
) : () -> Unit {
    override fun invoke() {
        val adPlacement = session.adPlacement
        val jsBridge = session.jsBridge
        // True reports a SESSION_NOT_STARTED status; false reports a failed request for the
        // placement.
        if (start) {
            jsBridge.attachListener(
                com.yandex.div2.e1_2(),
                SessionStatusWrapper(SessionStatus.SESSION_NOT_STARTED),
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
