/* Stand-in for androidx collection's ArraySet under its minified name (appcompat's set of live delegates). */
package androidx.collection;

import java.util.Iterator;

public final class com7 implements Iterable<Object> {
    public final ArraySet<Object> items = new ArraySet<>();

    @Override
    public Iterator<Object> iterator() {
        return items.iterator();
    }
}
