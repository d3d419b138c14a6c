/*
 * Serves many unrelated callback roles from one class, chosen when it is constructed. The int type
 * code picks a branch only in the methods that serve several roles: slider label formatting and
 * inverse data binding. Every other interface method casts the shared target field to the one
 * class it expects. The roles are: forwarding MRAID view events to a controller's listener,
 * passing profile-install results to a broadcast receiver, reading bytes from an InputStream for
 * image parsing, acting as a single-segment index, and handling AppLovin and Appodeal interstitial
 * callbacks. Only the methods that match the role an instance was built for should be called;
 * others cast target to the wrong class and throw ClassCastException.
 */
package app.adapter2;

import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.profileinstaller.ProfileInstallReceiver;
import androidx.recyclerview.widget.RecyclerView;

import errors.AdError;
import ads.model.PrivacySheetParams;

import app.ads2.ViewUtils2;
import ad.view.CalendarEvent;
import app.call.adapter.NameOrderViewModel;
import app.device.AlertType;
import app.device.AppContext;
import app.image.parse.ImageReader;
import app.notification.filter.NotificationEditViewModel;
import app.ui.binding.AbstractTimerSettingsBinding;
import app.ui.binding.CardButtonBindingImpl;
import app.ui.binding.ButtonGroupBinding;
import app.ui.binding.CardButtonBinding;
import app.ui.binding.CountdownBinding;
import app.ui.binding.FilterFormBinding;
import app.ui.binding.ConnectionSettingsBinding;
import app.ui.binding.ListItemBinding;
import app.ui.binding.AppBarPagerBinding;
import app.ui.binding.MainActivityBindingImpl;
import app.ui.binding.MeasurementTogglesBinding;
import app.ui.binding.ToggleSettingsBinding;
import app.ui.binding.RangeFilterBinding;
import app.ui.binding.ReminderSwitchBinding;
import app.ui.binding.SleepGoalBinding;
import app.ui.binding.TextInputBinding;
import app.ui.binding.TimerDurationBinding;
import app.ui.binding.TimerSettingsBindingBase;
import app.ui.binding.WeatherLocationBinding;
import app.ui.binding.WatchFaceEditBinding;
import app.ui.binding.WatchFaceEditorBinding;
import app.ui.binding.WatchFaceItemBinding;
import app.ui.settings2.MainScreenCard;
import app.ui.settings2.SettingsViewModel;
import app.weather.WeatherViewModel;
import app.workout.RangeFilterViewModel;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.appodeal.ads.InterstitialCallbacks;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.google.android.material.slider.LabelFormatter;

import drm.DrmConstants;

import hu.selronia.haylou.hello.R;
import index.SegmentIndex;

import manifest.SegmentUri;

import media.loader.LoaderFactory;
import media.loader.ModelLoader;
import media.loader.MultiModelLoaderFactory;

import loader.TimeoutModelLoader;

import media.source.EventDispatcher;
import media.source.FireTvDetector;

import registry.Registry;

import storage.ResultCallback;

import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.haylou.hello.ui.step.BottomSheetStepSettingDialogFragment;
import hu.selronia.haylou.hello.ui.touch.BottomSheetTouchSettingDialogFragment;
import hu.selronia.tibowa.ui.watch_face.WatchFaceEditViewModel;
import hu.selronia.tibowa.uimanager.AdBannerHost;
import hu.selronia.tibowa.uimanager.AdFormat;
import hu.selronia.tibowa.uimanager.AdManager;
import hu.selronia.tibowa.uimanager.AdNetwork;
import hu.selronia.tibowa.uimanager.AdsHolder;
import hu.selronia.tibowa.uimanager.AdAppLovin;
import hu.selronia.tibowa.uimanager.AppodealAd;
import hu.selronia.tibowa.uimanager.AppodealInitCallback;
import hu.selronia.tibowa.uimanager.ScheduleUtils;

import ad.view.AbstractMraidListener;
import ad.view.CalendarEventListener;
import ad.view.Logger2;
import ad.view.MraidController;
import ad.view.MraidState;
import ad.view.MraidView;

import io.bidmachine.media3.exoplayer.drm.DrmSession;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

import ui.bloodoxygen.BloodOxygenSettingsViewModel;

import watchface.WatchFaceElement;

public final class ListenerAdapter implements LoaderFactory, LabelFormatter, SegmentIndex, InverseBindingListener, ResultCallback, ImageReader, MaxAdListener, InterstitialCallbacks, CalendarEventListener {

    /**
     * Role code set once by each constructor; only getFormattedValue and onChange switch on it,
     * and every other method ignores it.
     */
    public final int type;

    /**
     * Object the current role operates on, e.g. an MraidController for view events, an InputStream
     * for byte reads, or a ProfileInstallReceiver for onResult; it stays null for code 15.
     */
    public Object target;

    /**
     * Builds roles whose target is created here rather than passed in: code 15 leaves target null,
     * 26 builds the alert-type map, 29 a fresh MraidState, and every other code gets a com8_2
     * built with 25, which createLoader later wraps.
     */
    public ListenerAdapter(int i) {
        this.type = i;
        switch (i) {
            case 15:
                return;
            case 26:
                // A capacity of 30 holds the 23 entries put below without the map having to grow.
                SimpleArrayMap map = new ArrayMap(30);
                this.target = map;
                // Each key is an AlertType and each value the array of app package names grouped
                // under that type; several types list more than one package.
                map.put(AlertType.ALERT_MESSAGE, new String[]{"com.android.messaging", "com.android.mms", "com.google.android.apps.messaging", "com.samsung.android.messaging"});
                map.put(AlertType.ALERT_EMAIL, new String[]{"com.android.email", "com.google.android.gm", "com.google.android.apps.inbox", "com.microsoft.office.outlook", "com.samsung.android.email.provider"});
                map.put(AlertType.ALERT_CALENDAR, new String[]{"com.android.calendar", "com.google.android.calendar", "com.xiaomi.calendar"});
                map.put(AlertType.ALERT_FACEBOOK, new String[]{"com.facebook.katana", "com.facebook.lite", "com.facebook.Mentions"});
                map.put(AlertType.ALERT_MESSENGER, new String[]{"com.facebook.orca", "com.facebook.mlite"});
                map.put(AlertType.ALERT_INSTAGRAM, new String[]{"com.instagram.android"});
                map.put(AlertType.ALERT_YOUTUBE, new String[]{"com.google.android.youtube", "com.google.android.youtube.tv", "com.google.android.apps.youtube.kids", "com.google.android.youtube.tvkids"});
                map.put(AlertType.ALERT_TWITTER, new String[]{"com.twitter.android"});
                map.put(AlertType.ALERT_WHATSAPP, new String[]{"com.whatsapp", "com.whatsapp.w4b"});
                map.put(AlertType.ALERT_SKYPE, new String[]{"com.skype.rover", "com.skype.raider", "com.skype.insiders", "com.microsoft.office.lync15"});
                map.put(AlertType.ALERT_VIBER, new String[]{"com.viber.voip", "com.viber.wink"});
                map.put(AlertType.ALERT_HANGOUTS, new String[]{"com.google.android.talk"});
                map.put(AlertType.ALERT_LINE, new String[]{"jp.naver.line.android", "jp.naver.linecamera.android", "com.linecorp.linelite", "com.linecorp.lineat.android"});
                map.put(AlertType.ALERT_KAKAOTALK, new String[]{"com.kakao.talk"});
                map.put(AlertType.ALERT_WECHAT, new String[]{"com.tencent.mm"});
                map.put(AlertType.ALERT_SNAPCHAT, new String[]{"com.snapchat.android"});
                map.put(AlertType.ALERT_QQ, new String[]{"com.tencent.mobileqq", "com.tencent.mobileqqi", "com.tencent.minihd.qq", "com.tencent.qqlite"});
                map.put(AlertType.ALERT_VK, new String[]{"com.vkontakte.android"});
                map.put(AlertType.ALERT_TELEGRAM, new String[]{"org.telegram.messenger", "org.thunderdog.challegram"});
                map.put(AlertType.ALERT_LINKED_IN, new String[]{"com.linkedin.android"});
                map.put(AlertType.ALERT_FLICKR, new String[]{"com.flickr.android"});
                map.put(AlertType.ALERT_TUMBLR, new String[]{"com.tumblr"});
                map.put(AlertType.ALERT_PRINTEST, new String[]{"com.pinterest", "com.pinterest.twa"});
                return;
            case 29:
                this.target = new MraidState();
                return;
            default:
                this.target = new com.appodeal.ads.adapters.iab.unified.com8_2(25);
                return;
        }
    }

    /**
     * Only the second RecyclerView is stored as target; the first argument is not kept anywhere.
     */
    public ListenerAdapter(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.type = 11;
        this.target = recyclerView2;
    }

    /**
     * Registry role, whose target is read by verifyExhausted.
     */
    public ListenerAdapter(Registry registry) {
        this.type = 4;
        this.target = registry;
        java.util.List emptyList = kotlin.collections.EmptyList.INSTANCE;
    }

    /**
     * General form where the caller supplies both the role code and the target, which must be of
     * the class that role's methods cast to.
     */
    public ListenerAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // ad.view.CalendarEventListener
    public final void onCalendarEvent(MraidView mraidView, String str, CalendarEvent calendarEvent) {
        Logger2.log("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", str);
        AbstractMraidListener abstractMraidListener = ((MraidController) this.target).listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onCalendarEvent(str, calendarEvent);
        }
    }

    /**
     * Throws as soon as the registry still holds any entry, using an exception a helper builds
     * from the iterator; an empty registry returns normally, and the list argument is never read.
     */
    public void verifyExhausted(ArrayList arrayList) {
        Iterator it = ((Registry) this.target).entries.iterator();
        if (it.hasNext()) {
            throw androidx.media3.exoplayer.hls.con_2.package__2(it);
        }
    }

    public final void onEmpty(EventDispatcher eventDispatcher) {
    }

    @Override // ad.view.CalendarEventListener
    public final void onCalendarEventAdded(MraidView mraidView, String str, CalendarEvent calendarEvent) {
        Logger2.log("MraidInterstitial", "ViewListener - onCalendarEvent (%s)", str);
        MraidController mraidController = (MraidController) this.target;
        AbstractMraidListener abstractMraidListener = mraidController.listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onCalendarEventAdded(str, calendarEvent);
        }
    }

    @Override // ad.view.CalendarEventListener
    public final void onExpired(AdError adError) {
        Logger2.log("MraidInterstitial", "ViewListener - onExpired (%s)", adError);
        MraidController mraidController = (MraidController) this.target;
        AbstractMraidListener abstractMraidListener = mraidController.listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onExpired(adError);
        }
    }

    @Override // storage.ResultCallback
    public final void onResult(int i, Object obj) {
        String str;
        switch (i) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            // Code 9 and every unlisted code get an empty name, which is never logged because only
            // codes 6 to 8 reach Log.e.
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // For these three codes obj is cast to Throwable, so it must be a Throwable or null; e.g.
        // i = 7 logs RESULT_IO_EXCEPTION with its exception, while i = 1 logs nothing.
        if (i == 6 || i == 7 || i == 8) {
            Log.e("ProfileInstaller", str, (Throwable) obj);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    @Override // ad.view.CalendarEventListener
    public final void onLoadFailed(AdError adError) {
        Logger2.log("MraidInterstitial", "ViewListener - onLoadFailed (%s)", adError);
        MraidController mraidController = (MraidController) this.target;
        MraidController.ensureReady(mraidController);
        mraidController.loaded = false;
        mraidController.failed = true;
        AbstractMraidListener abstractMraidListener = mraidController.listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onLoadFailed(adError);
        }
    }

    public final void onFlush(EventDispatcher eventDispatcher) {
    }

    /**
     * Describes exactly one segment, number 0 starting at time 0, whose URI is the target; the
     * counts are 1 and the segment numbers 0 whatever times are passed in.
     */
    @Override // index.SegmentIndex
    public final long getAvailableSegmentCount(long j, long j2) {
        return 1L;
    }

    @Override // index.SegmentIndex
    public final long getDurationUs(long j, long j2) {
        // The single segment lasts as long as the second argument, which is returned unchanged;
        // e.g. (0, 10000000) gives 10000000.
        return j2;
    }

    @Override // index.SegmentIndex
    public final long getFirstAvailableSegmentNum(long j, long j2) {
        return 0L;
    }

    @Override // index.SegmentIndex
    public final long getFirstSegmentNum() {
        return 0L;
    }

    @Override // com.google.android.material.slider.LabelFormatter
    public final String getFormattedValue(float f) {
        switch (this.type) {
            case 2:
                BottomSheetStepSettingDialogFragment bottomSheetStepSettingDialogFragment = (BottomSheetStepSettingDialogFragment) this.target;
                // slider value is in minutes
                long j = (long) (f * 60000.0f);
                // e.g. f = 1.5 gives 90000 ms; the cast to long truncates, so any fraction of a
                // millisecond is dropped before formatting.
                return ScheduleUtils.formatDuration(bottomSheetStepSettingDialogFragment.getContext(), j);
            default:
                BottomSheetTouchSettingDialogFragment bottomSheetTouchSettingDialogFragment = (BottomSheetTouchSettingDialogFragment) this.target;
                // Prints a whole number with grouping separators, using the default locale,
                // followed by the short millisecond unit string; e.g. f = 1500.7 truncates to 1500
                // and prints as 1,500 in a locale that groups with commas.
                return String.format("%1$,d " + bottomSheetTouchSettingDialogFragment.getString(R.string.unit_millisecond_short), Long.valueOf((long) f));
        }
    }

    @Override // index.SegmentIndex
    public final long getNextSegmentAvailableTimeUs(long j, long j2) {
        // Returns a fixed value one above Long.MIN_VALUE, independent of both arguments.
        return -9223372036854775807L;
    }

    @Override // index.SegmentIndex
    public final long getSegmentCount(long j) {
        return 1L;
    }

    @Override // index.SegmentIndex
    public final long getSegmentNum(long j, long j2) {
        return 0L;
    }

    @Override // index.SegmentIndex
    public final SegmentUri getSegmentUrl(long j) {
        // Every segment number maps to the same SegmentUri held in target, and the argument is
        // ignored.
        return (SegmentUri) this.target;
    }

    @Override // index.SegmentIndex
    public final long getTimeUs(long j) {
        return 0L;
    }

    public DrmSession.DrmSessionException getDrmSessionException() {
        // Returns target cast directly, so for this role target must be a
        // DrmSession.DrmSessionException or null.
        return (DrmSession.DrmSessionException) this.target;
    }

    @Override // ad.view.CalendarEventListener
    public final void onOpenPrivacySheet(MraidView mraidView, PrivacySheetParams privacySheetParams) {
        Logger2.log("MraidInterstitial", "ViewListener - onOpenPrivacySheet (%s)", privacySheetParams.toString());
        MraidController mraidController = (MraidController) this.target;
        AbstractMraidListener abstractMraidListener = mraidController.listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onOpenPrivacySheet(mraidController, privacySheetParams);
        }
    }

    public UUID getDrmUuid() {
        return DrmConstants.SCHEME_UUID;
    }

    public FireTvDetector getDefaultSource() {
        return null;
    }

    @Override // index.SegmentIndex
    public boolean isExplicit() {
        return true;
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdDisplayed(MaxAd maxAd) {
        try {
            AdsHolder.manager.onAdShown(AdNetwork.APP_LOVIN, AdFormat.INTERSTITIAL);
        } catch (Exception e) {
            AppContext.instance.logError("AdAppLovin.createInterstitial() onAdDisplayed", e);
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdHidden(MaxAd maxAd) {
    }

    @Override // com.applovin.mediation.MaxAdListener
    public void onAdLoadFailed(String str, MaxError maxError) {
        try {
            if (((AdAppLovin) this.target).getActivity() == null) {
                IllegalStateException illegalStateException = new IllegalStateException("AdAppLovin.onAdLoadFailed() activity=null");
                AppContext.instance.logError(illegalStateException.getMessage(), illegalStateException);
            } else {
                ((AdAppLovin) this.target).loadInterstitial();
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAppLovin.createInterstitial() onAdLoadFailed", e);
        }
    }

    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdLoaded(MaxAd maxAd) {
    }

    @Override // ad.view.CalendarEventListener
    public final void onClose() {
        Logger2.log("MraidInterstitial", "ViewListener - onClose");
        MraidController mraidController = (MraidController) this.target;
        MraidController.ensureReady(mraidController);
        if (!mraidController.closed) {
            mraidController.closed = true;
            AbstractMraidListener abstractMraidListener = mraidController.listener;
            if (abstractMraidListener != null) {
                abstractMraidListener.onClose(mraidController);
            }
            // Runs after the listener call, so the listener is notified before the controller is
            // disposed, and only when closeWhenDone is set.
            if (mraidController.closeWhenDone) {
                mraidController.dispose();
            }
        }
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public final void onInterstitialClicked() {
        try {
            AdBannerHost interstitial = AdsHolder.manager.rewardedInterstitialState;
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onInterstitialClicked()", e);
        }
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public final void onInterstitialClosed() {
        try {
            AdBannerHost interstitial = AdsHolder.manager.rewardedInterstitialState;
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onInterstitialClosed()", e);
        }
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public final void onInterstitialExpired() {
        try {
            AdBannerHost interstitial = AdsHolder.manager.rewardedInterstitialState;
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onInterstitialExpired()", e);
        }
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public void onInterstitialFailedToLoad() {
        try {
            AdBannerHost adBanner = AdsHolder.manager.rewardedInterstitialState;
            if (adBanner != null && (adBanner instanceof AppodealAd)) {
                if (((AppodealInitCallback) this.target).activity == null) {
                    IllegalStateException illegalStateException = new IllegalStateException("AdAppodeal.onInterstitialFailedToLoad() activity=null");
                    AppContext.instance.logError(illegalStateException.getMessage(), illegalStateException);
                    return;
                }
                ((AppodealAd) adBanner).loadInterstitial();
            }
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onInterstitialFailedToLoad()", e);
        }
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public final void onInterstitialLoaded(boolean z) {
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public final void onInterstitialShowFailed() {
        try {
            AdBannerHost interstitial = AdsHolder.manager.rewardedInterstitialState;
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onInterstitialShown()", e);
        }
    }

    @Override // com.appodeal.ads.InterstitialCallbacks
    public final void onInterstitialShown() {
        try {
            AdManager manager = AdsHolder.manager;
            AdBannerHost adBanner = manager.rewardedInterstitialState;
            if (adBanner != null && (adBanner instanceof AppodealAd)) {
                if (AppodealAd.currentInterstitial != null) {
                    AppodealAd.currentInterstitial = null;
                }
            }
            manager.onAdShown(AdNetwork.APPODEAL, AdFormat.INTERSTITIAL);
        } catch (Exception e) {
            AppContext.instance.logError("AdAppodeal.onInterstitialShown()", e);
        }
    }

    @Override // ad.view.CalendarEventListener
    public final void onShown() {
        Logger2.log("MraidInterstitial", "ViewListener - onShown");
        MraidController mraidController = (MraidController) this.target;
        mraidController.shown.set(true);
        AbstractMraidListener abstractMraidListener = mraidController.listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onShown();
        }
    }

    @Override // androidx.databinding.InverseBindingListener
    public final void onChange() {
        switch (this.type) {
            case 5:
                ViewUtils2.getTextString(((TextInputBinding) this.target).editText);
                return;
            case 6:
                AbstractTimerSettingsBinding abstractRadioFilterBinding = ((TimerDurationBinding) this.target);
                // getCheckedButtonId yields the view id of the checked button in the toggle group,
                // and that id itself becomes the LiveData value.
                int checkedRadioButtonId = abstractRadioFilterBinding.toggleGroup.getCheckedButtonId();
                BloodOxygenSettingsViewModel bloodOxygenSettingsViewModel = abstractRadioFilterBinding.viewModel;
                if (bloodOxygenSettingsViewModel != null) {
                    MutableLiveData radioSelection = bloodOxygenSettingsViewModel.radioSelection;
                    if (radioSelection != null) {
                        radioSelection.setValue(checkedRadioButtonId);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                ((TimerSettingsBindingBase) this.target).modeToggle.getCheckedButtonId();
                return;
            case 8:
                TimerSettingsBindingBase radioFilterBinding = ((ButtonGroupBinding) this.target);
                // Same pattern as case 6, but reads modeToggle and writes the id into the
                // name-order view model's nameOrderCheckedId.
                int checkedRadioButtonId2 = radioFilterBinding.modeToggle.getCheckedButtonId();
                NameOrderViewModel nameOrderViewModel = radioFilterBinding.viewModel;
                if (nameOrderViewModel != null) {
                    MutableLiveData nameOrderCheckedId = nameOrderViewModel.nameOrderCheckedId;
                    if (nameOrderCheckedId != null) {
                        nameOrderCheckedId.setValue(checkedRadioButtonId2);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                CountdownBinding countdownBinding;
                // The dirty-flag bit with value 2 is set while holding the binding's monitor, and
                // requestRebind is called only after that lock is released; no view value is read
                // in this case.
                synchronized (((CountdownBinding) this.target)) {
                    countdownBinding = ((CountdownBinding) this.target);
                    countdownBinding.dirtyFlags |= 2L;
                }
                countdownBinding.requestRebind();
                return;
            case 10:
                RangeFilterBinding rangeFilterBinding = (SleepGoalBinding) this.target;
                // Stores the checked button's view id in the view model's goalProgress LiveData.
                int checkedRadioButtonId3 = rangeFilterBinding.toggleGroup.getCheckedButtonId();
                RangeFilterViewModel workoutFilterViewModel = rangeFilterBinding.mViewModel;
                if (workoutFilterViewModel != null) {
                    MutableLiveData filterSelection = workoutFilterViewModel.goalProgress;
                    if (filterSelection != null) {
                        filterSelection.setValue(checkedRadioButtonId3);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                ConnectionSettingsBinding filterFormBinding = (FilterFormBinding) this.target;
                // Stores the text of nameInput as a String in weekStart.
                String textString = ViewUtils2.getTextString(filterFormBinding.nameInput);
                SettingsViewModel settingsViewModel = filterFormBinding.viewModel;
                if (settingsViewModel != null) {
                    MutableLiveData weekStart = settingsViewModel.weekStart;
                    if (weekStart != null) {
                        weekStart.setValue(textString);
                    }
                }
                return;
            case 13:
                ToggleSettingsBinding measurementTogglesBinding = (MeasurementTogglesBinding) this.target;
                // The slider's float value is stored unchanged in syncInterval.
                float value = measurementTogglesBinding.volumeSlider.getValue();
                SettingsViewModel settingsViewModel2 = measurementTogglesBinding.itemModel;
                if (settingsViewModel2 != null) {
                    MutableLiveData syncInterval = settingsViewModel2.syncInterval;
                    if (syncInterval != null) {
                        syncInterval.setValue(value);
                        return;
                    }
                }
                return;
            case 14:
                AppBarPagerBinding mainActivityBinding = (MainActivityBindingImpl) this.target;
                // Edits the entity currently held in the notification LiveData in place through
                // setName; because setValue is not called, observers of that LiveData are not
                // notified of this change, and a null entity is skipped.
                String textString2 = ViewUtils2.getTextString(mainActivityBinding.searchInput);
                NotificationEditViewModel notificationEditViewModel = mainActivityBinding.viewModel;
                if (notificationEditViewModel != null) {
                    MutableLiveData notification = notificationEditViewModel.notification;
                    if (notification != null) {
                        NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) notification.getValue();
                        if (notificationGroupEntity != null) {
                            notificationGroupEntity.setName(textString2);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 16:
                WatchFaceEditorBinding watchFaceNameEditTextBinding = (WatchFaceEditBinding) this.target;
                // Stores the text of nameField in the editor view model's name LiveData.
                String textString3 = ViewUtils2.getTextString(watchFaceNameEditTextBinding.nameField);
                WatchFaceEditViewModel watchFaceEditViewModel = watchFaceNameEditTextBinding.editor;
                if (watchFaceEditViewModel != null) {
                    MutableLiveData nameValue = watchFaceEditViewModel.name;
                    if (nameValue != null) {
                        nameValue.setValue(textString3);
                        return;
                    }
                }
                return;
            case 17:
                WeatherLocationBinding toggleSettingsBindingBase = (ReminderSwitchBinding) this.target;
                // Stores the switch's checked state as a Boolean in autoLocation.
                boolean isChecked = toggleSettingsBindingBase.enabledSwitch.isChecked();
                WeatherViewModel weatherViewModel = toggleSettingsBindingBase.viewModel;
                if (weatherViewModel != null) {
                    MutableLiveData autoLocation = weatherViewModel.autoLocation;
                    if (autoLocation != null) {
                        autoLocation.setValue(isChecked);
                        return;
                    }
                }
                return;
            case 18:
                CardButtonBinding cardButtonBinding = (CardButtonBindingImpl) this.target;
                // Stores the button's checked state in the card's visible LiveData.
                boolean isChecked2 = cardButtonBinding.actionButton.isChecked();
                MainScreenCard mainScreenCard = cardButtonBinding.contentBinding;
                if (mainScreenCard != null) {
                    MutableLiveData visible = mainScreenCard.visible;
                    if (visible != null) {
                        visible.setValue(isChecked2);
                        return;
                    }
                    return;
                }
                return;
            default:
                WatchFaceItemBinding watchFaceItemBinding = ((ListItemBinding) this.target);
                // Writes visibility straight onto the WatchFaceElement model rather than through a
                // LiveData.
                boolean isChecked3 = watchFaceItemBinding.actionButton.isChecked();
                WatchFaceElement watchFaceElement = watchFaceItemBinding.itemModel;
                if (watchFaceElement != null) {
                    watchFaceElement.setVisible(isChecked3);
                    return;
                }
                return;
        }
    }

    @Override // media.loader.LoaderFactory
    public final ModelLoader createLoader(MultiModelLoaderFactory multiModelLoaderFactory) {
        return new TimeoutModelLoader((com.appodeal.ads.adapters.iab.unified.com8_2) this.target);
    }

    @Override // ad.view.CalendarEventListener
    public final void onLoaded(MraidView mraidView) {
        Logger2.log("MraidInterstitial", "ViewListener - onLoaded");
        MraidController mraidController = (MraidController) this.target;
        mraidController.loaded = true;
        AbstractMraidListener abstractMraidListener = mraidController.listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onLoaded(mraidController);
        }
    }

    @Override // app.image.parse.ImageReader
    public final long skip(long j) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (j < 0) {
            return 0L;
        }
        long j2 = j;
        while (j2 > 0) {
            long skip = inputStream.skip(j2);
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            j2 -= skip;
        }
        return j - j2;
    }

    @Override // app.image.parse.ImageReader
    public final int readUnsignedShort() throws IOException {
        // Big-endian: Java evaluates the left readByte first, so the first byte becomes the high
        // byte; e.g. bytes 0x01 then 0x02 give 258. Either read throws EndOfFileException at end
        // of stream.
        return (readByte() << 8) | readByte();
    }

    @Override // app.image.parse.ImageReader
    public final short readByte() throws IOException {
        // read gives 0 to 255 or -1, so a returned short is never negative; -1 becomes
        // EndOfFileException rather than a value.
        int read = ((InputStream) this.target).read();
        if (read != -1) {
            return (short) read;
        }
        throw new ImageReader.EndOfFileException();
    }

    @Override // app.image.parse.ImageReader
    public final int readFully(int i, byte[] bArr) throws IOException {
        int i2 = 0;
        int i3 = 0;
        while (i2 < i && (i3 = ((InputStream) this.target).read(bArr, i2, i - i2)) != -1) {
            i2 += i3;
        }
        if (i2 != 0 || i3 != -1) {
            return i2;
        }
        throw new ImageReader.EndOfFileException();
    }

    public int getPriority() {
        return 1;
    }

    @Override // ad.view.CalendarEventListener
    public final void onShowFailed(AdError adError) {
        Logger2.log("MraidInterstitial", "ViewListener - onShowFailed (%s)", adError);
        MraidController mraidController = (MraidController) this.target;
        MraidController.ensureReady(mraidController);
        mraidController.loaded = false;
        mraidController.failed = true;
        mraidController.reportError(adError);
    }

    @Override // ad.view.CalendarEventListener
    public final void onPlayVideo(String str) {
        // Only logs; nothing is forwarded to the controller or its listener.
        Logger2.log("MraidInterstitial", "ViewListener - onPlayVideo (%s)", str);
    }

    @Override // ad.view.CalendarEventListener
    public final void onOpenBrowser(MraidView mraidView, String str, CalendarEvent calendarEvent) {
        Logger2.log("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", str);
        MraidController mraidController = (MraidController) this.target;
        AbstractMraidListener abstractMraidListener = mraidController.listener;
        if (abstractMraidListener != null) {
            abstractMraidListener.onOpenBrowser(str, calendarEvent);
        }
    }
}
