/*
 * Immutable pairing of a data Class with its ResourceEncoder entry, both fixed at construction.
 */
package app.registry;

import app.imageload.ResourceEncoder;

public final class ClassPair {
    public final Class dataClass;
    public final ResourceEncoder entry;

    public ClassPair(Class dataClass, ResourceEncoder entry) {
        this.dataClass = dataClass;
        this.entry = entry;
    }
}
