/* Stand-in for a bundled myTarget SDK internal (machine-made name); called members only. */
package com.my.target;

import android.content.Context;

public class l {
    public void a(t_2 source, m_2 target) {
    }

    public void b(h6 section, Context context) {
    }

    /** The SDK's load step: no ad is loaded here, so it does nothing. */
    public void a(h6 params, java.util.ArrayList sizes, v_2 loader, v8_2 config, Context context, b_2 listener, u_2 result, String error) {
    }

    /** The listener a load hands its result to. */
    public interface b_2 {
        void a(t_2 result, m_2 error);
    }
}
