/*
 * Wraps a RemoteUserInfoBase chosen by platform level and delegates equals and hashCode to it. The
 * constructor rejects a null or empty package name through helper calls before it builds the
 * wrapped object.
 */
package media.compat;

import android.os.Build;
import android.text.TextUtils;

import app.callbacks2.CallbackAdapter;
import app.callbacks2.MultiHandler;

public final class RemoteUserInfoCompat {
    public RemoteUserInfoBase impl;

    public RemoteUserInfoCompat(final String pkg, final int pid, final int uid) {
        if (pkg == null) {
            CallbackAdapter.throwNullPointer("package shouldn't be null");
        }

        if (TextUtils.isEmpty(pkg)) {
            MultiHandler.failIllegalArgument("packageName should be nonempty");
        }

        // On API 28 and above, the Api28 subclass is stored, and a platform
        // MediaSessionManager.RemoteUserInfo is also constructed with the same values.
        if (Build.VERSION.SDK_INT >= 28) {
            RemoteUserInfoApi28 api28Impl = new RemoteUserInfoApi28(pkg, pid, uid);
            RemoteUserInfoHelper.newRemoteUserInfo(pid, uid, pkg);
            impl = api28Impl;
        } else {
            impl = new RemoteUserInfoBase(pkg, pid, uid);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RemoteUserInfoCompat)) {
            return false;
        }

        return impl.equals(((RemoteUserInfoCompat) obj).impl);
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    /**
     * This constructor leaves impl null, so impl must be assigned before equals or hashCode is
     * called.
     */
    public RemoteUserInfoCompat() {
    }

}
