package media.compat;

import android.media.session.MediaSessionManager;

/**
 * Uses a platform class added in API 28, so callers must check the SDK first.
 */
public abstract class RemoteUserInfoHelper {
    // the created instance is not kept
    public static void newRemoteUserInfo(int pid, int uid, String pkg) {
        new MediaSessionManager.RemoteUserInfo(pkg, pid, uid);
    }
}
