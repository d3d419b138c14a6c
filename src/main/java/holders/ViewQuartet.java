package holders;

import android.view.View;

/**
 * Four views of a list row, kept in the order the row's adapter looks them up (the first is the
 * row's root). kind tells which row layout they came from.
 */
public final class ViewQuartet {
    public final View primary;
    public final View secondary;
    public final View tertiary;
    public final View quaternary;
    public final int kind;

    public ViewQuartet(View primary, View secondary, View tertiary, View quaternary, int kind) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.kind = kind;
    }
}
