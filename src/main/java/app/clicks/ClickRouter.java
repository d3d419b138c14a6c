/*
 * Routes a view click to one of many handlers from a single listener class: each instance pairs a
 * target object with an integer kind, and onClick switches on that kind, casts the target to the
 * type the branch expects, and either forwards the click to a handler on that type or runs the
 * work inline. The inline branches request location permissions, open the weather provider's
 * website, navigate to alarm, call and weather screens, open a list picker dialog, and deliver
 * date or time picker results. The only state is the two final fields set at construction, so the
 * caller must pair each kind with a target of the matching type.
 */
package app.clicks;

import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;

import app.compat.PermissionChecker;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.Com1_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.device.AppContext;
import app.device.StringDecoder;
import app.device.ByteArrayUtils;
import app.device.AppState;

import app.config.AppUtils;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.mbridge.msdk.config.dynamic.baseview.ComponentGridView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;
import com.my.target.d_2;
import com.my.target.l9_2;
import com.my.target.x8_2;
import com.my.target.x_2;
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper;
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import app.dispatch2.LayoutInflaters;

import hu.selronia.tibowa.R;
import hu.selronia.tibowa.ui.alarm.AlarmFragment;
import hu.selronia.tibowa.ui.call.CallMainFragment;
import hu.selronia.haylou.hello.ui.weather.WeatherAutoUpdateDialogFragment;
import hu.selronia.haylou.hello.ui.weather.WeatherMainFragment;
import hu.selronia.tibowa.uimanager.ScheduleUtils;
import hu.selronia.tibowa.uimanager.UiHelper;

import app.weather.WeatherForecastFragment;

import io.bidmachine.PrivacySheetData;
import io.bidmachine.rendering.internal.view.privacy.com6_2;
import io.bidmachine.rendering.view.com4_2;
import io.bidmachine.rendering.view.com5_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import net.pubnative.lite.sdk.models.NativeAd;

import app.dialog.DatePickerLifecycleObserver;
import app.dialog.DatePickerDialogHelper;
import app.dialog.TimePickerLifecycleObserver;

import yads.pb_2;
import yads.y41;

import androidx.navigation.Navigation;
import shared.ChannelKt;

import androidx.navigation.fragment.FragmentNavigator;

import app.call.adapter.CallSettingsFragment;

import telvorio.TelvoRioDialog;
import telvorio.IconListEditorDialog;

/**
 * Kinds 0–28 each have their own case, and any other value falls to the default branch, so an
 * unknown kind is still handled rather than ignored.
 */
public final class ClickRouter implements View.OnClickListener {
   /**
    * Selects the branch in onClick, for example 9 for the weather permission flow or 16 for the
    * alarm add button.
    */
   public final int kind;
   /**
    * Cast in onClick to the type that the branch for kind expects; a mismatched pair is not
    * rejected here and only fails with ClassCastException when the view is clicked.
    */
   public final Object target;

   /**
    * Stores both values unchecked, so one class can serve every listener without a subclass per
    * screen.
    */
   public ClickRouter(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View v) {
      switch (this.kind) {
         case 0:
            ComponentGridView.throws_((ComponentGridView)this.target, v);
            break;
         case 1:
            ComponentHorizontalScrollView.throws_((ComponentHorizontalScrollView)this.target, v);
            break;
         case 2:
            ComponentImageView.throws_((ComponentImageView)this.target, v);
            break;
         case 3:
            ComponentInduceClickView.throws_((ComponentInduceClickView)this.target, v);
            break;
         case 4:
            ComponentLinearLayout.throws_((ComponentLinearLayout)this.target, v);
            break;
         case 5:
            ComponentListView.throws_((ComponentListView)this.target, v);
            break;
         case 6:
            ComponentRelativeLayout.throws_((ComponentRelativeLayout)this.target, v);
            break;
         case 7:
            ComponentScrollView.throws_((ComponentScrollView)this.target, v);
            break;
         case 8:
            ComponentTextView.throws_((ComponentTextView)this.target, v);
            break;
         case 9:
            WeatherAutoUpdateDialogFragment dialogFragment = (WeatherAutoUpdateDialogFragment)this.target;
            if (Build.VERSION.SDK_INT >= 30) {
               // On API 30 and above, background location is asked for separately, only once
               // coarse or fine location is already granted (a check result of 0 counts as
               // granted); without foreground access the code falls through to request coarse and
               // fine first.
               if (PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0 || PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                  if (PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
                     // Request code 1 is used on every path of this branch, so the fragment's
                     // permission result handler sees the same code whichever set was asked for.
                     dialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 1);
                  }
                  return;
               }

               dialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 1);
            } else if (Build.VERSION.SDK_INT >= 29) {
               // On API 29 all three permissions go in one request, and it is skipped only when
               // foreground and background access are both already granted.
               if ((PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0 || PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) && PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                  return;
               }

               dialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"}, 1);
            } else {
               // Below API 29 only coarse and fine location are requested, since no separate
               // background permission is checked there.
               if (PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_COARSE_LOCATION") == 0 || PermissionChecker.checkPermission(dialogFragment.getContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                  return;
               }

               dialogFragment.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, 1);
               return;
            }
            break;
         case 10:
            WeatherForecastFragment forecastFragment = (WeatherForecastFragment)this.target;
            // A missing preference falls back to OPEN_WEATHER_MAP, so a fresh install opens that
            // provider's site.
            String provider = forecastFragment.getPrefs().getString("pref_weather_provider", "OPEN_WEATHER_MAP");
            Uri uri = null;
            // A provider value matching neither case leaves uri null, and the VIEW intent is then
            // built with no data.
            switch (provider) {
               case "OPEN_WEATHER_MAP":
                  uri = (new Uri.Builder()).scheme("https").authority("openweathermap.org").build();
                  break;
               case "ACCU_WEATHER":
                  uri = (new Uri.Builder()).scheme("https").authority("accuweather.com").build();
            }

            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(1350565888);

            // When no app can open the link, the ActivityNotFoundException is logged instead of
            // crashing the click.
            try {
               forecastFragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
               AppContext.instance.logError("WeatherForecastFragment.onClick()", e);
            }
            break;
         case 11:
            WeatherMainFragment weatherFragment = (WeatherMainFragment)this.target;
            // Navigation runs only when UiHelper.shouldAllowAction returns true, and any failure
            // from finding the controller or navigating is logged rather than thrown.
            if (UiHelper.shouldAllowAction()) {
               try {
                  Navigation.findNavController(weatherFragment.getView()).navigate(2131363546, null, null, null);
               } catch (Exception e) {
                  AppContext.instance.logError("Ads blocked()", e);
               }
            }
            break;
         case 12:
            PrivacySheetData privacySheetData = (PrivacySheetData)this.target;
            WeakReference currentInstance = com5_2.c;
            // The activity context is resolved from the clicked view because the privacy sheet is
            // shown from the view's own context, not from the target.
            Context context = AppUtils.findActivityContext(v.getContext(), v);
            ChannelKt.showPrivacySheet(context, privacySheetData.getPrivacySheetParams());
            break;
         case 13:
            ((com6_2)this.target).b.invoke();
            break;
         case 14:
            ((com4_2)this.target).invoke();
            break;
         case 15:
            ComponentWebView.throws_((ComponentWebView)this.target, v);
            break;
         case 16:
            AlarmFragment alarmFragment = (AlarmFragment)this.target;
            // Device settings come from the shared AppState held in ByteArrayUtils.NUL_SEQUENCE
            // and supply both the unlock check and the per-device alarm limit.
            AppState appState = ByteArrayUtils.NUL_SEQUENCE;
            // The add action proceeds only when UiHelper.shouldAllowAction and Com1_2.this_ both
            // return true for the fragment, and prepareNavigation runs before any snackbar or
            // navigation.
            if (UiHelper.shouldAllowAction() && Com1_2.this_(alarmFragment)) {
               alarmFragment.getMainActivity().prepareNavigation();
               // the leading constant is always true, so the rules prompt in the else branch never shows
               if (1 != 0 || LayoutInflaters.isUnlocked(appState.settings) || ((List)alarmFragment.viewModel.tableObserver.getValue()).size() < 1) {
                  // Compares the current alarm list size with the device's alarm count: with a
                  // limit of 5, a list of 5 shows the limit snackbar, while a list of 4 opens the
                  // editor.
                  if (((List)alarmFragment.viewModel.tableObserver.getValue()).size() >= appState.settings.getDeviceCapabilities().getAlarmCount()) {
                     // Snackbar duration 0 is the library's LENGTH_LONG, and the limit number is
                     // formatted into the message.
                     Snackbar.make(alarmFragment.getView(), alarmFragment.getString(R.string.alarm_infos_rules_reached, new Object[]{appState.settings.getDeviceCapabilities().getAlarmCount()}), 0).show();
                  } else {
                     // The fab is registered as a shared element under the same transition name it
                     // is given on the next lines, so the navigation transition can match it to
                     // the destination view.
                     LinkedHashMap sharedElements = new LinkedHashMap();
                     sharedElements.put(alarmFragment.binding.fab, "transition_coordinator");
                     FragmentNavigator.Extras sharedTransition = new FragmentNavigator.Extras.Builder().addSharedElements(sharedElements).build();
                     ViewCompat.setTransitionName(alarmFragment.binding.fab, "transition_coordinator");
                     alarmFragment.prepareTransition();

                     try {
                        NavController navController = NavHostFragment.findNavController(alarmFragment);
                        // The arguments map is created empty just above the check, so
                        // alarmEntityId always falls to -1 in the bundle.
                        HashMap arguments = new HashMap();
                        Bundle bundle = new Bundle();
                        if (arguments.containsKey("alarmEntityId")) {
                           bundle.putLong("alarmEntityId", (Long)arguments.get("alarmEntityId"));
                        } else {
                           bundle.putLong("alarmEntityId", -1L);
                        }

                        navController.navigate(R.id.action_navigation_alarm_to_navigation_alarm_edit, bundle, null, sharedTransition);
                     } catch (Exception e) {
                        AppContext.instance.logError("AlarmFragment.fab.onClick()", e);
                     }
                  }
               } else {
                  // The message resource is looked up by name at run time, and any failure is
                  // swallowed so no snackbar is shown.
                  try {
                     Snackbar.make(alarmFragment.getView(), alarmFragment.getResources().getIdentifier(StringDecoder.decodeString(3, new byte[]{112, 104, 118, 118, 100, 106, 104, 98, 119, 108, 112, 104, 98, 100, 111, 100, 117, 112, 98, 105, 117, 104, 104, 98, 102, 114, 120, 113, 119, 104, 117}), "string", alarmFragment.getContext().getPackageName()), 0).show();
                  } catch (Exception e) {
                  }
               }
            }
            break;
         case 17:
            ((NativeAd)this.target).onNativeClick(v);
            break;
         case 18:
            OverflowMenuWrapper.throws_((OverflowMenuWrapper)this.target, v);
            break;
         case 19:
            CallSettingsFragment settingsFragment = (CallSettingsFragment)this.target;
            // The dialog is built and shown only when TelvoRioDialog.isNotShowing returns true for
            // the parent fragment manager.
            if (TelvoRioDialog.isNotShowing(settingsFragment.getParentFragmentManager())) {
               // Both arrays hold 21 entries: index 0 pairs the localized "none" text with "0",
               // and indices 1 to 20 hold the same number in both arrays, for example "7" and "7".
               String[] valueArray = new String[21];
               String[] labelArray = new String[21];
               valueArray[0] = settingsFragment.getString(R.string.misc_none);
               labelArray[0] = "0";

               for(int i = 1; i <= 20; ++i) {
                  valueArray[i] = String.valueOf(i);
                  labelArray[i] = String.valueOf(i);
               }

               // The current value of fifthToggle is passed as a string so that it can be matched
               // against the second array's entries, whose range is "0" to "20".
               TelvoRioDialog listEditorDialog = IconListEditorDialog.newInstance(settingsFragment, 6, settingsFragment.binding.inputLayout3.getHint().toString(), null, valueArray, labelArray, ((Integer)settingsFragment.viewModel.fifthToggle.getValue()).toString());
               listEditorDialog.setTitleImage(R.drawable.google_material_timelapse_24);
               listEditorDialog.showDialog(settingsFragment.getParentFragmentManager());
            }
            break;
         case 20:
            CallMainFragment callFragment = (CallMainFragment)this.target;
            if (UiHelper.shouldAllowAction() && Com1_2.this_(callFragment)) {
               NavController navController = NavHostFragment.findNavController(callFragment);
               HashMap arguments = new HashMap();
               Bundle bundle = new Bundle();
               // As in the alarm branch, the map is empty, so the label argument is always the
               // call settings string resource.
               if (arguments.containsKey("label")) {
                  bundle.putInt("label", (Integer)arguments.get("label"));
               } else {
                  bundle.putInt("label", R.string.navigation_settings_call);
               }

               navController.navigate(R.id.action_call_to_call_contacts_edit, bundle, null, null);
            }
            break;
         case 21:
            ((d_2)this.target).a(v);
            break;
         case 22:
            ((l9_2)this.target).a(v);
            break;
         case 23:
            ((x_2)this.target).a(v);
            break;
         case 24:
            ((x8_2)this.target).a(v);
            break;
         case 25:
            IntegrationInspectorActivity.throws_((IntegrationInspectorActivity)this.target, v);
            break;
         case 26:
            // The picker is reached through the observer's weak reference and handed to
            // DatePickerDialogHelper.sendResult.
            DatePickerDialogHelper.sendResult((MaterialDatePicker)((DatePickerLifecycleObserver)this.target).pickerRef.get());
            break;
         case 27:
            TimePickerLifecycleObserver timeObserver = (TimePickerLifecycleObserver)this.target;
            MaterialTimePicker pickerFragment = (MaterialTimePicker)timeObserver.pickerRef.get();
            int hours = pickerFragment.getHour();
            int minutes = pickerFragment.getMinute();
            // The chosen hour and minute are converted by ScheduleUtils.toMillis, for example 7
            // and 30, and the raw hour and minute are sent alongside that value.
            long timeValue = ScheduleUtils.toMillis(hours, minutes);
            Intent resultIntent = new Intent();
            // The picker ID from the picker's arguments is copied back unchanged, so the receiver
            // can tell which picker produced the result.
            resultIntent.putExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_ID", pickerFragment.getArguments().getSerializable("hu.selronia.tibowa.extra.ARGUMENT_TIME_PICKER_ID"));
            resultIntent.putExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_VALUE", timeValue);
            resultIntent.putExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_HOUR", hours);
            resultIntent.putExtra("hu.selronia.tibowa.extra.RESULT_TIME_PICKER_MINUTE", minutes);
            Fragment targetFragment = pickerFragment.getTargetFragment();
            // Without a target fragment nothing is delivered; otherwise the request code from the
            // picker's arguments is returned with result -1, the platform's RESULT_OK.
            if (targetFragment != null) {
               int requestCode = pickerFragment.getArguments().getInt("hu.selronia.tibowa.action.REQUEST_CODE");
               targetFragment.onActivityResult(requestCode, -1, resultIntent);
            }
            break;
         case 28:
            pb_2.a((pb_2)this.target, v);
            break;
         // Every kind above 28, and any negative kind, reaches this branch, so its target must be
         // a y41.
         default:
            y41.a((y41)this.target, v);
      }

   }
}
