package app.media;

import android.util.Log;

import app.device.CommandType;
import app.device.FetchServiceHelperAbstract;

import audiosink.AudioSinkListener;

/**
 * A task posted with two values; kind picks what it does: 2 tells the audio sink's listener that a
 * track was released (second: the released track's configuration), 27 sends the watch the request
 * for the workouts' values (first: the fetch helper, second: the request's payload and reply).
 */
public final class ObfuscatedTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ObfuscatedTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2:
                ((AudioSinkListener) first).onAudioTrackReleased(second);
                return;
            default:
                FetchServiceHelperAbstract helper = (FetchServiceHelperAbstract) first;
                byte[][] request = (byte[][]) second;
                // Sent like the other workout fetch steps; a failed write is logged, as they are.
                try {
                    helper.codec.writeCommand(CommandType.FETCH_DATA_START_WORKOUT, helper.session, request[0], request[1]);
                } catch (Exception e) {
                    Log.e("TiBoWa", "FetchServiceHelperHW.sendFetchInit()", e);
                }
        }
    }
}
