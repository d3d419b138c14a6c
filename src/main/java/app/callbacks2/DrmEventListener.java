/*
 * Bridges MediaDrm event callbacks to iw0.a, placing the session captured at construction ahead of
 * the framework's own arguments. The session is accepted as nc0 and stored in an hm0 field.
 */
package app.callbacks2;

import android.media.MediaDrm;

import yads.hm0;
import yads.iw0;
import yads.nc0;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final iw0 handler;
    public final hm0 session;

    public DrmEventListener(iw0 handler, nc0 session) {
        this.handler = handler;
        this.session = session;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        this.handler.a(this.session, mediaDrm, sessionId, event, extra, data);
    }
}
