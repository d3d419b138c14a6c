/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class l {
    public void a(t_2 source, m_2 target) {
    }

    public void b(h6 section, Context context) {
    }
}
