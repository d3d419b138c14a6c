/*
 * Dispatches clicks from several screens through one listener. The action number given at
 * construction picks the case and the type the held object is cast to, so each action must be
 * paired with the matching object or the cast throws. Cases cover adding a do-not-disturb entry,
 * starting or stopping the device search after runtime permission checks, and navigating up. They
 * also forward action clicks, fill contact filter fields from chips and guard the add-notification
 * flow. The default branch toggles the stored non-GDPR consent choice.
 */
package app.dnd;

import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;

import app.ui.widgets.MultiClickListener;

import androidx.navigation.fragment.FragmentNavigator;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.view.a0;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.fragment.NavHostFragment;

import app.device.AlertType;
import app.device.ByteArrayUtils;
import app.device.StringDecoder;

import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;

import app.dispatch2.LayoutInflaters;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.dnd.DndFragment;
import hu.selronia.haylou.hello.ui.main.HaylouSearchDialogFragment;
import hu.selronia.haylou.hello.ui.main.MainActivity;
import hu.selronia.tibowa.ui.main.MainFragmentSetting;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.uimanager.ImageDecodeHelper;
import hu.selronia.tibowa.uimanager.UiHelper;

import app.compat.PermissionChecker;
import app.ui.settings2.DeviceSearchRunnable;
import app.notification.filter.ContactFilterFragment;
import app.notification.filter.FilterChipCallback;
import navigationui.NavigationUtils;
import consent2.PrivacyConsentFragment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class DndClickHandler implements View.OnClickListener {
    // Selects which click behaviour onClick() performs on the held object
    public final int action;
    public final Object object;

    public DndClickHandler(Object obj, int i) {
        this.action = i;
        this.object = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DndFragment dndFragment = (DndFragment) this.object;
                // Both guards must pass; otherwise the click does nothing.
                if (UiHelper.shouldAllowAction() && androidx.appcompat.app.Com1_2.this_(dndFragment)) {
                    dndFragment.getMainActivity().onAddDndClick();
                    if (1 == 0 && !LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.settings)) {
                        if (((List) dndFragment.viewModel.invalidationObserver.getValue()).size() >= 1) {
                            try {
                                Snackbar.make(dndFragment.getView(), dndFragment.getString(dndFragment.getResources().getIdentifier(StringDecoder.decode(3, new byte[]{}), "string", dndFragment.getContext().getPackageName())), Snackbar.LENGTH_LONG).show();
                                break;
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }
                    // The add button is registered as a shared element named
                    // transition_coordinator, and the same transition name is set on the view, so
                    // the navigation can animate the button into the edit screen.
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    linkedHashMap.put(dndFragment.binding.addButton, "transition_coordinator");
                    FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder().addSharedElements(linkedHashMap).build();
                    WeakHashMap viewMap = a0.throws_;
                    ViewCompat.setTransitionName(dndFragment.binding.addButton, "transition_coordinator");
                    dndFragment.prepareExitTransition();
                    NavController navController = NavHostFragment.findNavController(dndFragment);
                    HashMap arguments = new HashMap();
                    Bundle bundle = new Bundle();
                    // arguments is empty, so the bundle always carries -1 under the empty key.
                    // DndEditFragmentArgs reads that key, and DndEditViewModel treats -1 as a new
                    // entry.
                    if (arguments.containsKey("")) {
                        bundle.putLong("", (Long) arguments.get(""));
                    } else {
                        bundle.putLong("", -1L);
                    }
                    navController.navigate(R.id.action_dnd_to_dnd_edit, bundle, null, extras);
                    break;
                }
                break;
            case 1:
                HaylouSearchDialogFragment haylouSearchDialogFragment = (HaylouSearchDialogFragment) this.object;
                // API 31 and above needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT, while older
                // versions need both location permissions. If any is missing, the click only
                // requests them with request code 2 and does not toggle the search.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 31) {
                    if (PermissionChecker.checkSelfPermission(haylouSearchDialogFragment.getActivity(), "android.permission.BLUETOOTH_SCAN") != 0 || PermissionChecker.checkSelfPermission(haylouSearchDialogFragment.getActivity(), "android.permission.BLUETOOTH_CONNECT") != 0) {
                        haylouSearchDialogFragment.requestPermissions(new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"}, 2);
                        break;
                    }
                } else if (PermissionChecker.checkSelfPermission(haylouSearchDialogFragment.getActivity(), "android.permission.ACCESS_COARSE_LOCATION") != 0 || PermissionChecker.checkSelfPermission(haylouSearchDialogFragment.getActivity(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
                    if (sdkInt >= 29) {
                        haylouSearchDialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 2);
                        break;
                    } else {
                        haylouSearchDialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 2);
                        break;
                    }
                }
                // The view's selected state records whether a search is running. Unselected:
                // select it and run the DeviceSearchRunnable, which is created once and then
                // reused. If callHandler is null, the view still becomes selected but nothing
                // runs.
                if (!view.isSelected()) {
                    view.setSelected(true);
                    if (haylouSearchDialogFragment.callHandler != null) {
                        if (haylouSearchDialogFragment.callTextRepeater == null) {
                            haylouSearchDialogFragment.callTextRepeater = new DeviceSearchRunnable(haylouSearchDialogFragment, 0);
                        }
                        haylouSearchDialogFragment.callTextRepeater.run();
                        break;
                    }
                } else {
                    view.setSelected(false);
                    // removeCallbacksAndMessages(null) drops every pending callback and message on
                    // this handler before the stop alert is sent to the service.
                    haylouSearchDialogFragment.callHandler.removeCallbacksAndMessages(null);
                    Intent intent = new Intent(haylouSearchDialogFragment.getContext(), MiBandIntentService.class);
                    intent.setAction(AlertType.ALERT_SEARCH_WATCH_STOP.toString());
                    MiBandIntentService.start(haylouSearchDialogFragment.getContext().getApplicationContext(), intent);
                    break;
                }
                break;
            case 2:
                MainActivity mainActivity = (MainActivity) this.object;
                // Up navigation uses the activity's own controller together with its app bar
                // configuration.
                NavigationUtils.navigateUp(mainActivity.navController, mainActivity.appBarConfiguration);
                break;
            case 3:
                ((MainFragmentSetting) this.object).onActionClick();
                break;
            case 4:
                ((FilterChipCallback) this.object).owner.containsInput.setText(((Chip) view).getText());
                ContactFilterFragment contactFilterFragment = ((FilterChipCallback) this.object).owner;
                contactFilterFragment.containsInput.requestFocus();
                ((InputMethodManager) contactFilterFragment.getActivity().getSystemService("input_method")).showSoftInput(contactFilterFragment.containsInput, 1);
                break;
            case 5:
                ((FilterChipCallback) this.object).owner.notContainsInput.setText(((Chip) view).getText());
                ContactFilterFragment filterFragment = ((FilterChipCallback) this.object).owner;
                filterFragment.notContainsInput.requestFocus();
                ((InputMethodManager) filterFragment.getActivity().getSystemService("input_method")).showSoftInput(filterFragment.notContainsInput, 1);
                break;
            case 6:
                ((NotificationEditFragment) this.object).onActionClick();
                break;
            case 7:
                NotificationFragment notificationFragment = (NotificationFragment) this.object;
                // Nothing is added until the device status reports ready. The message embeds the
                // syncing string into sync_required.
                if (!ByteArrayUtils.NUL_SEQUENCE.settings.getStatus().isReady()) {
                    Snackbar.make(notificationFragment.getView(), notificationFragment.getString(R.string.sync_required, notificationFragment.getString(R.string.syncing)), 0).show();
                } else if (!notificationFragment.enabled) {
                    // The access prompt is shown only while the fragment is at least RESUMED, so a
                    // click during a lifecycle transition does nothing.
                    if (notificationFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        Snackbar snackbar = Snackbar.make(notificationFragment.getView(), R.string.notification_access_required, 0);
                        // The grant action is a MultiClickListener with action 6 on the same
                        // fragment. Unlimited text lines keep the longer explanation from being
                        // cut off.
                        snackbar.setAction(R.string.notification_access_grant, new MultiClickListener(notificationFragment, 6));
                        snackbar.setTextMaxLines(Integer.MAX_VALUE);
                        snackbar.show();
                        break;
                    }
                } else {
                    // When not unlocked, prepareAdd runs first. If the adapter already holds four
                    // or more items, a long snackbar is shown and the click stops there. Its text
                    // comes from a resource looked up by name, with 3 as the format argument. Any
                    // failure of the lookup or display is swallowed.
                    if (!LayoutInflaters.isUnlocked(ByteArrayUtils.NUL_SEQUENCE.settings)) {
                        notificationFragment.prepareAdd();
                        int itemCount = notificationFragment.adapter.getItemCount();
                        ByteArrayUtils.NUL_SEQUENCE.settings.getStatus();
                        if (itemCount >= 4) {
                            try {
                                int identifier = notificationFragment.getResources().getIdentifier(StringDecoder.decode(3, new byte[]{}), "string", notificationFragment.getContext().getPackageName());
                                View frameLayout = notificationFragment.getView().findViewById(R.id.notificationsframelayout);
                                ByteArrayUtils.NUL_SEQUENCE.settings.getStatus();
                                Snackbar.make(frameLayout, notificationFragment.getString(identifier, 3), Snackbar.LENGTH_LONG).show();
                                break;
                            } catch (Exception e) {
                                break;
                            }
                        }
                    } else {
                        notificationFragment.getMainActivity().onAddNotificationClick();
                    }
                    // On a debuggable build, invokes a method of the activity looked up by its decoded name
                    try {
                        // Any exception from the flag lookup or the reflective call is swallowed,
                        // so the add flow below still runs.
                        if ((notificationFragment.getActivity().getPackageManager().getApplicationInfo(notificationFragment.getActivity().getPackageName(), 0).flags & 2) != 0) {
                            notificationFragment.getActivity().getClass().getMethod(StringDecoder.decode(2, new byte[]{}), null).invoke(notificationFragment.getActivity(), null);
                        }
                    } catch (Exception e) {
                    }
                    // The editor opens from the add button with id -1, meaning a new entry, only
                    // when detectTampering returns false.
                    if (!ImageDecodeHelper.detectTampering((AppCompatActivity) notificationFragment.getActivity())) {
                        notificationFragment.openEditor(notificationFragment.binding.addButton, -1L);
                        break;
                    }
                }
                break;
            default:
                PrivacyConsentFragment privacyConsentFragment = (PrivacyConsentFragment) this.object;
                AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) view;
                // The check mark is read before it is flipped. A box that was checked stores
                // NON_PERSONALIZED, an unchecked one stores PERSONALIZED, and then the mark is
                // inverted. commit() writes the preference synchronously.
                if (appCompatCheckedTextView.isChecked()) {
                    privacyConsentFragment.getSharedPrefs().edit().putString("pref_consent_status_non_gdpr", "NON_PERSONALIZED").commit();
                } else {
                    privacyConsentFragment.getSharedPrefs().edit().putString("pref_consent_status_non_gdpr", "PERSONALIZED").commit();
                }
                appCompatCheckedTextView.setChecked(!appCompatCheckedTextView.isChecked());
                break;
        }
    }
}
