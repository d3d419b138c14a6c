/*
 * Copies the log session id from a player session onto an AudioTrack, leaving the track unchanged
 * when the id equals the value returned by e_2.throw_(). getClass makes a missing LogSessionInfo
 * throw NullPointerException.
 */
package app.audio;

import android.media.AudioTrack;
import android.media.metrics.LogSessionId;

import app.player.LogSessionInfo;
import app.player.PlayerSession;

public abstract class AudioTrackLogSessionHelper {
    public static void setLogSessionId(AudioTrack audioTrack, PlayerSession playerSession) {
        LogSessionInfo logSessionInfo = playerSession.logSessionInfo;
        logSessionInfo.getClass();
        LogSessionId logSessionId = logSessionInfo.logSessionId;
        if (!logSessionId.equals(androidx.fragment.app.e_2.throw_())) {
            audioTrack.setLogSessionId(logSessionId);
        }
    }
}
