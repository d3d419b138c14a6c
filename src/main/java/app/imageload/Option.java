/*
 * Describes one named setting made of a non-empty key, a default value and a KeyUpdater that
 * writes the setting into a digest. Equality and hashing use only the key, so two options with the
 * same key but different defaults are equal.
 */
package app.imageload;

import android.text.TextUtils;

import check.Checks;

public final class Option {

    /** Feeds nothing to the digest (ads.adapter.ArchiveUtils.update, which does the same, waits on the watch-face chain). */
    public static final KeyUpdater EMPTY_UPDATER =
            (keyBytes, value, messageDigest) -> { };
    public final String key;

    /**
     * Stays null until Options.updateDiskCacheKey stores the key's UTF-8 bytes here, and volatile
     * makes that write visible to other threads.
     */
    public volatile byte[] cachedBytes;

    public static Option of(Object defaultValue, String key) {
        return new Option(key, defaultValue, EMPTY_UPDATER);
    }

    public Option(
            String key,
            Object defaultValue,
            KeyUpdater updater) {
        // If Checks.fail returns, throw null raises a NullPointerException, so no Option is ever
        // built with a null or empty key.
        if (TextUtils.isEmpty(key)) {
            Checks.fail("Must not be null or empty");
            throw null;
        }
        this.key = key;
        value = defaultValue;
        this.updater = updater;
    }

    public final Object value;
    public final KeyUpdater updater;

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{"
                + "key='"
                + key
                + '\''
                + '}';
    }

}
