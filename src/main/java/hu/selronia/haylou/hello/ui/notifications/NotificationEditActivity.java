/*
 * Hosts the editor for one notification group. onCreate gets a NotificationEditViewModel and fills
 * it either from the database through LoadNotificationTask or, when group_id is -1, with default
 * values and an empty item list. It then binds the layout to that model and wires the navigation
 * graph, toolbar and bottom navigation. The model's notification and notificationItems live data
 * are the state shared by the menu actions, the up and back handling and the nested
 * TestNotificationDialog. Saving, testing and the stored-group path of navigate-up each hand a
 * task that receives this activity to the database executor.
 */
package hu.selronia.haylou.hello.ui.notifications;

import android.animation.Animator;
import app.device.DeviceService;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertController;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.device.AppContext;
import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.ui.BaseActivityAbstract;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import unnamed.ActivityBinding;
import unnamed.ActivityHelper;
import unnamed.AlertDialogBuilder;
import unnamed.AlertDialogCompat;
import unnamed.AnimatableCallbackWrapper;
import unnamed.AnimatedDrawableHolder;
import unnamed.AnimatedVectorCompat;
import unnamed.AnimationCallback;
import unnamed.AnimatorEndListener;
import unnamed.AppBarConfiguration;
import unnamed.BindingComponent;
import unnamed.BindingComponentHolder;
import unnamed.BottomNavDestinationListener;
import unnamed.BottomNavItemListener;
import unnamed.BottomNavNoOpListener;
import app.notification.filter.DeleteNotificationTask;
import app.device.DeviceCapabilities;
import androidx.fragment.app.DialogFragment;
import unnamed.LoadNotificationTask;
import androidx.appcompat.view.menu.MenuBuilder;
import unnamed.MenuDestination;
import unnamed.NavigateUpListener;
import unnamed.Notification;
import unnamed.NotificationEditArgs;
import app.notification.filter.NotificationEditViewModel;
import unnamed.NotificationItem;
import androidx.activity.OnBackPressedCallback;
import unnamed.SaveNotificationTask;
import unnamed.TestNotificationTask;
import unnamed.TimePickerDialogs;
import androidx.lifecycle.ViewModelProvider;

public final class NotificationEditActivity
        extends BaseActivityAbstract
        implements  NavController.OnDestinationChangedListener {
    
    /**
     * Constant zero, read by TestNotificationDialog.onDismiss into a local.
     */
    public static final int DEFAULT_CODE = 0;
    
    public NavHostFragment navHostFragment;
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;
    /**
     * Created first in onCreate. getEditedNotification, getNotificationList and every menu action
     * read through it, so none of them may run before onCreate.
     */
    public NotificationEditViewModel editViewModel;
    
    /**
     * Taken from the group_id extra on first creation, or from the restored notification's id
     * after recreation. The value -1 marks a new group, and onSupportNavigateUp treats any value
     * below 1 as not yet stored.
     */
    public long groupId;
    /**
     * Set once in onCreate from the application settings.
     */
    public boolean appFlag = false;
    
    /**
     * Dialog with a test title, a test content and an animated send button. It must be hosted by
     * NotificationEditActivity, because it casts getActivity() to that class. When dismissed, it
     * reports to the host with the request code taken from its arguments.
     */
    public static class TestNotificationDialog extends DialogFragment
            implements DialogInterface.OnClickListener, View.OnClickListener {
        
        /**
         * Starts true and is cleared only by the positive button. onDismiss reads it to decide
         * between storing the texts with RESULT_OK and reporting RESULT_CANCELED.
         */
        public boolean discardChanges = true;
        /**
         * Stays 0 when the dialog has no arguments; the activity passes 7.
         */
        public int requestCode;
        
        public TextInputEditText titleInput;
        public TextInputEditText contentInput;
        public FloatingActionButton fab;
        public AnimatedVectorCompat animatedIcon;
        
        /**
         * Device mode read from the host's preferences in onCreateDialog and cleared in onDestroy.
         */
        public DeviceCapabilities binding;
        
        @Override
        public void onCancel(DialogInterface dialog) {
            // A cancel by back press sets the flag again, so the onDismiss that follows neither
            // stores the texts nor reports RESULT_OK.
            super.onCancel(dialog);
            discardChanges = true;
        }
        
        @Override
        public void onClick(View v) {
            // Handles the send button. With Bluetooth on, it queues a TestNotificationTask;
            // otherwise it asks the system to enable Bluetooth, using request code 100 started
            // from this fragment.
            NotificationEditActivity activity =
                    (NotificationEditActivity) getActivity();
            BluetoothManager bluetoothManager = (BluetoothManager)
                    activity.getSystemService(Context.BLUETOOTH_SERVICE);
            BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
            // Read before the branch, so the task gets the view model values as they are at the
            // moment of the click.
            Notification editedNotification = activity.getEditedNotification();
            List<NotificationItem> notificationList = activity.getNotificationList();
            
            // getAdapter returns null on a device without Bluetooth; that case takes the
            // enable-request branch, the same as a switched-off adapter.
            if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                // Throws NullPointerException before anything is queued if no database is
                // available.
                Objects.requireNonNull(database);
                NotificationDatabase.executors.dbExecutor.execute(new TestNotificationTask(
                        TestNotificationDialog.this,
                        activity,
                        editedNotification,
                        database,
                        notificationList
                ));
            } else {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 100);
            }
        }
        
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The dialog built by the superclass is not returned; the one created from the builder
            // below is.
            super.onCreateDialog(savedInstanceState);
            
            // The key must match the one used in onOptionsItemSelected, where the request code 7
            // is stored.
            if (getArguments() != null) {
                requestCode = getArguments().getInt("com.example.app.action.REQUEST_CODE");
            }
            
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            AnimatedVectorCompat animatedVector = null;
            // Inflated with no parent; the builder attaches it through setView.
            View layout = layoutInflater.inflate(2131492957, null);
    
            AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
            String title = getString(2131886156);
            // Title and icon are written straight into the builder's AlertParams instead of going
            // through setter calls.
            AlertController.AlertParams params = ((AlertDialogCompat.Builder) builder).params;
            params.mTitle = title;
            params.mIconId = 2131231056;
            builder.setView(layout);
            builder.setPositiveButton(android.R.string.ok, this);
            // The negative button has no listener, so discardChanges stays true and the dismissal
            // reports RESULT_CANCELED.
            builder.setNegativeButton(android.R.string.cancel, null);
            titleInput = layout.findViewById(2131296613);
            contentInput = layout.findViewById(2131296610);
            fab = layout.findViewById(2131296640);
    
            // From API 24 the platform drawable is wrapped, below it the vector XML is parsed
            Context context = getContext();
            int defaultCode = AnimatedVectorCompat.DEFAULT_CODE;
            if (Build.VERSION.SDK_INT >= 24) {
                animatedVector = new AnimatedVectorCompat(context, null, null);
                ((AnimatedDrawableHolder) animatedVector).delegateDrawable =
                        context.getResources().getDrawable(2131230821, context.getTheme());
                ((AnimatedDrawableHolder) animatedVector).delegateDrawable.setCallback(animatedVector.callback);
                new AnimatedVectorCompat.DrawableState(
                        ((AnimatedDrawableHolder) animatedVector).delegateDrawable.getConstantState());
            } else {
                Resources resources = context.getResources();
                try {
                    XmlPullParser parser = resources.getXml(2131230821);
                    AttributeSet attributes = Xml.asAttributeSet(parser);
                    int next;
                    // Skips parser events, such as the document start, until the first start tag
                    // so that inflateFromXml receives the root element. Reaching the end first
                    // means the resource holds no element.
                    do {
                        next = parser.next();
                    } while (next != XmlPullParser.START_TAG && next != XmlPullParser.END_DOCUMENT);
                    if (next != XmlPullParser.START_TAG) {
                        throw new XmlPullParserException("No start tag found");
                    }
                    animatedVector = AnimatedVectorCompat.inflateFromXml(
                            context, context.getResources(), parser, attributes, context.getTheme());
                } catch (XmlPullParserException e) {
                    // On a parse or read error, the error is logged and animatedVector stays null.
                    Log.e("AnimatedVDCompat", "parser error", e);
                } catch (IOException e) {
                    Log.e("AnimatedVDCompat", "parser error", e);
                }
            }
            animatedIcon = animatedVector;
            // The button is disabled while the icon animates and enabled again when the animation
            // ends.
            AnimationCallback callback = new AnimationCallback() {
                @Override
                public void onAnimationStart(Drawable drawable) {
                    fab.setEnabled(false);
                }
                @Override
                public void onAnimationEnd(Drawable drawable) {
                    fab.setEnabled(true);
                }
            };
            // Registration follows the branch that built the icon. A platform delegate receives
            // the callback through a lazily created AnimatableCallbackWrapper. Otherwise, the
            // callback joins the compat list and one shared AnimatorEndListener is attached to the
            // animator set.
            Drawable delegate = ((AnimatedDrawableHolder) animatedVector).delegateDrawable;
            if (delegate != null) {
                AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) delegate;
                if (callback.platformCallback == null) {
                    callback.platformCallback = new AnimatableCallbackWrapper(callback);
                }
                drawable.registerAnimationCallback(callback.platformCallback);
            } else {
                if (animatedVector.callbacks == null) {
                    animatedVector.callbacks = new ArrayList<>();
                }
                // The contains check keeps the same callback from being added twice, and the
                // listener is created only once per icon.
                if (!animatedVector.callbacks.contains(callback)) {
                    animatedVector.callbacks.add(callback);
                    if (animatedVector.animatorListener == null) {
                        animatedVector.animatorListener = new AnimatorEndListener(animatedVector);
                    }
                    animatedVector.animatedState.animatorSet.addListener(animatedVector.animatorListener);
                }
            }
            fab.setImageDrawable(animatedIcon);
            fab.setOnClickListener(this);
    
            SharedPreferences sharedPreferences =
                    ((BaseActivityAbstract) getActivity()).preferences;
            // The title and content are prefilled from the texts saved after the last confirmed
            // test. The string resources serve as defaults when nothing has been saved yet.
            binding = DeviceService.getDeviceMode(sharedPreferences);
            
            titleInput.setText(sharedPreferences.getString(
                    "pref_notif_edit_play_title",
                    getString(2131886453)));
            contentInput.setText(sharedPreferences.getString(
                    "pref_notif_edit_play_content",
                    getString(2131886452)));
    
            Dialog dialog = builder.create();
            // Touches outside the dialog do not dismiss it; only the buttons or back do.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
        
        @Override
        public void onDestroy() {
            // Undoes onCreateDialog and drops view references so the destroyed fragment keeps no
            // views or callbacks alive.
            titleInput = null;
            contentInput = null;
            binding = null;
            
            AnimatedVectorCompat icon = animatedIcon;
            if (icon != null) {
                // Callbacks are removed the same way they were added: the platform drawable clears
                // its own list; otherwise the listener leaves the animator set and the compat list
                // is emptied.
                Drawable drawable = ((AnimatedDrawableHolder) icon).delegateDrawable;
                if (drawable != null) {
                    ((AnimatedVectorDrawable) drawable).clearAnimationCallbacks();
                } else {
                    Animator.AnimatorListener animatorListener = icon.animatorListener;
                    if (animatorListener != null) {
                        icon.animatedState.animatorSet.removeListener(animatorListener);
                        icon.animatorListener = null;
                    }
                    ArrayList<AnimationCallback> callbacks = icon.callbacks;
                    if (callbacks != null) {
                        callbacks.clear();
                    }
                }
                // A running animation is stopped before the icon reference is dropped.
                if (animatedIcon.isRunning()) {
                    animatedIcon.stop();
                }
                animatedIcon = null;
            }
            fab.setOnClickListener(null);
            fab = null;
            super.onDestroy();
        }
        
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Runs after both OK and cancel, and does nothing when the fragment is already
            // detached. For example, OK with request code 7 stores both texts and calls
            // onActivityResult(7, RESULT_OK, empty intent) on the host.
            super.onDismiss(dialog);
            NotificationEditActivity activity = (NotificationEditActivity) getActivity();
            if (activity != null) {
                if (!discardChanges) {
                    activity.preferences.edit()
                            .putString("pref_notif_edit_play_title",
                                    titleInput.getText().toString())
                            .putString("pref_notif_edit_play_content",
                                    contentInput.getText().toString())
                            .apply();
                }
                Intent intent = new Intent();
                int defaultCode = NotificationEditActivity.DEFAULT_CODE;
                activity.onActivityResult(requestCode, discardChanges ? RESULT_CANCELED : RESULT_OK, intent);
            }
        }
        
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive button clears the flag; the AlertDialog then dismisses itself,
            // which leads to onDismiss.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                discardChanges = false;
            }
        }
    }
    
    
    
    
    // Finishes when the stored notification equals the edited one, otherwise shows dialog 103
    public void finishIfUnchanged(Notification edited, List<NotificationItem> editedNotifications) {
        // Finishes only when the edited notification deep-equals the stored one and the item lists
        // hold the same items. Lists of different sizes differ, an empty one included. Each stored
        // item must also match an edited item by packageName and keyword. With 3 stored and 2
        // edited items, or with equal sizes and one stored item missing, the activity stays open.
        boolean apply = false;
        
        if (getEditedNotification().equalsDeep(edited)) {
            apply = true;
            // When the view model's list is null, only the notification comparison decides the
            // result.
            if (getNotificationList() != null) {
                apply = getNotificationList().size() == editedNotifications.size();
                // The loop can only lower apply, so a size mismatch found above is never
                // overturned.
                for (NotificationItem item : getNotificationList()) {
                    boolean contains = false;
                    for (NotificationItem accessed : editedNotifications) {
                        if (accessed.packageName.equals(item.packageName) &&
                                accessed.keyword.equals(item.keyword))
                        {
                            contains = true;
                            break;
                        }
                    }
                    if (!contains) {
                        apply = false;
                        break;
                    }
                }
            }
        }
        
        if (apply) {
            finishActivity();
        } else if (!TimePickerDialogs.isShowing(getSupportFragmentManager())) {
            TimePickerDialogs dialog = TimePickerDialogs.create(null, 103, true);
            dialog.show(getSupportFragmentManager());
        }
    }
    
    public void finishActivity() {
        // Calls super.finish() instead of the finish() override, so ActivityHelper.afterFinish
        // runs exactly once.
        super.finish();
        ActivityHelper.afterFinish(this);
    }
    
    @Override
    public void finish() {
        super.finish();
        ActivityHelper.afterFinish(this);
    }
    
    /**
     * Same sequence as finish(), but returns true for callers that need a boolean result.
     */
    public boolean finishAndClose() {
        super.finish();
        ActivityHelper.afterFinish(this);
        return true;
    }
    
    // Default values of a new notification
    public final Notification createDefaultNotification() {
        // A fresh object is built on each call. onSupportNavigateUp compares the edited
        // notification with it through equalsDeep to tell whether a new group has been changed.
        return new Notification(
                "",
                true,
                MiBandIntentService.MiBandAction.ALERT_MESSAGE.toString(),
                false,
                false,
                true,
                true,
                false,
                0,
                0,
                0,
                true,
                true,
                false,
                false,
                false,
                0,
                false,
                Notification.Priority.AUTO,
                Notification.Visibility.NORMAL,
                true,
                true,
                false,
                true,
                true,
                false,
                "",
                "",
                false,
                true,
                true,
                false,
                0);
    }
    
    public Notification getEditedNotification() {
        // Null until LoadNotificationTask supplies a value for a stored group, or until onCreate
        // sets the defaults for a new one.
        return editViewModel.notification.getValue();
    }
    
    public List<NotificationItem> getNotificationList() {
        return editViewModel.notificationItems.getValue();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
    
        // The view model outlives configuration changes. A non-null notification therefore means
        // restored state, so the extras are not parsed again and groupId comes from the
        // notification's id.
        editViewModel = new ViewModelProvider(this).get(NotificationEditViewModel.class);
        
        String message = "NotificationEditActivity.onCreate() ";
        message += editViewModel.notification.getValue();
        
        if (editViewModel.notification.getValue() == null) {
            Bundle bundle = getIntent().getExtras();
            HashMap<String, Object> arguments = new HashMap<>();
            // The class loader is set so that values in the extras can be unparcelled with the
            // argument class's loader.
            bundle.setClassLoader(NotificationEditArgs.class.getClassLoader());
            if (bundle.containsKey("group_id")) {
                arguments.put("group_id", bundle.getLong("group_id"));
            } else {
                // The group_id extra is required; without it, creation fails with this exception.
                throw new IllegalArgumentException("Required argument \"group_id\" is missing and "+
                        "does not have an android:defaultValue");
            }
            groupId = (long) arguments.get("group_id");
            
            // A stored group is loaded asynchronously, so the getters may return null until the
            // task delivers. A new group (-1) receives the defaults and an empty list
            // synchronously.
            if (groupId != -1) {
                NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                Objects.requireNonNull(database);
                NotificationDatabase.executors.dbExecutor.execute(new LoadNotificationTask(this, database));
            } else {
                DeviceCapabilities device = DeviceService.getDeviceMode(preferences);
                Notification notification = createDefaultNotification();
                editViewModel.notification.setValue(notification);
                ArrayList<NotificationItem> notificationItems = new ArrayList<>();
                editViewModel.notificationItems.setValue(notificationItems);
            }
        } else {
            groupId = editViewModel.notification.getValue().getId();
        }
        
        BindingComponent defaultComponent = BindingComponentHolder.defaultComponent;
        setContentView(2131492894);
        // Binds the views placed in the content frame by setContentView. The lifecycle owner set
        // next lets live data changes in the view model reach those views.
        ActivityBinding binding = (ActivityBinding) BindingComponentHolder.bindToAddedViews(
                null, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content), 0,
                2131492894);
        binding.setLifecycleOwner(this);
        binding.setViewModel(editViewModel);
    
        appFlag = AppContext.getSettings().isEnabledFlag();
    
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        // The graph receives the same extras, so its start destination also sees group_id.
        navController.setGraph(2131689474, getIntent().getExtras());
    
        MaterialToolbar toolbar = findViewById(2131297350);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(2131230959);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    
        BottomNavigationView bottomNavView = findViewById(2131296464);
    
        AppBarConfiguration.Builder builder = new AppBarConfiguration.Builder();
        // The configuration holds only the fallback listener, which the activity passes to
        // MediaSessionCompat.r3 in onSupportNavigateUp.
        builder.fallbackOnNavigateUpListener = new NavigateUpListener(this);
        appBarConfiguration = builder.build();
    
        bottomNavView.setOnNavigationItemSelectedListener(new BottomNavItemListener(navController));
    
        // A weak reference is used so that the destination listener does not keep the bottom
        // navigation view reachable on its own.
        WeakReference<BottomNavigationView> weakRef = new WeakReference<>(bottomNavView);
        NavController.OnDestinationChangedListener listener2 = new BottomNavDestinationListener(weakRef, navController);
        navController.addOnDestinationChangedListener(listener2);
        // The activity's own onDestinationChanged does nothing.
        navController.addOnDestinationChangedListener(this);
    
        // Reselecting the current bottom item does nothing.
        bottomNavView.setOnNavigationItemReselectedListener(BottomNavNoOpListener.INSTANCE);
    
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // When navController.navigateUp() returns false, back is handled the same way as the up
                // button.
                if (!navController.navigateUp())
                    onSupportNavigateUp();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Makes icons of overflow items visible.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).optionalIconsVisible = true;
        }
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(2131558407, menu);
        return true;
    }
    
    @Override
    public void onDestroyL() {
        super.onDestroyL();
        // Navigation references are dropped after the superclass callback.
        navHostFragment = null;
        navController = null;
    }
    
    @Override
    public boolean onSupportNavigateUp() {
        boolean finishActivity;
        // Any groupId below 1 counts as an unsaved group. The activity closes only when the edited
        // notification deep-equals a fresh default and the list is null or empty. For example,
        // typing a name into a new group fails equalsDeep, so dialog 103 appears and false is
        // returned.
        if (groupId < 1) {
            DeviceService.getDeviceMode(preferences);
            Notification defaultNotification = createDefaultNotification();
            if (getEditedNotification().equalsDeep(defaultNotification) &&
                    (getNotificationList() == null || getNotificationList().isEmpty())) {
                finishActivity = true;
            } else {
                if (!TimePickerDialogs.isShowing(getSupportFragmentManager())) {
                    TimePickerDialogs.create(null, 103, true).show(getSupportFragmentManager());
                }
                finishActivity = false;
            }
        } else {
            NotificationDatabase database = AppContext.instance.getNotificationDatabase();
            Objects.requireNonNull(database);
            // For a stored group, the DeleteNotificationTask is queued and false is returned, so
            // the screen is not closed here.
            NotificationDatabase.executors.dbExecutor.execute(new DeleteNotificationTask(this, database));
            finishActivity = false;
        }
        if (finishActivity) {
            // Tries MediaSessionCompat.r3, then the superclass, then navController.navigateUp; the
            // first one that returns true ends the chain.
            return MediaSessionCompat.r3(navController, appBarConfiguration) ||
                    super.onSupportNavigateUp() ||
                    navController.navigateUp();
        }
        return false;
    }

    @Override
    public void onDestinationChanged(
            NavController controller,
            MenuDestination destination,
            Bundle arguments)
    {
    
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opens the test dialog only when none is attached under its tag, so repeated taps do
            // not stack dialogs. The result returns through onDismiss with request code 7.
            case 2131296362:
                if (getSupportFragmentManager().findFragmentByTag(TestNotificationDialog.class.getSimpleName()) == null) {
                    TestNotificationDialog dialog = new TestNotificationDialog();
                    Bundle args = new Bundle();
                    args.putInt("com.example.app.action.REQUEST_CODE", 7);
                    dialog.setArguments(args);
                    dialog.show(getSupportFragmentManager(), TestNotificationDialog.class.getSimpleName());
                }
                return true;
    
            // Saving requires a non-empty name. An empty name puts an error on the title input
            // layout, moves focus there and returns true without saving. A non-empty name clears
            // the error and queues SaveNotificationTask.
            case 2131296364:
                int position = NotificationEditSettingFragment.DEFAULT_POSITION;
                TextInputLayout titleInputLayout = findViewById(2131296982);
                boolean error = false;
    
                if (editViewModel.notification.getValue().getName().isEmpty()) {
                    titleInputLayout.setErrorEnabled(true);
                    titleInputLayout.setError(getString(2131886590));
                    titleInputLayout.requestFocus();
                    error = true;
                } else {
                    titleInputLayout.setErrorEnabled(false);
                    titleInputLayout.setError(null);
                }
    
                if (error) {
                    return true;
                }
    
                NotificationDatabase database = AppContext.instance.getNotificationDatabase();
                Objects.requireNonNull(database);
                NotificationDatabase.executors.dbExecutor.execute(new SaveNotificationTask(this, database));
                return true;
        }
        
        // Every other item, including home, is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
    
    
}
