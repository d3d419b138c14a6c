/*
 * Stores chosen option values in a KeyValueArrayMap keyed by Option and reads them back with get,
 * which falls back to the option's default when no entry exists. Equality and hashing follow the
 * map. updateDiskCacheKey feeds each stored entry to its option's updater and never feeds the
 * defaults.
 */
package app.imageload;

import java.security.MessageDigest;

public final class Options implements Key {

    public final maps.KeyValueArrayMap values = new maps.KeyValueArrayMap(0);

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object get(Option option) {
        return values.containsKey(option)
                ? values.get(option)
                : option.value;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Walks the entries by index up to values.size() and hands each option's updater its key bytes
        // and value. Digest order follows the map's storage order.
        for (int i = 0; i < values.size(); i++) {
            Option key = (Option) values.throw_(i);

            Object value = values.private__2(i);

            KeyUpdater updater = key.updater;
            // The key bytes are encoded once and reused on later calls. Two threads that see null
            // at the same moment each encode equal arrays.
            if (key.cachedBytes == null) {
                key.cachedBytes = key.key.getBytes(CHARSET);
            }
            updater.update(key.cachedBytes, value, messageDigest);
        }
    }

    @Override
    public String toString() {
        return "Options{" +
                "values=" + values +
                '}';
    }
}
