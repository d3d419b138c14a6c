/*
 * Static helpers that rebase a Theme and read the disabled_alpha dimension from resources as a
 * float.
 */
package app.ui;

import android.content.res.Resources;

import hu.selronia.haylou.hello.R;

public abstract class ThemeHelper {
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }

    public static float getDisabledAlpha(Resources res) {
        return res.getFloat(R.dimen.disabled_alpha);
    }
}
