/*
 * Bottom sheet dialog whose navigation menu is trimmed to the user's preferences and to the
 * connected device's capabilities. onCreateView removes the entries for the two types chosen as
 * bottom bar items and for features the device lacks, then sets up a combined item with its click
 * handler. onViewCreated checks the item of the current navigation destination, or of its nearest
 * parent that has one, and connects item selection to the NavController. onStart opens the sheet
 * fully expanded, and onDestroyView and onDismiss clear listeners and references.
 */
package hu.selronia.tibowa.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.navigation.NavigationView;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.ByteArrayUtils;
import app.device.DeviceCapabilities;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.uimanager.UiHelper;

/**
 * Bottom sheet showing the additional items of the main menu.
 */
public class BottomSheetMenuMoreDialogFragment extends BottomSheetDialogFragment {
    /**
     * Assigned in onCreateView and again in onViewCreated from the same layout; null after
     * onDestroyView.
     */
    public NavigationView navigationView;
    /**
     * Assigned in onStart and null from onDestroyView until the next onStart.
     */
    public BottomSheetBehavior behavior;

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        // The dialog is built with the navigation bottom-sheet theme overlay.
        return new BottomSheetDialog(getContext(), R.style.AppTheme_ThemeOverlay_BottomSheetDialog_Navigation);
    }

    @Override
    public final View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                                   @Nullable final Bundle savedInstanceState) {
        // Inflate the corresponding layout and get the NavigationView with its menu
        final View view = inflater.inflate(R.layout.bottom_main_menu_more, container);
        navigationView = view.findViewById(R.id.navigation_view_more);
        // Capabilities come from the settings held by ByteArrayUtils.NUL_SEQUENCE, and the
        // preferences from AppContext.
        DeviceCapabilities capabilities = ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities();
        AppPreferences preferences = AppContext.instance.getPreferences();
        // Layout passes are suppressed while the menu items are being removed
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            navigationView.suppressLayout(true);         // only for API 29 and above.
        // Each type the bottom bar shows (the two menu item settings) removes its entries from this menu. A null
        // type would throw in the string switch. Unknown types remove nothing.
        Menu menu = navigationView.getMenu();

        // Missing preferences default to NOTIFICATION for item 2 and CALL for item 3; if both
        // preferences name the same type, the second pass removes nothing more, since removing an
        // absent id has no effect.
        for (final String type : new String[]{preferences.getString("pref_menu_item_2", "NOTIFICATION"),
                preferences.getString("pref_menu_item_3", "CALL")}) {
            switch (type) {
                case "WORKOUT":
                    menu.removeItem(2131363576);
                    menu.removeItem(2131363563);
                    break;
                case "NOTIFICATION":
                    menu.removeItem(R.id.navigation_fragment_notification);
                    menu.removeItem(2131363541);
                    break;
                case "ACTIVITY":
                    menu.removeItem(2131363555);
                    break;
                case "DND":
                    menu.removeItem(2131363535);
                    break;
                case "CALL":
                    menu.removeItem(R.id.navigation_call);
                    menu.removeItem(2131363532);
                    break;
                case "ALARM":
                    menu.removeItem(2131363565);
                    menu.removeItem(2131363524);
                    break;
                case "PULSE":
                    menu.removeItem(2131363547);
                    break;
                case "SLEEP":
                    menu.removeItem(2131363553);
                    break;
                case "TOUCH":
                    menu.removeItem(2131363558);
                    break;
                case "REMINDER":
                    menu.removeItem(2131363573);
                    menu.removeItem(2131363550);
                    break;
                case "BLOOD_OXYGEN":
                    menu.removeItem(2131363567);
                    menu.removeItem(2131363528);
                    break;
                case "WATCH_FACE":
                    menu.removeItem(R.id.navigation_fragment_watch_face);
                    menu.removeItem(2131363559);
                    break;
                case "BLOOD_PRESSURE":
                    menu.removeItem(2131363568);
                    menu.removeItem(2131363530);
                    break;
                case "WEATHER":
                    menu.removeItem(2131363575);
                    menu.removeItem(2131363562);
                    break;
                default:
                    break;
            }
        }
        // The capability checks run after the preference pass, so an entry goes when either asks
        // for it. Example: with item 2 set to WEATHER on a device without weather, the same two
        // ids are removed twice, and the second removal changes nothing.
        if (!(capabilities.supportsWatchFace())) {
            menu.removeItem(R.id.navigation_fragment_watch_face);
            menu.removeItem(2131363559);
        }
        if (!(capabilities.hasWeather())) {
            menu.removeItem(2131363575);
            menu.removeItem(2131363562);
        }
        if (!(capabilities.hasWorkout())) {
            menu.removeItem(2131363576);
            menu.removeItem(2131363563);
        }
        if (!(capabilities.hasSpo2())) {
            menu.removeItem(2131363567);
            menu.removeItem(2131363528);
        }
        if (!(capabilities.hasBloodPressure())) {
            menu.removeItem(2131363568);
            menu.removeItem(2131363530);
        }
        // An alarm count of zero or below removes the alarm entries.
        if (capabilities.getAlarmCount() <= 0) {
            menu.removeItem(2131363565);
            menu.removeItem(2131363524);
        }

        // This item's title joins three strings with a middle dot, and its click handler receives
        // this fragment and the trimmed menu.
        final MenuItem indexedBy = menu.findItem(2131363699);
        indexedBy
                .setTitle(getString(2132017802) + "・" + getString(2132017797) + "・" + getString(2132017803));

        indexedBy.setOnMenuItemClickListener(new MenuItemClickHandler(0, this, menu));

        // Layout resumes only after every removal, so the final menu is laid out in one pass.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            navigationView.suppressLayout(false);         // only for API 29 and above.
        return view;
    }

    @Override
    public final void onDestroyView() {
        // Dropping the listeners and references keeps the navigation view and the dialog from
        // pointing back at this fragment once its view is gone.
        super.onDestroyView();

        // Manually remove the reference to the BottomSheetBehavior object. It is set again in onStart().
        behavior = null;

        // remove the navigationView listener.
        if (navigationView != null) {
            navigationView.setNavigationItemSelectedListener(null);
            navigationView = null;
        }

        final Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnDismissListener(null);
            dialog.setOnCancelListener(null);
        }
    }

    @Override
    public final void onDismiss(@NonNull final DialogInterface dialog) {
        super.onDismiss(dialog);

        // remove the dialog's listeners.
        final Dialog mDialog = getDialog();
        // Listeners are cleared on dismiss as well, since the dialog can be dismissed while the
        // view still exists.
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.setOnCancelListener(null);
        }
        UiHelper.shouldAllowAction();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The behavior instance is obtained in onStart(), when the BottomSheetDialog can give us the behavior object.
        // If the dialog has no behavior, it is looked up from the view.
        behavior = ((BottomSheetDialog) getDialog()).getBehavior();
        if (null == behavior) {
            behavior = UiHelper.findBottomSheetBehavior(getView());
        }
        // The state changes only while the fragment is added, is not being removed and has both a
        // view and a dialog; skipping the collapsed state and allowing hiding lets a downward drag
        // close the sheet directly, and it opens fully expanded.
        if ((null != behavior) && (getView() != null) && isAdded() && !isRemoving()
                && getDialog() != null) {
            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public final void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final View rootView = getView();
        // Read again from the root view so that the field matches the view given to this call.
        navigationView = rootView.findViewById(R.id.navigation_view_more);

        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        // Tapping outside the sheet or pressing back closes it.
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.setCancelable(true);

        // Select the menu item of the current destination or of its nearest parent, if it exists.
        final NavController navController = NavHostFragment.findNavController(this);

        if (null != navController.getCurrentBackStackEntry()) {
            NavDestination destination = navController.getCurrentBackStackEntry().getDestination();

            // Walks up from the current destination through its parents until one of them has a
            // menu item, and stops at the root when getParent returns null. Example: for a
            // destination with no item whose parent graph has one, the graph's item is checked.
            while (true) {
                final MenuItem item = navigationView.getMenu().findItem(destination.getId());
                if (item != null || (destination = destination.getParent()) == null) {
                    if (null != item) {
                        item.setCheckable(true);
                        item.setChecked(true);

                        // In case the corresponding item isn't visible, its group is made visible instead of the removed group.
                        if (!item.isVisible()) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                navigationView.suppressLayout(true);
                            }
                            // The group with this id is removed and the item's own group is shown,
                            // so the checked item becomes visible.
                            navigationView.getMenu().removeGroup(2131362655);
                            navigationView.getMenu().setGroupVisible(item.getGroupId(), true);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                navigationView.suppressLayout(false);
                            }
                        }
                    }
                    break;
                }
            }
        }

        // Item selection is handled with this fragment and the NavController found above.
        navigationView.setNavigationItemSelectedListener(new com.google.android.exoplayer2.analytics.aux_2(16, this, navController));
        // The first child, if there is one, has its vertical scrollbar turned off.
        final View firstChild = navigationView.getChildAt(0);
        if (firstChild != null) {
            firstChild.setVerticalScrollBarEnabled(false);
        }
    }
}
