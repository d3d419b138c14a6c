/*
 * On click, rebuilds the popup menu from the layout's overflowed children and shows it. Each child
 * becomes a menu item with its text, an optional horizontally inset icon, and its enabled state; a
 * MaterialButton child also passes on its checkable and checked state. Selecting an item is
 * handled by a MenuItemClickHandler tied to that child and item.
 */
package ui.overflow;

import app.base.AdRequest2;
import app.base.OverflowPopup;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.w1;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonGroup;
import com.google.android.material.overflow.OverflowLinearLayout;

import hu.selronia.tibowa.ui.MenuItemClickHandler;

import java.util.LinkedHashSet;

import app.callbacks2.MultiHandler;

public final class OverflowClickListener implements View.OnClickListener {
    public final int inset;
    public final OverflowLinearLayout layout;
    public final w1 popupMenu;

    public OverflowClickListener(OverflowLinearLayout overflowLinearLayout, w1 w1Var, int i) {
        this.layout = overflowLinearLayout;
        this.popupMenu = w1Var;
        this.inset = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = OverflowLinearLayout.d;
        w1 w1Var = this.popupMenu;
        Menu menu = w1Var.default_;
        // The menu is cleared first, so repeated clicks do not pile up items from earlier opens.
        menu.clear();
        OverflowPopup overflowPopup = w1Var.finally_;
        // Setting the icon flag on the helper and on any existing popup keeps the two in step.
        overflowPopup.forceShowIcon = true;
        AdRequest2 adRequest2 = overflowPopup.popup;
        if (adRequest2 != null) {
            adRequest2.setForceShowIcon(true);
        }
        // one menu item for every child that did not fit into the layout
        for (View view2 : (LinkedHashSet<View>) this.layout.c) {
            // The set's insertion order decides the order of the menu items.
            OverflowLinearLayout.LayoutParams layoutParams = (OverflowLinearLayout.LayoutParams) view2.getLayoutParams();
            CharSequence menuItemText = MaterialButtonGroup.OverflowUtils.getMenuItemText(view2, layoutParams.overflowText);
            MenuItem add = menu.add(menuItemText);
            Drawable drawable = layoutParams.overflowIcon;
            if (drawable != null) {
                int i2 = this.inset;
                // The icon is inset only on the left and right. For example, an inset of 8 adds 16
                // pixels to the icon's width and nothing to its height.
                add.setIcon(new InsetDrawable(drawable, i2, 0, i2, 0));
            }
            if (view2 instanceof MaterialButton) {
                add.setCheckable(((MaterialButton) view2).isCheckable());
                add.setChecked(((MaterialButton) view2).isChecked());
            }
            add.setEnabled(view2.isEnabled());
            add.setOnMenuItemClickListener(new MenuItemClickHandler(1, view2, add));
        }
        // If tryShow declines, the popup is shown directly at offset 0,0 when an anchor exists;
        // without an anchor, an illegal-state failure is raised.
        if (overflowPopup.tryShow()) {
            return;
        }
        if (overflowPopup.anchorView != null) {
            overflowPopup.showPopup(0, 0, false, false);
        } else {
            MultiHandler.failIllegalState("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
