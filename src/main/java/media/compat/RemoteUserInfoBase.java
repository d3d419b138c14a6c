/*
 * Holds a remote caller's package name, pid and uid, with equality that compares pid only when
 * both pids are non-negative.
 */
package media.compat;

import android.text.TextUtils;

import j$.util.Objects;

public class RemoteUserInfoBase {
    public final String packageName;
    public final int pid;
    public final int uid;

    public RemoteUserInfoBase(String pkg, int pid, int uid) {
        this.packageName = pkg;
        this.pid = pid;
        this.uid = uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof RemoteUserInfoBase)) {
            return false;
        }

        RemoteUserInfoBase another = (RemoteUserInfoBase) obj;
        // pids are compared only when both are non-negative
        if (pid >= 0 && another.pid >= 0) {
            return TextUtils.equals(packageName, another.packageName)
                    && pid == another.pid
                    && uid == another.uid;
        }
        // With a negative pid on either side, only package and uid count; for example, (pkg, -1,
        // 1000) equals (pkg, 42, 1000).
        return TextUtils.equals(packageName, another.packageName)
                && uid == another.uid;
    }

    @Override
    public final int hashCode() {
        // pid is left out of the hash, so objects that are equal under the pid-free rule still
        // hash alike.
        return Objects.hash(packageName, uid);
    }


}
