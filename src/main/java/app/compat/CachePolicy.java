package app.compat;

import androidx.annotation.RequiresApi;

/**
 * The platform's locus id, on API 29 and above.
 */
@RequiresApi(29)
final class CachePolicy {

    private CachePolicy() {
    }

    static android.content.LocusId create(String id) {
        return new android.content.LocusId(id);
    }
}
