/* Stand-in for a bundled Compose runtime internal (machine-made name); called members only. */
package androidx.compose.runtime.collection;

import androidx.collection.o_2;
import java.util.AbstractSet;
import java.util.Iterator;

/** A read-only Set view of a scatter set (final_). */
public final class com8_2 extends AbstractSet<Object> {
    public final o_2 final_;

    public com8_2(o_2 set) {
        final_ = set;
    }

    @Override
    public Iterator<Object> iterator() {
        return java.util.Collections.unmodifiableList(final_.elements()).iterator();
    }

    @Override
    public int size() {
        return final_.size();
    }

    @Override
    public boolean contains(Object o) {
        return final_.contains(o);
    }
}
