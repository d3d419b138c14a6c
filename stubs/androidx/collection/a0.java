/* Stand-in for a bundled androidx.collection internal (minified name: its array map); called members only. */
package androidx.collection;

/** An array map, as SimpleArrayMap. */
public class a0<K, V> extends SimpleArrayMap<K, V> {
}
