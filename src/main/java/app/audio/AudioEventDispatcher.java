package app.audio;

import AudioPlayerHost.WorkoutRecord;

import android.os.Handler;

import app.device.DeviceTask;
import app.media.MediaTask;

/**
 * Moves player events onto handler's thread. With a null handler, events are silently dropped.
 */
public final class AudioEventDispatcher {
    public final int mode;
    public final androidx.media3.exoplayer.c_2 player;
    public final Handler handler;

    public AudioEventDispatcher(Handler handler, androidx.media3.exoplayer.c_2 player, int mode) {
        this.mode = mode;
        this.handler = handler;
        this.player = player;
    }

    // Dispatches the event through a synchronized block around the event object, posting it via the handler.
    private final void dispatchOnHandler(androidx.media3.exoplayer.com5_2 event) {
        synchronized (event) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            // Mode 0 posts through MediaTask kind 1, while other modes use DeviceTask kind 9. Both
            // receive this and the event.
            handler.post(new MediaTask(1, this, event));
        }
    }

    // Posts the record to the handler, if there is one.
    public void notifyEvent(WorkoutRecord record) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new DeviceTask(8, this, record));
        }
    }

    // Dispatches the event: mode 0 uses the synchronized dispatchOnHandler, other modes post the event parameter via the handler.
    public final void dispatchEvent(androidx.media3.exoplayer.com5_2 event) {
        switch (mode) {
            case 0:
                dispatchOnHandler(event);
                return;
            default:
                synchronized (event) {
                }
                Handler handler = this.handler;
                if (handler != null) {
                    handler.post(new DeviceTask(9, this, event));
                    return;
                }
                return;
        }
    }
}
