/*
 * Handles two kinds of results for CallContactsEditFragment, and actionType picks which. With 1,
 * the result is a picked phone Uri. The handler reads the number and contact ids, looks up the
 * structured-name row of the same raw contact, and orders the name by preference. It then replaces
 * or appends an entry in a copy of the view model list and posts a ContactsListUpdateTask. Any
 * other actionType treats the result as a contacts permission answer. A grant launches the
 * fragment's secondary launcher, and a refusal shows a snackbar with a settings action. Closing
 * the search view schedules a filter refresh.
 */
package app.call.adapter;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.SearchView;

import app.device.AppContext;

import com.google.android.material.snackbar.Snackbar;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;
import hu.selronia.tibowa.uimanager.PremiumOrSettingsClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ContactPickerResultHandler implements SearchView.OnCloseListener, ActivityResultCallback {

    public final CallContactsEditFragment fragment;
    /**
     * 1 means the result comes from the contact picker, and every other value means a permission
     * request result. The value is fixed for the handler's lifetime.
     */
    public final int actionType;

    public  ContactPickerResultHandler(CallContactsEditFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    /**
     * The type of obj depends on actionType: a Uri for 1 and a Boolean otherwise. A mismatch fails
     * at the cast.
     */
    @Override
    public void onActivityResult(Object obj) {
        switch (actionType) {
            case 1:
            CallContactsEditFragment fragmentToAdd = fragment;
            Uri pickerResult = (Uri) obj;
            // Only "LAST_NAME" and "FIRST_NAME" rebuild the name below. "DEFAULT" or any other
            // stored value keeps the display name read from the contact.
            String orderToAdd = fragmentToAdd.getPrefs().getString("pref_call_contacts_name_order", "DEFAULT");
            // The not-available label survives only when no name row is found and the order is not
            // one of the two rebuilt ones. With LAST_NAME or FIRST_NAME and no row, the name
            // becomes an empty string.
            String displayNameToAdd = fragmentToAdd.getString(R.string.not_available);
            String missingPhoneNumber = fragmentToAdd.getString(R.string.call_contacts_no_number);
            // A null Uri leaves the list untouched and reaches the break at the end of case 1.
            if (pickerResult != null) {
                final String[] PROJECTION =
                        {
                                ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
                                ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
                                ContactsContract.CommonDataKinds.Phone.NUMBER,
                                ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
                        };
                // Only the first row of the picked Uri is read, and try-with-resources closes the
                // cursor on every exit, including the early returns.
                try (Cursor cursor = fragmentToAdd.getContext().getContentResolver()
                        .query(pickerResult, PROJECTION, null, null, null)) {
                    if ((cursor != null) && cursor.moveToFirst()) {
                        // prefer the normalized number, then the plain number
                        String phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER));
                        if (!isNotBlank(phoneNumber)) {
                            phoneNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        }
                        // When both number columns are blank, the missing-number label becomes the
                        // phone number. That label is also the key compared against existing
                        // entries below.
                        if (!isNotBlank(phoneNumber)) {
                            phoneNumber = missingPhoneNumber;
                        }
                        int id = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                        int rawId = cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID));
                        final String[] NAME_PROJECTION =
                                {
                                        ContactsContract.Contacts.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
                                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                                        ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                                        ContactsContract.Data.LOOKUP_KEY,
                                };
                        // The filter limits Data rows to the structured-name mimetype of the same
                        // contact and the same raw contact. The name therefore comes from the raw
                        // contact that owns the picked number.
                        String WHERE = ContactsContract.Data.CONTACT_ID + "  =  ? "
                                + " AND " + ContactsContract.Data.MIMETYPE + " = ?"
                                + " AND " + ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID + " = ?";
                        String[] WHERE_PARAMS = new String[]{String.valueOf(id), ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, String.valueOf(rawId)};
                        String givenName;
                        String familyName;
                        String lookupKey;
                        try (Cursor contacts = fragmentToAdd.getContext().getContentResolver()
                                .query(ContactsContract.Data.CONTENT_URI, NAME_PROJECTION, WHERE, WHERE_PARAMS, null)) {
                            // Given name, family name and lookup key are read as stored and may be
                            // null or blank. The rebuild below normalises blank parts to "".
                            if ((contacts != null) && contacts.moveToFirst()) {
                                displayNameToAdd = contacts.getString(contacts.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                if (!isNotBlank(displayNameToAdd)) {
                                    displayNameToAdd = contacts.getString(contacts.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                                }
                                givenName = contacts.getString(contacts.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME));
                                familyName = contacts.getString(contacts.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME));
                                lookupKey = contacts.getString(contacts.getColumnIndex(ContactsContract.Data.LOOKUP_KEY));
                            } else {
                                // When there is no name row, both name parts are empty and there
                                // is no lookup key. The new or updated entry then carries a null
                                // lookup key.
                                givenName =
                                        familyName = "";
                                lookupKey = null;
                            }
                        }
                        // For example, with given name "Anna" and family name "Kovacs", LAST_NAME
                        // gives "Kovacs Anna" and FIRST_NAME gives "Anna Kovacs". If the family
                        // name is missing, LAST_NAME gives "Anna". If both are missing, either
                        // order gives "".
                        switch (orderToAdd) {
                            case "LAST_NAME":
                                if (!isNotBlank(familyName)) {
                                    familyName = "";
                                }
                                if (isNotBlank(givenName)) {
                                    displayNameToAdd = familyName + (isNotBlank(familyName) ? " " : "") + givenName;
                                } else {
                                    displayNameToAdd = familyName;
                                }
                                break;
                            case "FIRST_NAME":
                                if (!isNotBlank(givenName)) {
                                    givenName = "";
                                }
                                if (isNotBlank(familyName)) {
                                    displayNameToAdd = givenName + (isNotBlank(givenName) ? " " : "") + familyName;
                                } else {
                                    displayNameToAdd = givenName;
                                }
                                break;
                            default:
                                break;
                        }
                        // Without a view binding or a current list value, the picked contact is
                        // dropped without feedback.
                        if ((fragmentToAdd.binding != null)) {
                            if (!(fragmentToAdd.viewModel.contacts.getValue() == null)) {
                                // The LiveData's list is copied, so the old list stays unchanged
                                // until ContactsListUpdateTask sets the new one.
                                ArrayList contacts = new ArrayList((Collection) fragmentToAdd.viewModel.contacts.getValue());
                                for (int i = 0; i < contacts.size(); i++) {
                                    ContactEntity c = (ContactEntity) contacts.get(i);
                                    // Only the first entry with an equal phone number is replaced,
                                    // at the same index. It keeps its id and order and takes the
                                    // new name and lookup key. The method returns at once, so no
                                    // duplicate is appended.
                                    if (c.getPhoneNumber().equals(phoneNumber)) {
                                        contacts.remove(c);
                                        contacts.add(i, new ContactEntity(c.getId(), displayNameToAdd, phoneNumber, lookupKey, c.getOrder()));
                                        LinearLayoutCompat view = fragmentToAdd.binding.root;
                                        // The update waits the platform short animation time
                                        // before it reaches the view model.
                                        view.postDelayed(new ContactsListUpdateTask(fragmentToAdd, contacts, 0),
                                                view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
                                        return;
                                    }
                                }
                                // A new entry's order is the current list size, which puts it
                                // last. For example, with three contacts ordered 0 to 2, the new
                                // one gets 3.
                                contacts.add(new ContactEntity(displayNameToAdd, phoneNumber, lookupKey, ((List) fragmentToAdd.viewModel.contacts.getValue()).size()));
                                LinearLayoutCompat view = fragmentToAdd.binding.root;
                                view.postDelayed(new ContactsListUpdateTask(fragmentToAdd, contacts, 2),
                                        view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
                                return;
                            }
                        }
                    }
                }
            }
            break;
            default:
                // Unboxing the Boolean throws if the result is null.
                Boolean isGranted = (Boolean) obj;
                CallContactsEditFragment fragment = this.fragment;
                if (isGranted) {
                    try {
                        // A failure to launch is logged and swallowed, so the fragment stays as it
                        // is.
                        fragment.secondaryResultLauncher.launch(null);
                    } catch (Exception e) {
                        AppContext.INSTANCE.logError("CallContactsEditFragment.pickPhoneContactLauncher", e);
                    }
                } else {
                    View view = fragment.binding.coordinator;
                    String permission = "android.permission.READ_CONTACTS";
                    String permissionLabel = null;
                    try {
                        // The label is tried in three steps: the permission's label resource, then
                        // loadLabel, then the permission name. If any lookup throws, the error is
                        // logged and the snackbar shows the raw permission string.
                        permissionLabel = view.getContext().getResources()
                                .getString(view.getContext().getPackageManager()
                                        .getPermissionInfo(permission, PackageManager.GET_META_DATA).labelRes);
                        if (permissionLabel == null || permissionLabel.isEmpty()) {
                            permissionLabel = view.getContext().getPackageManager()
                                    .getPermissionInfo(permission, PackageManager.GET_META_DATA)
                                    .loadLabel(view.getContext().getPackageManager()).toString();
                        }
                        if (permissionLabel == null) {
                            permissionLabel = view.getContext().getPackageManager()
                                    .getPermissionInfo(permission, PackageManager.GET_META_DATA).name;
                        }
                    } catch (Exception e) {
                        AppContext.INSTANCE.logError("makeMissingPermission", e);
                    }
                    Snackbar launchRequestSnackbar = Snackbar.make(view, view.getContext().getString(R.string.permission_error_required, permissionLabel != null ? permissionLabel : permission), Snackbar.LENGTH_LONG);
                    // The settings-labelled action is handled by PremiumOrSettingsClickListener in
                    // mode 1, with the coordinator as its view.
                    launchRequestSnackbar.setAction(R.string.about_settings, new PremiumOrSettingsClickListener(view, 1));
                    // Unlimited lines keep a long localised permission message from being cut off.
                    launchRequestSnackbar.setTextMaxLines(Integer.MAX_VALUE);
                    launchRequestSnackbar.show();
                }
        }
    }

    @Override
    public boolean onClose() {
        CallContactsEditFragment fragment = this.fragment;
        // Action 0 reapplies the adapter filter on the next animation frame, after the close has
        // taken effect.
        fragment.searchView.postOnAnimation(new ContactsEditActionTask(fragment, 0));
        // The search view still closes and clears as usual.
        return false;
    }

    // true when the text holds at least one non-whitespace code point
    private static boolean isNotBlank(String text) {
        if (text == null) {
            return false;
        }
        int length = text.length();
        int codePoint;
        // Stepping by code point tests a surrogate pair as one character. For example, "  x"
        // returns true at index 2, while "" and "   " return false.
        for (int i = 0; i < length; i += Character.charCount(codePoint)) {
            codePoint = text.codePointAt(i);
            if (!Character.isWhitespace(codePoint)) {
                return true;
            }
        }
        return false;
    }

}
