/*
 * Immutable ad size with value equality, built either directly or by a deserializer that reports
 * which fields it found.
 */
package app.ads2;

import org.jetbrains.annotations.NotNull;
import serialization.SerializerAnnotation;
import serialization.internal.MissingFieldErrors;

@SerializerAnnotation
public final class AdSize2 {
    @NotNull
    public static final AdSizeCompanion Companion = new AdSizeCompanion();
    public final int height;
    public final int width;

    public AdSize2(int height, int width) {
        this.height = height;
        this.width = width;
    }

    // Deserialization constructor; both fields are required.
    public AdSize2(int seenFields, int height, int width) {
        // seenFields is a bitmask of the fields that were read; both low bits must be set, so 1 or
        // 2 fails while 3 or 7 passes.
        if (3 != (seenFields & 3)) {
            MissingFieldErrors.raise(seenFields, 3, AdSizeSerializer.descriptor);
            // If raise returns normally, throw null still throws a NullPointerException, so no
            // object is ever built from partial input.
            throw null;
        }
        this.height = height;
        this.width = width;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdSize2)) {
            return false;
        }
        AdSize2 adSize2 = (AdSize2) obj;
        if (this.height != adSize2.height) {
            return false;
        }
        return this.width == adSize2.width;
    }

    @Override
    public final int hashCode() {
        // Agrees with equals; for example height 250 and width 300 hash to 250*31+300 = 8050.
        return (this.height * 31) + this.width;
    }

    @Override
    public final String toString() {
        return "AdSize(height=" + this.height + ", width=" + this.width + ")";
    }
}
