/*
 * Abstract Adapter base that stores a network id and version in public final fields, and leaves
 * every interface method to subclasses.
 */
package adapter;

import app.version2.Version;

public abstract class BaseAdapter2 implements Adapter {
    public final Version version;

    public final int networkId;



    public BaseAdapter2(int networkId, Version version) {
        this.networkId = networkId;
        this.version = version;
    }

}
