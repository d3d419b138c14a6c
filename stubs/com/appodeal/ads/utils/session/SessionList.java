/* Stand-in for a bundled Appodeal internal (the sessions state: app times, current session, past sessions); called members only. */
package com.appodeal.ads.utils.session;

import java.util.List;

/** The app times, the current session and the list of past sessions, as one immutable value. */
public final class SessionList {
    public final AppTimes appTimes;
    public final SessionInfo session;
    public final List sessions;

    public SessionList(AppTimes appTimes, SessionInfo session, List sessions) {
        this.appTimes = appTimes;
        this.session = session;
        this.sessions = sessions;
    }

    /** A copy; mask bits 1, 2, 4 keep the source's appTimes, session, sessions. */
    public static SessionList copy$default(SessionList list, AppTimes appTimes, SessionInfo session, List sessions, int mask) {
        return new SessionList((mask & 1) != 0 ? list.appTimes : appTimes,
                (mask & 2) != 0 ? list.session : session,
                (mask & 4) != 0 ? list.sessions : sessions);
    }
}
