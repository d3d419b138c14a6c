package app.ads2;

/**
 * The adapter VideoRepository's adapterCreator makes: the network part it works through and the
 * callback case it starts from.
 */
public final class AdapterImpl {
    public final Object network;
    public final AdDefaults state;

    public AdapterImpl(Object network, AdDefaults state) {
        this.network = network;
        this.state = state;
    }
}
