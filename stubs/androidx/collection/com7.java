/* Stand-in for androidx collection's ArraySet under its minified name (appcompat's set of live delegates). */
package androidx.collection;

import java.util.Iterator;

public final class com7 implements Iterable<Object> {
    public final ArraySet<Object> items;

    public com7() {
        this(0);
    }

    public com7(int capacity) {
        items = new ArraySet<>(capacity);
    }

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
