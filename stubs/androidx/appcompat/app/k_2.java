/* Stand-in for appcompat's delegate implementation under its minified name: the context it was made for (k). */
package androidx.appcompat.app;

import android.content.Context;

public class k_2 extends prn_2 {
    public final Context k;

    public k_2(Context context) {
        this.k = context;
    }
}
