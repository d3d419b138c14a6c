package app.call.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import java.time.Duration;
import java.util.List;

import app.device.AppContext;
import app.device.MiBandSupport;
import hu.selronia.haylou.hello.R;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.haylou.hello.ui.main.StartedApp;
import hu.selronia.haylou.hello.ui.main.WatchFacePagesNavigationTest;
import hu.selronia.tibowa.db.ContactEntity;
import hu.selronia.tibowa.ui.call.CallContactsEditFragment;
import hu.selronia.tibowa.ui.call.CallMainFragment;
import hu.selronia.tibowa.uimanager.UiHelper;
import telvorio.IconListEditorDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The calls page's contacts editor: a phone contact the user picks joins the contacts that ring on the watch. */
@RunWith(RobolectricTestRunner.class)
public class ContactPickJobTest {

    /** The phone's contacts: one phone entry (Ann Lee, +3612345) with its name row. */
    public static final class PhoneContacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(projection);
            if (uri.equals(ContactsContract.Data.CONTENT_URI)) {
                rows.addRow(new Object[]{"Ann Lee", "Ann Lee", "Lee", "Ann", "lookup-7"});
            } else {
                rows.addRow(new Object[]{7, 70, "+36 1 2345", "+3612345"});
            }
            return rows;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @After
    public void hangUp() {
        AppContext.instance.getPreferences().putString("pref_call_contacts_name_order", "DEFAULT");
        AppContext.instance.getPreferences().putString("pref_call_button_reject_action", "REJECT");
        MiBandSupport.bluetoothGatt = null;
        MiBandSupport.bluetoothDevice = null;
        MiBandSupport.bluetoothManager = null;
    }

    /** The calls page with a watch on the line, its button tapped: the contacts editor. */
    private static CallContactsEditFragment contactsEditor(MainActivity activity) {
        activity.navController.navigate(R.id.navigation_call);
        CallMainFragment page = (CallMainFragment) StartedApp.shownPage(activity);
        UiHelper.lastClickTime = 0L;
        WatchFacePagesNavigationTest.connectWatch();
        page.binding.fab.performClick();
        CallContactsEditFragment editor = (CallContactsEditFragment) StartedApp.shownPage(activity);
        UiHelper.lastClickTime = 0L;
        return editor;
    }

    @Test
    public void aPickedPhoneContactJoinsTheListUnderItsNameOrder() {
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        MainActivity activity = StartedApp.launch();
        // the editor's settings sheet stores the order in the settings store
        AppContext.instance.getPreferences().putString("pref_call_contacts_name_order", "LAST_NAME");
        CallContactsEditFragment editor = contactsEditor(activity);
        int before = editor.viewModel.contacts.getValue().size();

        pick(activity, editor);

        List<ContactEntity> shown = editor.viewModel.contacts.getValue();
        assertEquals(before + 1, shown.size());
        ContactEntity added = shown.get(before);
        assertEquals("Lee Ann", added.getName());
        assertEquals("+3612345", added.getPhoneNumber());
        assertEquals(before, added.getOrder());

        // the same number picked again replaces its row in place, now under the contact's own display name
        AppContext.instance.getPreferences().putString("pref_call_contacts_name_order", "DEFAULT");
        pick(activity, editor);
        shown = editor.viewModel.contacts.getValue();
        assertEquals(before + 1, shown.size());
        assertEquals("Ann Lee", shown.get(before).getName());
        assertEquals(before, shown.get(before).getOrder());
    }

    @Test
    public void theCallsPageListsTheStoredContacts() throws InterruptedException {
        MainActivity activity = StartedApp.launch();
        AppContext.instance.getDatabase().activityDao().insertValues(java.util.Arrays.asList(new ContactEntity("Ann", "+361", null, 0)));

        activity.navController.navigate(R.id.navigation_call);
        CallMainFragment page = (CallMainFragment) StartedApp.shownPage(activity);
        CallContactsFragment contacts = (CallContactsFragment) page.getChildFragmentManager().getFragments().get(0);
        MainCallViewHolder row = null;
        // the stored contacts come from the database's own thread: wait (5 s at most) until the list shows its first row
        for (long end = System.currentTimeMillis() + 5000; row == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            row = (MainCallViewHolder) contacts.binding.recyclerView.findViewHolderForAdapterPosition(0);
        }
        assertEquals("Ann", row.binding.titleView.getText().toString());
        assertEquals("+361", row.binding.valueView.getText().toString());
    }

    @Test
    public void theSettingsTabsRejectButtonChoiceIsStoredAndShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CALL_LOG,
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.CALL_PHONE,
                android.Manifest.permission.ANSWER_PHONE_CALLS);
        MainActivity activity = StartedApp.launch();
        activity.navController.navigate(R.id.navigation_call);
        CallMainFragment page = (CallMainFragment) StartedApp.shownPage(activity);

        page.binding.viewPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CallSettingsFragment settings = null;
        for (androidx.fragment.app.Fragment shown : page.getChildFragmentManager().getFragments()) {
            if (shown instanceof CallSettingsFragment) settings = (CallSettingsFragment) shown;
        }
        assertNotNull(settings);
        settings.binding.inputText2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        IconListEditorDialog editor = (IconListEditorDialog) page.getChildFragmentManager().findFragmentByTag("TelvoRioDialog");
        editor.recyclerView.measure(0, 0);
        editor.recyclerView.layout(0, 0, 1000, 1000);
        editor.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        editor.getDialog().findViewById(R.id.closeActionBar).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("FINISH_CALL", AppContext.instance.getPreferences().getString("pref_call_button_reject_action", null));
        assertEquals("Finish call", settings.binding.inputText2.getText().toString());
    }

    /** The add button, then the phone's contact picker hands back its one phone entry. */
    private static void pick(MainActivity activity, CallContactsEditFragment editor) {
        UiHelper.lastClickTime = 0L;
        editor.binding.fab.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
