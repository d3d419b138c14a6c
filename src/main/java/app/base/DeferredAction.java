/*
 * A Runnable that holds up to four objects and, by the constructor used, either closes an open
 * menu and then fires a submenu item's action, or calls n0_2.package__2 on a view and then starts
 * an animator.
 */
package app.base;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.core.view.j0;
import androidx.core.view.n0_2;
import androidx.core.view.s0;

import app.menu.MenuCallback;

public final class DeferredAction implements Runnable {

    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    /**
     * Kind 0: the callback's owner must be a ChartFragment, and the holder may be null.
     */
    public DeferredAction(MenuCallback callback, MenuHolder holder, YearlySleepFragment sleepFragment,
            AppContext2 context) {
        this.kind = 0;
        this.quaternary = callback;
        this.primary = holder;
        this.secondary = sleepFragment;
        this.tertiary = context;
    }

    public DeferredAction(View v, s0 consumed, j0 insets, ValueAnimator a) {
        this.kind = 1;
        this.primary = v;
        this.secondary = consumed;
        this.tertiary = insets;
        this.quaternary = a;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0: run1(); return;
            // Kind 1 passes the view, s0 and j0 to n0_2.package__2 before starting the animator.
            default: n0_2.package__2((View) this.primary, (s0) this.secondary, (j0) this.tertiary);
                     run2(); return;
        }
    }

    private void run1() {
        ChartFragment chartFragment = ((ChartFragment) ((MenuCallback) quaternary).owner);
        YearlySleepFragment item = (YearlySleepFragment) this.secondary;
        MenuHolder currentMenuInfo = (MenuHolder) this.primary;
        // A null holder means there is no menu to close; closingMenu is true only while
        // close(false) runs.
        if (currentMenuInfo != null) {
            chartFragment.closingMenu = true;
            currentMenuInfo.menu.close(false);
            chartFragment.closingMenu = false;
        }

        // The action runs, with flag 4, only for an enabled item that has a submenu.
        if (item.isEnabled() && item.hasSubMenu()) {
            ((AppContext2) this.tertiary).performItemAction(item, 4);
        }
    }

    private void run2() {
        ((ValueAnimator) quaternary).start();
    }
}
