/* Stand-in for a bundled Appodeal internal (machine-made name); called members only.
 * A native ad and the app's callbacks for it. */
package com.appodeal.ads;

import com.appodeal.ads.NativeCallbacks;

public class m_2 {
    public NativeCallbacks super_;
}
