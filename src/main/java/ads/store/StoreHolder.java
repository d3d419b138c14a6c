/*
 * Holds one static m2_2 built on a LazyDefaultProvider with code 3, created when the class is
 * initialized.
 */
package ads.store;

import app.lazy.providers.LazyDefaultProvider;

import androidx.compose.runtime.m2_2;

public abstract class StoreHolder {

    public static final m2_2 store = new m2_2(new LazyDefaultProvider(3));
}
