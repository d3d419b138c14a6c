/* Stand-in for a class of the Yandex Div kit (not in the app); called members only.
 * No Div layout is ever shown, so the overflow click does nothing. */
package com.yandex.div.internal.widget.menu;

import android.view.View;

public class OverflowMenuWrapper {
    public static void throws_(OverflowMenuWrapper wrapper, View view) {
    }
}
