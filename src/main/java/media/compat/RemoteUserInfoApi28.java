/*
 * Subclass of RemoteUserInfoBase whose constructor only forwards its three arguments.
 */
package media.compat;

public final class RemoteUserInfoApi28 extends RemoteUserInfoBase {

    public RemoteUserInfoApi28(String pkg, int pid, int uid) {
        super(pkg, pid, uid);
    }
}
