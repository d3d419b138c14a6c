package unnamed;

import androidx.collection.SparseArrayCompat;

/** Labels by their int key, as the settings bindings show them (g puts one). */
public class s5<E> extends SparseArrayCompat<E> {
    public void g(int key, E value) {
        put(key, value);
    }
}
