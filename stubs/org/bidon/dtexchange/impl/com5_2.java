/* Stand-in for a bundled mediation SDK adapter internal (machine-made name); called members only. */
package org.bidon.dtexchange.impl;

import android.content.Context;

/** The DT Exchange adapter's parameters: the context it was given. */
public class com5_2 {
    public final Context throws_;

    public com5_2(Context context) {
        this.throws_ = context;
    }
}
