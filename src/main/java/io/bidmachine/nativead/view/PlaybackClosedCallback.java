/*
 * Holds the playback position and finished flag reported when the video player activity closes.
 * get() builds a log message from both values, and invoke() passes them to sm0.a with its argument
 * cast to oc2.
 */
package io.bidmachine.nativead.view;

import events.ErrorEventSource;
import yads.oc2;
import yads.sm0;
import yads.xd1;

public final class PlaybackClosedCallback implements ErrorEventSource, xd1 {

    public final int position;
    public final boolean finished;

    public PlaybackClosedCallback(int position, boolean finished) {
        this.position = position;
        this.finished = finished;
    }

    @Override
    public Object get() {
        return "MediaView videoPlayerActivityClosed, position: " + position + ", finished: " + finished;
    }

    @Override
    public void invoke(Object obj) {
        sm0.a(position, finished, (oc2) obj);
    }
}
