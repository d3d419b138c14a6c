/*
 * Immutable pairing of a Class with its StrategyEncoder, both fixed at construction.
 */
package app.registry;

import app.imageload.StrategyEncoder;

public final class ClassHolder {
    public final Class type;
    public final StrategyEncoder loader;

    public ClassHolder(Class type, StrategyEncoder loader) {
        this.type = type;
        this.loader = loader;
    }
}
