package adapter;

import app.version2.Version2;

/**
 * Holds the network id and version, fixed at construction; subclasses implement the Adapter
 * methods.
 */
public abstract class BaseAdapter2 implements Adapter {
    public final Version2 version;

    public final int networkId;



    public BaseAdapter2(int networkId, Version2 version) {
        this.networkId = networkId;
        this.version = version;
    }

}
