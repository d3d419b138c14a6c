/* Stand-in for a bundled appcompat internal (a list menu presenter, named so in the tree); called members only. */
package app.base;

import android.view.LayoutInflater;

/** The menu that a list shows, and the inflater of its rows. */
public class AppHolder {
    public final AppContext2 menu;
    public final LayoutInflater inflater;

    public AppHolder(AppContext2 menu, LayoutInflater inflater) {
        this.menu = menu;
        this.inflater = inflater;
    }
}
