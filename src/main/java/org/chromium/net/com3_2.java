/*
 * Wraps a CronetProvider with its ProviderData; equality and hashing use only the provider and
 * ignore the data.
 */
package org.chromium.net;

public final class com3_2 {
    public provider.ProviderData default_;
    public CronetProvider throws_;

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof com3_2) && this.throws_.equals(((com3_2) obj).throws_);
    }

    @Override
    public final int hashCode() {
        return this.throws_.hashCode();
    }
}
