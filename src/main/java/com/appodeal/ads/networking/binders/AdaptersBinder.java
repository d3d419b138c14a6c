/*
 * Wraps a LinkedHashMap of adapters as a Binder value, with equality, hash and text all taken from
 * that map.
 */
package com.appodeal.ads.networking.binders;

import java.util.LinkedHashMap;

public final class AdaptersBinder implements Binder {
    public final LinkedHashMap adapters;

    public AdaptersBinder(LinkedHashMap adapters) {
        this.adapters = adapters;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Map equality ignores insertion order, so binders holding the same entries in a different
        // order are equal.
        if (!(o instanceof AdaptersBinder)) return false;
        AdaptersBinder other = (AdaptersBinder) o;
        return adapters.equals(other.adapters);
    }

    @Override
    public final int hashCode() {
        return adapters.hashCode();
    }

    @Override
    public final String toString() {
        return "Adapters(adapters=" + adapters + ")";
    }
}
