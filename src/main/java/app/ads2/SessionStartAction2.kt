/*
 * Each run passes e1_2(request) and a fresh SessionState with status SESSION_NOT_STARTED to
 * session.transition, so the machine always receives that not-started state alongside the request.
 */
package app.ads2

import com.yandex.div2.e1_2
import state.SessionState
import session.SessionStateMachine
import state.SessionStatus

class SessionStartAction2(
    private val session: SessionStateMachine,
    private val request: SessionRequest,
) : () -> Unit {

    override fun invoke() {
        val event = e1_2(request)
        val sessionState = SessionState(SessionStatus.SESSION_NOT_STARTED)
        session.transition(event, sessionState)
    }
}
