/* Stand-in for androidx collection's minified set iterator: walks the set's elements. */
package androidx.collection;

import java.util.Iterator;

public final class com2_2 implements Iterator<Object> {
    private final Iterator<Object> it;

    public com2_2(com7 set) {
        this.it = set.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
