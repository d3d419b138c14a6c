/* Stand-in for a bundled AppLovin internal (machine-made name); called members only.
 * d_2 reads one named setting through the content resolver. */
package com.applovin.impl.sdk;

import android.content.ContentResolver;

public final class l {
    private l() {
    }

    public interface d_2 {
        String a(ContentResolver resolver, String name);
    }
}
