/*
 * An immutable holder that pairs a u1_2 view with an AppContext2 menu and an int position.
 */
package app.base;

import androidx.appcompat.widget.u1_2;

public final class MenuHolder {

    public final u1_2 menuView;

    public final AppContext2 menu;

    public final int position;

    public MenuHolder(u1_2 menuView, AppContext2 menu, int position) {
        this.menuView = menuView;
        this.menu = menu;
        this.position = position;
    }
}
