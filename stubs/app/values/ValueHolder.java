/* Stand-in for a bundled SDK type renamed into the tree (ChartFactoryFunction kind 10 reads it); called members only. */
package app.values;

/** A value set later and the resolver that turns it into its result. */
public final class ValueHolder {
    public final Resolver resolver;
    public Object value;

    public ValueHolder(Resolver resolver) {
        this.resolver = resolver;
    }

    public interface Resolver {
        Object resolve(ValueHolder holder, Object value);
    }
}
