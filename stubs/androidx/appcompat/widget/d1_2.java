/* Stand-in for a bundled AppCompat internal (machine-made name); called members only. */
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ListView;

/** The list of a drop-down popup. */
public class d1_2 extends ListView {
    public d1_2(Context context) {
        super(context);
    }
}
