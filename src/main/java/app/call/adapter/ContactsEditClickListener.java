/*
 * Handles the editor's button clicks, and actionType decides the effect. With 0, it reloads the
 * contacts, and with 1, it runs the query handler with an empty text to clear the filter. Any
 * other value expands the search view.
 */
package app.call.adapter;

import android.view.View;

import androidx.appcompat.widget.SearchView;

import hu.selronia.tibowa.ui.call.CallContactsEditFragment;

/**
 * The {@link View.OnClickListener} handling the button clicks of the {@link CallContactsEditFragment}
 */
public final class ContactsEditClickListener implements android.view.View.OnClickListener {

    public final CallContactsEditFragment fragment;
    public final int actionType;

    public ContactsEditClickListener(CallContactsEditFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:
                fragment.reloadContacts();
                break;
            case 1:
                fragment.onQueryTextChange("");
                break;
            default:
                SearchView searchView = fragment.searchView;
                // Expanding only while iconified leaves an already open search view and its typed
                // query untouched.
                if (searchView.isIconified()){
                    searchView.setIconified(false);
                }
        }
    }

}
