/*
 * Packs seventeen deferred actions (codes 0 to 15 plus a default) into one Runnable: the
 * constructor stores a code, a target and a payload, and run() switches on the code, casts both
 * objects to the types that branch expects and performs one action. The branches cover load and
 * paid-event callbacks from the GAM interstitial and rewarded wrappers, Room writes that save or
 * seed notification groups and their package rules, list and animation updates, a player value
 * change, network-type detection and consent-form display. Callers such as the paid listeners pick
 * the code, so code, target and payload must match or a cast throws ClassCastException.
 */
package ads.admob;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Telephony;
import android.view.View;
import android.view.animation.AnimationUtils;

import app.ads6.AdUnitResultHandler;
import app.ads6.PriceInfo;
import app.ads6.GamBaseAd;
import ads4.AdError2;

import app.adapter.SnackbarActionListener;

import app.audio.PhoneStateReceiver;

import layout.MainLayoutBinding;

import app.device.AlertType;

import eventlog.EventLogSource;

import common.TaskExecutor;

import app.notification.filter.LoadOptionsRunnable;
import app.notification.filter.NotificationAdapter;
import app.notification.filter.NotificationEditRunnable;
import app.notification.filter.NotificationEditSettingsFragment;
import app.notification.filter.NotificationFragmentRunnable;
import app.notification.filter.NotificationViewHolder;
import app.notification.filter.NotificationAdViewHolder;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent2.ConsentFormDismissHandler;
import consent2.ConsentFormLoadFailureListener;
import consent2.ConsentFormLoadSuccessListener;
import consent2.ConsentInfoUpdateSuccessListener;
import consent2.PrivacyConsentFragment;

import hu.selronia.haylou.hello.R;
import hu.selronia.tibowa.db.DbStatementFunction;
import hu.selronia.tibowa.db.NotificationDao;
import hu.selronia.tibowa.db.DatabaseAction;
import hu.selronia.tibowa.db.NotificationCorrectionEntity;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationDatabase_Impl;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.QueryFunction;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.AdFragment;
import hu.selronia.tibowa.ui.IabActivityAbstract;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;
import hu.selronia.tibowa.uimanager.RegistryHolder;

import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.List;

import mediautil.BinarySearch;
import mediautil.DisplayInfoListener;
import mediautil.NetworkTypeObserver;

// Runnable that performs one of several deferred actions, selected by type.
public final class AdCallbackTask implements Runnable {
    /**
     * Branch selector for run(): 0 to 15 each have their own case, and any other value, negative
     * ones included, falls to the consent-form load in the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch acts on; it is cast to a branch-specific type, so it must match the
     * code or run() throws ClassCastException.
     */
    public final Object target;
    /**
     * Second argument for the branch, such as a LoadAdError, AdValue, database or Context, cast
     * the same way; case 12 stores it as the new value and then uses it as an Integer.
     */
    public final Object payload;

    public AdCallbackTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.appodeal.ads.adapters.notsy.interstitial.Com1_2 interstitialCallback = (com.appodeal.ads.adapters.notsy.interstitial.Com1_2) this.target;
                LoadAdError loadAdError = (LoadAdError) this.payload;
                ((AdUnitResultHandler) interstitialCallback.d).onLoadFailure((InterstitialAdWrapper) interstitialCallback.c, new AdError2(AdError2.INTERNAL, loadAdError.getCode(), loadAdError.getMessage()));
                return;
            case 1:
                InterstitialPaidListener interstitialPaidListener = (InterstitialPaidListener) this.target;
                AdValue adValue = (AdValue) this.payload;
                // Converts the paid AdValue into an EstimatedPrice, still in micros, and reports
                // it on the interstitial that owns the listener.
                interstitialPaidListener.interstitial.reportPaidPrice(AdUtils.toEstimatedPrice(adValue));
                return;
            case 2:
                com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2 rewardedLoadCallback = (com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2) this.target;
                LoadAdError loadAdError2 = (LoadAdError) this.payload;
                ((AdUnitResultHandler) rewardedLoadCallback.d).onLoadFailure((RewardedAdWrapper) rewardedLoadCallback.c, new AdError2(AdError2.INTERNAL, loadAdError2.getCode(), loadAdError2.getMessage()));
                return;
            case 3:
                com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2 rewardedLoadCallback2 = (com.appodeal.ads.adapters.admobmediation.rewarded_video.Com1_2) this.target;
                RewardedAd rewardedAd = (RewardedAd) this.payload;
                GamBaseAd rewardedAdWrapper = (RewardedAdWrapper) rewardedLoadCallback2.c;
                // Stays null when the SDK hands over no ad; the wrapper then gets null price info
                // and onLoadSuccess is still called.
                PriceInfo priceInfo = null;
                if (rewardedAd != null) {
                    // Reads the price by walking the given field chain inside the RewardedAd; this
                    // yields null when nothing can be read, and PriceInfo receives that null as
                    // is.
                    Waterfall.Result.EstimatedPrice extractEstimatedPrice = AdUtils.extractEstimatedPrice(new String[]{"zzb", "zza", "b", "k", "ae"}, (Object) rewardedAd);
                    priceInfo = new PriceInfo(extractEstimatedPrice, rewardedAd.getResponseInfo().toString());
                }
                // Price info is set on the wrapper before the handler hears of success, so
                // anything the handler reads from the wrapper already sees it.
                rewardedAdWrapper.setPriceInfo(priceInfo);
                ((AdUnitResultHandler) rewardedLoadCallback2.d).onLoadSuccess(rewardedAdWrapper, priceInfo);
                return;
            case 4:
                RewardedPaidListener rewardedPaidListener = (RewardedPaidListener) this.target;
                AdValue adValue2 = (AdValue) this.payload;
                // Same price report as code 1, for the rewarded wrapper.
                rewardedPaidListener.rewarded.reportPaidPrice(AdUtils.toEstimatedPrice(adValue2));
                return;
            case 5:
                NotificationEditFragment notificationEditFragment = (NotificationEditFragment) this.target;
                NotificationDatabase notificationDatabase = (NotificationDatabase) this.payload;
                // The view model must hold a group here; a null value would throw on getId below.
                NotificationGroupEntity groupEntity = (NotificationGroupEntity) notificationEditFragment.viewModel.notification.getValue();
                // An id above zero is an existing row that is updated in place; zero or below is a
                // new row that is inserted.
                if (groupEntity.getId() > 0) {
                    notificationDatabase.notificationDao().update(groupEntity);
                    long id = groupEntity.getId();
                    NotificationDao notificationDao = notificationDatabase.notificationDao();
                    // After the update, a further blocking DAO operation runs keyed by the group's
                    // id.
                    androidx.room.util.DBUtil.performBlocking(notificationDao.database, false, true, new androidx.work.impl.model.com8_2(id, 18));
                } else {
                    long insertedId = notificationDatabase.notificationDao().insert(groupEntity);
                    NotificationDao notificationDao2 = notificationDatabase.notificationDao();
                    // The local entity is replaced by what the blocking call returns for the newly
                    // inserted id, so later steps use that object's id rather than the unsaved
                    // one.
                    groupEntity = (NotificationGroupEntity) androidx.room.util.DBUtil.performBlocking(notificationDao2.database, true, false, new androidx.work.impl.model.com8_2(insertedId, 22));
                }
                if (!((List) notificationEditFragment.viewModel.options.getValue()).isEmpty()) {
                    Iterator it = ((List) notificationEditFragment.viewModel.options.getValue()).iterator();
                    while (it.hasNext()) {
                        NotificationCorrectionEntity notificationCorrectionEntity = (NotificationCorrectionEntity) it.next();
                        // Each option is tied to the saved group's id before it is written, which
                        // is why the group must be saved first.
                        notificationCorrectionEntity.groupId = groupEntity.getId();
                        NotificationDao notificationDao3 = notificationDatabase.notificationDao();
                        ((Long) androidx.room.util.DBUtil.performBlocking(notificationDao3.database, false, true, new DatabaseAction(8, notificationDao3, notificationCorrectionEntity))).getClass();
                    }
                }
                // Package rules are added only when creating a new notification (id -1), and then
                // only for premium users or while the QueryFunction(3) count is below 4; a free
                // user at a count of 4 gets the group saved with no rules.
                if (((Long) notificationEditFragment.viewModel.notificationId.getValue()).longValue() == -1 && (IabActivityAbstract.isPremium() || ((Integer) androidx.room.util.DBUtil.performBlocking((NotificationDatabase_Impl) notificationDatabase.notificationDao().database, true, false, new QueryFunction(3))).intValue() < 4)) {
                    PackageManager packageManager = notificationEditFragment.requireActivity().getPackageManager();
                    // valueOf throws IllegalArgumentException if the stored alert string is not an
                    // AlertType constant.
                    AlertType alertType = AlertType.valueOf(groupEntity.getAlert());
                    // Package names registered for the alert type; a missing entry means no rules
                    // are added.
                    String[] packageNames = (String[]) ((androidx.collection.SimpleArrayMap) RegistryHolder.registry.target).get(alertType);
                    if (packageNames != null) {
                        for (String str : packageNames) {
                            try {
                                // getPackageInfo throws for a package that is not installed, which
                                // jumps to the empty catch, so rules are made only for installed
                                // apps.
                                packageManager.getPackageInfo(str, 0);
                                boolean booleanValue = ((Boolean) androidx.room.util.DBUtil.performBlocking(notificationDatabase.notificationDao().database, true, false, new DbStatementFunction(str, 0))).booleanValue();
                                // A rule is inserted only when the DbStatementFunction check for
                                // this package returns false.
                                if (!booleanValue) {
                                    RuleEntry ruleEntry = new RuleEntry(groupEntity.getId(), str);
                                    notificationDatabase.notificationDao().insertRule(ruleEntry);
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    }
                }
                // Hands follow-up work for the fragment to the secondary executor after every
                // write above has finished.
                NotificationDatabase.dbHolder.secondary.execute(new NotificationEditRunnable(notificationEditFragment, 1));
                return;
            case 6:
                NotificationEditSettingsFragment notificationEditSettingsFragment = (NotificationEditSettingsFragment) this.target;
                NotificationGroupEntity notificationGroupEntity = (NotificationGroupEntity) this.payload;
                // Selects the first scroller whose alert type name equals the group's alert
                // string; with no match the previously selected position stays.
                for (int i = 0; i < notificationEditSettingsFragment.uimanagerScrollers.length; i++) {
                    if (notificationEditSettingsFragment.uimanagerScrollers[i].type.name().equals(notificationGroupEntity.getAlert())) {
                        notificationEditSettingsFragment.animatorHolder.selectedPosition = i;
                        break;
                    }
                }
                // The first call attaches the adapter and delays LoadOptionsRunnable by the
                // platform's short animation time; later calls only refresh the adapter already
                // attached.
                if (notificationEditSettingsFragment.binding.itemList.getAdapter() == null) {
                    notificationEditSettingsFragment.binding.itemList.setAdapter(notificationEditSettingsFragment.animatorHolder);
                    View view = notificationEditSettingsFragment.binding.itemList;
                    if (view != null && notificationEditSettingsFragment.animatorHolder != null) {
                        view.postOnAnimationDelayed(new LoadOptionsRunnable(notificationEditSettingsFragment, 3), notificationEditSettingsFragment.getResources().getInteger(android.R.integer.config_shortAnimTime));
                        return;
                    }
                    return;
                }
                notificationEditSettingsFragment.animatorHolder.notifyDataSetChanged();
                return;
            case 7:
                NotificationFragment notificationFragment = (NotificationFragment) this.target;
                NotificationDatabase notificationDatabase2 = (NotificationDatabase) this.payload;
                // Seeding is skipped entirely when the QueryFunction(5) check returns true.
                if (!((Boolean) androidx.room.util.DBUtil.performBlocking(notificationDatabase2.notificationDao().database, true, false, new QueryFunction(5))).booleanValue()) {
                    PackageManager packageManager2 = notificationFragment.getActivity().getPackageManager();
                    // The SMS group uses the same flag set as the Messenger and WhatsApp groups
                    // below; only the name string and alert type differ.
                    NotificationGroupEntity groupEntity2 = new NotificationGroupEntity(notificationFragment.getString(R.string.group_sms_info), true, AlertType.ALERT_MESSAGE.name(), false, false, true, true, false, 0, 0, 0, true, true, false, false, false, 0, false, NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL, true, true, false, true, true, false, "", "", false, true, true, false, 0);
                    long groupId = notificationDatabase2.notificationDao().insert(groupEntity2);
                    // The generated id is copied onto the entity so the rules below reference it.
                    groupEntity2.setId(groupId);
                    String defaultSmsPackage = Telephony.Sms.getDefaultSmsPackage(notificationFragment.getContext());
                    // getDefaultSmsPackage can return null when no default SMS app is set, and
                    // then no rule for it is added.
                    if (defaultSmsPackage != null && !defaultSmsPackage.isEmpty()) {
                        RuleEntry ruleEntry2 = new RuleEntry(groupEntity2.getId(), defaultSmsPackage);
                        notificationDatabase2.notificationDao().insertRule(ruleEntry2);
                    }
                    // Each known messaging package gets a rule only if installed and not already
                    // the default SMS package, so the default never gets a second rule here; a
                    // default of com.android.mms skips that block but still tries the other three.
                    if (!"com.android.messaging".equals(defaultSmsPackage)) {
                        try {
                            packageManager2.getPackageInfo("com.android.messaging", 0);
                            RuleEntry ruleEntry3 = new RuleEntry(groupEntity2.getId(), "com.android.messaging");
                            notificationDatabase2.notificationDao().insertRule(ruleEntry3);
                        } catch (Exception ignored) {
                        }
                    }
                    if (!"com.android.mms".equals(defaultSmsPackage)) {
                        try {
                            packageManager2.getPackageInfo("com.android.mms", 0);
                            RuleEntry ruleEntry4 = new RuleEntry(groupEntity2.getId(), "com.android.mms");
                            notificationDatabase2.notificationDao().insertRule(ruleEntry4);
                        } catch (Exception ignored) {
                        }
                    }
                    if (!"com.google.android.apps.messaging".equals(defaultSmsPackage)) {
                        try {
                            packageManager2.getPackageInfo("com.google.android.apps.messaging", 0);
                            RuleEntry ruleEntry5 = new RuleEntry(groupEntity2.getId(), "com.google.android.apps.messaging");
                            notificationDatabase2.notificationDao().insertRule(ruleEntry5);
                        } catch (Exception ignored) {
                        }
                    }
                    if (!"com.samsung.android.messaging".equals(defaultSmsPackage)) {
                        try {
                            packageManager2.getPackageInfo("com.samsung.android.messaging", 0);
                            RuleEntry ruleEntry6 = new RuleEntry(groupEntity2.getId(), "com.samsung.android.messaging");
                            notificationDatabase2.notificationDao().insertRule(ruleEntry6);
                        } catch (Exception ignored) {
                        }
                    }
                    // Messenger and WhatsApp are exclusive: the WhatsApp group is tried only when
                    // the Messenger block throws, and any exception there, not just a missing
                    // package, triggers that fallback, so a device with both apps gets only the
                    // Messenger group.
                    try {
                        packageManager2.getPackageInfo("com.facebook.orca", 0);
                        NotificationGroupEntity groupEntity3 = new NotificationGroupEntity(notificationFragment.getString(R.string.group_messenger_info), true, AlertType.ALERT_MESSENGER.name(), false, false, true, true, false, 0, 0, 0, true, true, false, false, false, 0, false, NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL, true, true, false, true, true, false, "", "", false, true, true, false, 0);
                        groupEntity3.setId(notificationDatabase2.notificationDao().insert(groupEntity3));
                        RuleEntry ruleEntry7 = new RuleEntry(groupEntity3.getId(), "com.facebook.orca");
                        notificationDatabase2.notificationDao().insertRule(ruleEntry7);
                    } catch (Exception messengerMissing) {
                        try {
                            packageManager2.getPackageInfo("com.whatsapp", 0);
                            NotificationGroupEntity groupEntity4 = new NotificationGroupEntity(notificationFragment.getString(R.string.group_whatsapp_info), true, AlertType.ALERT_WHATSAPP.name(), false, false, true, true, false, 0, 0, 0, true, true, false, false, false, 0, false, NotificationGroupEntity.GroupDisplay.AUTO, NotificationGroupEntity.GroupOrder.NORMAL, true, true, false, true, true, false, "", "", false, true, true, false, 0);
                            groupEntity4.setId(notificationDatabase2.notificationDao().insert(groupEntity4));
                            RuleEntry ruleEntry8 = new RuleEntry(groupEntity4.getId(), "com.whatsapp");
                            notificationDatabase2.notificationDao().insertRule(ruleEntry8);
                        } catch (Exception ignored) {
                        }
                    }
                    // Follow-up is posted only after seeding; when seeding is skipped nothing is
                    // posted.
                    NotificationDatabase.dbHolder.secondary.execute(new NotificationFragmentRunnable(notificationFragment, 1));
                    return;
                }
                return;
            case 8:
                NotificationFragment notificationFragment2 = (NotificationFragment) this.target;
                RuleEntry ruleEntry9 = (RuleEntry) this.payload;
                // Refreshes the adapter entry of the group the new rule belongs to, tagged
                // INSERTED.
                notificationFragment2.adapter.refreshItem(ruleEntry9.groupId, "INSERTED");
                return;
            case 9:
                NotificationAdapter notificationAdapter = (NotificationAdapter) this.target;
                NotificationAdViewHolder notificationViewHolder2 = (NotificationAdViewHolder) this.payload;
                // The fragment is held through a Reference; if the reference or the fragment it
                // points to is gone, no native ad is loaded.
                Reference reference = notificationAdapter.fragmentRef;
                if (reference != null) {
                    AdFragment adFragment = (AdFragment) reference.get();
                    if (adFragment != null) {
                        adFragment.loadNative(false, true, notificationViewHolder2.container);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                SnackbarActionListener snackbarActionListener = (SnackbarActionListener) this.target;
                // Same refresh as code 8, but the adapter comes from the snackbar listener's extra
                // object.
                RuleEntry ruleEntry10 = (RuleEntry) this.payload;
                ((NotificationAdapter) snackbarActionListener.extra).refreshItem(ruleEntry10.groupId, "INSERTED");
                return;
            case 11:
                NotificationViewHolder notificationViewHolder = (NotificationViewHolder) this.target;
                Context context = (Context) this.payload;
                // The animation is skipped when the holder has no binding.
                if (notificationViewHolder.binding != null) {
                    notificationViewHolder.binding.button.startAnimation(AnimationUtils.loadAnimation(context, R.anim.button));
                    return;
                }
                return;
            case 12:
                MainLayoutBinding mainLayoutBinding = (MainLayoutBinding) this.target;
                // Swaps in the payload as the new value; previous must be non-null or the equals
                // call below throws.
                Object previous = mainLayoutBinding.currentValue;
                mainLayoutBinding.currentValue = this.payload;
                Object current = mainLayoutBinding.currentValue;
                // Only a real change reaches the player, and the value must be an Integer because
                // it is cast before use; 3 to 3 does nothing, while 3 to 5 passes 5 to both new_
                // calls and to the EventLogSource.
                if (!previous.equals(current)) {
                    io.bidmachine.media3.exoplayer.lpt4 player = ((io.bidmachine.media3.exoplayer.com9_2) mainLayoutBinding.playerComponent).final_;
                    Integer currentValue = (Integer) current;
                    player.f();
                    player.new_(1, 10, currentValue);
                    player.new_(2, 10, currentValue);
                    player.strictfp_.package__2(21, new EventLogSource(currentValue.intValue(), 4));
                    return;
                }
                return;
            case 13:
                NetworkTypeObserver networkTypeObserver = (NetworkTypeObserver) this.target;
                Context context2 = (Context) this.payload;
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                // Registers a PhoneStateReceiver built with code 7 and this observer for
                // connectivity-change broadcasts.
                context2.registerReceiver(new PhoneStateReceiver(networkTypeObserver, 7), intentFilter);
                return;
            case 14:
                PhoneStateReceiver phoneStateReceiver = (PhoneStateReceiver) this.target;
                Context context3 = (Context) this.payload;
                // The receiver's owner must be the NetworkTypeObserver that is given the result.
                NetworkTypeObserver networkTypeObserver2 = (NetworkTypeObserver) phoneStateReceiver.owner;
                ConnectivityManager connectivityManager = (ConnectivityManager) context3.getSystemService("connectivity");
                // Maps the active network to a network type code; stays 0 when it cannot be read.
                int networkType = 0;
                if (!(connectivityManager == null)) {
                    // A SecurityException from the lookup leaves the code as it was, normally 0.
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // No active network, or one that is not connected, gives 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // ConnectivityManager type 1 (Wi-Fi) gives 2.
                            if (type == 1) {
                                networkType = 2;
                            } else if (type != 0 && type != 4 && type != 5) {
                                // Types other than the mobile ones 0, 4 and 5 map by value: 6
                                // gives 5, 9 gives 7 and anything else 8.
                                networkType = type != 6 ? type != 9 ? 8 : 7 : 5;
                            } else {
                                // Mobile connections are classified by their subtype.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    // Subtype 18 reports the same code as Wi-Fi.
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 gives 9 only on API 29 or later; on older
                                        // releases the code stays 0.
                                        if (android.os.Build.VERSION.SDK_INT >= 29) {
                                            networkType = 9;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            }
                        }
                    } catch (SecurityException ignored) {
                    }
                }
                // On API 31 and later a code of 5 (from subtype 13 or type 6) is not reported
                // directly; the observer is handed to DisplayInfoListener instead, so LTE on API
                // 33 goes there while on API 30 updateNetworkType(5) is called.
                if (android.os.Build.VERSION.SDK_INT < 31 || networkType != 5) {
                    networkTypeObserver2.updateNetworkType(networkType);
                    return;
                } else {
                    DisplayInfoListener.register(context3, networkTypeObserver2);
                    return;
                }
            case 15:
                PrivacyConsentFragment privacyConsentFragment = (PrivacyConsentFragment) this.target;
                ConsentInformation consentInformation = (ConsentInformation) this.payload;
                // Shows the privacy options form on the fragment's activity, with dismissal
                // handled against the same ConsentInformation.
                UserMessagingPlatform.showPrivacyOptionsForm(privacyConsentFragment.requireActivity(), new ConsentFormDismissHandler(privacyConsentFragment, consentInformation));
                return;
            default:
                ConsentInfoUpdateSuccessListener consentInfoUpdateSuccessListener = (ConsentInfoUpdateSuccessListener) this.target;
                ConsentInformation consentInformation2 = (ConsentInformation) this.payload;
                // Any code without its own case lands here, loading the consent form with the
                // listener's fragment context and separate success and failure listeners.
                UserMessagingPlatform.loadConsentForm(consentInfoUpdateSuccessListener.fragment.getContext(), new ConsentFormLoadSuccessListener(consentInfoUpdateSuccessListener, consentInformation2), new ConsentFormLoadFailureListener(consentInfoUpdateSuccessListener));
                return;
        }
    }
}
