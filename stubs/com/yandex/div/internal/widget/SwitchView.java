/* Stand-in for a class of the Yandex Div SDK (the SDK is not in the app); called members only.
 * The SDK is not in the app and no ad is ever shown, so the click does nothing. */
package com.yandex.div.internal.widget;

import android.view.View;

public class SwitchView {
    public static void throws_(SwitchView view, View clicked) {
    }

    /** A switch's checked change handed to the widget's listener (the checked state). */
    public static void default_(kotlin.jvm.functions.Function1 listener, android.widget.CompoundButton button, boolean checked) {
        listener.invoke(Boolean.valueOf(checked));
    }
}
