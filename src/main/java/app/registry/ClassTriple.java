/*
 * Immutable record tying a data Class and a resource Class to the ResourceDecoder for that pair.
 * All three fields are fixed at construction.
 */
package app.registry;

import app.imageload.ResourceDecoder;

public final class ClassTriple {
    public final Class dataClass;
    public final Class resourceClass;
    public final ResourceDecoder decoder;

    public ClassTriple(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.decoder = decoder;
    }
}
