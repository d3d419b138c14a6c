/* Stand-in for the Ignite remote service's AIDL interface of the bundled Digital Turbine SDK; called members only. */
package com.digitalturbine.ignite.cl.aidl;

import android.os.IInterface;

/** The bound Ignite service's binder interface; the app only holds and hands it on. */
public interface IIgniteServiceAPI extends IInterface {
}
