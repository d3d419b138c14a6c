/* Stand-in for a bundled Media3 internal (the codec selector, named so in the tree); called members only. */
package codec;

import android.content.Context;

public final class BrowserContext {
    public final Context context;
    public final int kind;
    public final boolean flag;

    public BrowserContext(Context context, int kind, boolean flag) {
        this.context = context;
        this.kind = kind;
        this.flag = flag;
    }
}
