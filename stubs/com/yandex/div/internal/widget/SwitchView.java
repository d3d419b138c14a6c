/* Stand-in for a class of the Yandex Div SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.yandex.div.internal.widget;

import android.view.View;

public class SwitchView {
    public static void throws_(SwitchView view, View clicked) {
    }
}
