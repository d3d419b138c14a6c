/* Stand-in: androidx collection's ArrayMap under its minified name (the device service's settings maps);
 * while_ is putAll. */
package androidx.collection;

public class com6_2<K, V> extends ArrayMap<K, V> {

    public com6_2() {
        super();
    }

    public com6_2(int capacity) {
        super(capacity);
    }

    public void while_(SimpleArrayMap<? extends K, ? extends V> map) {
        putAll(map);
    }
}
