/*
 * Runnable that forwards one media playback event to a session's media events: kind 0 resumes and
 * any other kind completes. Each step is skipped while the session has no media events, and errors
 * are reported instead of thrown.
 */
package cylalix;

import app.config.HttpFacade;

public final class MediaEventTask implements Runnable {
    public final int kind;
    public final MediaSession session;

    public MediaEventTask(MediaSession session, int kind) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                try {
                    if (AdSessionBase.getMediaEvents(session) != null) {
                        AdSessionBase.getMediaEvents(session).resume();
                        AdSessionBase.logEvent("onMediaResumed");
                    }
                } catch (Throwable error) {
                    HttpFacade.reportError(error);
                }
                // Returning here keeps kind 0 from falling into the completion branch.
                return;
            default:
                try {
                    if (AdSessionBase.getMediaEvents(session) != null) {
                        AdSessionBase.getMediaEvents(session).complete();
                        AdSessionBase.logEvent("onMediaCompleted");
                    }
                } catch (Throwable error) {
                    HttpFacade.reportError(error);
                }
        }
    }
};
