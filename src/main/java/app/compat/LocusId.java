/*
 * Holds a non-empty locus identifier string and compares LocusId objects by that string alone. On
 * API 29 and above, the constructor also passes the id to CachePolicy.create.
 */
package app.compat;

import android.os.Build;
import android.text.TextUtils;

import app.callbacks2.MultiHandler;

public final class LocusId
{
    public final String locusId;

    public LocusId(final String id) {
        if (TextUtils.isEmpty(id)) {
            MultiHandler.failIllegalArgument("id cannot be empty");
            // The throw guarantees that construction cannot finish for an empty id, even if the
            // helper returns normally.
            throw null;
        }
        this.locusId = id;
        if (Build.VERSION.SDK_INT >= 29) {
            CachePolicy.create(id);
        }
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || LocusId.class != obj.getClass()) {
            return false;
        }
        String other = ((LocusId) obj).locusId;
        if (this.locusId == null) {
            return other == null;
        }
        return this.locusId.equals(other);
    }
    
    @Override
    public int hashCode() {
        return 31 + ((this.locusId == null) ? 0 : this.locusId.hashCode());
    }
    
    @Override
    public String toString() {
        // Shows only the length of the id, never its text. For example, "abc" gives
        // "LocusIdCompat[3_chars]".
        return "LocusIdCompat[" + (this.locusId.length() + "_chars") + "]";
    }
}
