/* Stand-in for a class of the Yandex Div kit (not in the app); called members only. */
package com.yandex.div.internal.widget.tabs;

/** The tab titles strip. */
public class TabTitlesLayoutView {
    /** Hears that the strip was scrolled (nothing it must answer). */
    public interface OnScrollChangedListener {
    }
}
