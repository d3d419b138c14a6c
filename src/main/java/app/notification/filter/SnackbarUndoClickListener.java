/*
 * Undo action of a snackbar on the contact filter page. It dismisses the snackbar and passes the
 * saved query to default_ on the contains list for kind 0, or on the not-contains list for any
 * other kind. It then rebuilds that side's filter text and stores it on the notification group.
 */
package app.notification.filter;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.tibowa.db.NotificationGroupEntity;

public final class SnackbarUndoClickListener implements View.OnClickListener {
    public final NotificationGroupEntity item;
    public final String query;
    public final int kind;
    public final Snackbar snackbar;
    public final ContactFilterFragment fragment;

    public SnackbarUndoClickListener(ContactFilterFragment fragment, Snackbar snackbar, String query,
                                     NotificationGroupEntity item, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.snackbar = snackbar;
        this.query = query;
        this.item = item;
    }

    public void onClick(View view) {
        switch (kind) {
            case 0:
                snackbar.dismiss();
                fragment.containsList.default_(query);
                // The text is built after default_ runs, so it reflects the list as default_ left
                // it.
                String containsText = fragment.buildFilterText(true);
                item.setFilterContainsText(containsText);
                break;
            default:
                snackbar.dismiss();
                fragment.notContainsList.default_(query);
                String notContainsText = fragment.buildFilterText(false);
                item.setFilterNotContainsText(notContainsText);
                break;
        }
    }
}
