/* Stand-in for a bundled ktor internal (machine-made name); called members only. */
package attrs;

import types.TypeDescriptor;

/** The key of an attribute: its name and the type of its value. */
public final class AttrKey {
    public final String name;
    public final TypeDescriptor type;

    public AttrKey(String name, TypeDescriptor type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "AttributeKey: " + name;
    }
}
