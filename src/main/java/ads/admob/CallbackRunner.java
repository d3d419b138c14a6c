/*
 * Runs one of several deferred tasks chosen by kind, and each task casts target to the type it
 * needs. Kind 0 finishes a banner load by attaching price data and reporting success, and kinds 1
 * and any unlisted value hand a Vungle ad to its adapter. Kind 2 re-fires a color picker's
 * listener, 3 starts a dialog's player, 4 loads a notification into its edit view model, 5 tidies
 * the notification database, 6 refreshes a notification list and 7 updates network session state.
 * A caller must pair kind with a target of the matching type, or run fails with a
 * ClassCastException.
 */
package ads.admob;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.device.AppContext;
import app.device.ByteArrayUtils;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.google.common.base.Ascii;
import com.ironsource.adapters.vungle.interstitial.VungleInterstitialAdapter;
import com.ironsource.adapters.vungle.rewardedvideo.VungleRewardedVideoAdapter;
import com.skydoves.colorpickerview.ColorPickerView;
import com.vungle.ads.InterstitialAd;
import com.vungle.ads.RewardedAd;

import hu.selronia.tibowa.db.NotificationDao;
import hu.selronia.tibowa.db.DaoTaskFunction;
import hu.selronia.tibowa.db.DbQueryFunction;
import hu.selronia.tibowa.db.NotificationDatabase;
import hu.selronia.tibowa.db.NotificationGroupEntity;
import hu.selronia.tibowa.db.QueryFunction;
import hu.selronia.tibowa.db.RuleEntry;
import hu.selronia.tibowa.ui.notifications.NotificationEditFragment;
import hu.selronia.tibowa.ui.notifications.NotificationEditPlayDialogFragment;
import hu.selronia.tibowa.ui.notifications.NotificationFragment;

import io.bidmachine.protobuf.Waterfall;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import network.RequestState;
import network.SessionHolder;
import network.SessionState;

import app.ads6.AdUnitResultHandler;
import app.ads6.PriceInfo;

import app.notification.filter.NotificationAdapter;
import app.notification.filter.NotificationEditViewModel;

import mediautil.BinarySearch;
import mediautil.SessionTask;

public final class CallbackRunner implements Runnable {
    /**
     * The target is untyped so one runner can serve every kind; each case casts it, so its type
     * must agree with kind.
     */
    public final Object target;
    // Selects which task run() performs
    public final int kind;

    /**
     * Fixes kind at 5, so run performs the database cleanup on the given database.
     */
    public CallbackRunner(NotificationDatabase database, SharedPreferences preferences) {
        kind = 5;
        this.target = database;
    }

    public CallbackRunner(Object obj, int kind) {this.kind = kind; target = obj; }

    @Override
    public void run() {
        switch(kind) {
            case 0:{

                com.appodeal.ads.adapters.admobmediation.mrec.Com1_2 mrecListener = (com.appodeal.ads.adapters.admobmediation.mrec.Com1_2)this.target;
                // The listener's held fields are cast to the loaded banner and its result handler.
                AdMobBannerAd banner = (AdMobBannerAd)mrecListener.d;
                BaseAdView baseAdView = banner.adView;
                PriceInfo priceInfo = null;
                if (baseAdView != null) {
                    String[] fieldPath = new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"};
                    // An estimated price is read by following the named field path inside the
                    // view. Price and response text are each optional, and PriceInfo stays null
                    // only when both are missing.
                    Waterfall.Result.EstimatedPrice estimatedPrice = AdUtils.extractEstimatedPrice(fieldPath, baseAdView);
                    ResponseInfo responseInfo = baseAdView.getResponseInfo();
                    String responseText = responseInfo != null ? responseInfo.toString() : null;
                    if (estimatedPrice != null || responseText != null) {
                        priceInfo = new PriceInfo(estimatedPrice, responseText);
                    }
                }
                // The price is stored on the banner before the handler hears of success, so the
                // banner already carries it when the handler sees it.
                banner.setPriceInfo(priceInfo);
                ((AdUnitResultHandler)mrecListener.e).onLoadSuccess(banner, priceInfo);
                break;
            }
            case 1:{

                VungleInterstitialAdapter.throws_((InterstitialAd)this.target); break;
            }
            case 2:{

                ColorPickerView viewx = (ColorPickerView)this.target;
                viewx.fireColorListener(viewx.getColor(), true);
                // The flag view's move (notifyToFlagView) is private to the served picker, which runs this step itself.
                break;
            }
            case 3:{

                NotificationEditPlayDialogFragment fragment = (NotificationEditPlayDialogFragment)this.target;
                fragment.player.start(); break;
            }
            case 4:{

                NotificationEditViewModel editViewModel = (NotificationEditViewModel)this.target;
                NotificationDao dao = AppContext.instance.getNotificationDatabase().notificationDao();
                long notificationId = (Long) editViewModel.notificationId.getValue();
                // performBlocking runs the query on the calling thread, with the flags set to
                // read-only and no transaction. The results are handed over with postValue, which
                // may be called from a background thread.
                NotificationGroupEntity notification = (NotificationGroupEntity) androidx.room.util.DBUtil.performBlocking(dao.database, true, false, new androidx.work.impl.model.com8_2(notificationId, 22));
                // A found notification publishes its entity, monitoring flag and entries. A
                // missing one resets the id to -1 and publishes a default notification with an
                // empty option list, so observers receive a value in every field either way.
                if (notification != null) {
                    List options = AppContext.instance.getNotificationDatabase().notificationDao().getEntries((Long)editViewModel.notificationId.getValue());
                    editViewModel.notification.postValue(notification);
                    editViewModel.monitoring.postValue(notification.isMonitoring());
                    editViewModel.options.postValue(options);
                } else {
                    editViewModel.notificationId.postValue(-1L);
                    NotificationGroupEntity defaultNotification = NotificationEditFragment.createDefaultNotification();
                    editViewModel.notification.postValue(defaultNotification);
                    editViewModel.monitoring.postValue(defaultNotification.isMonitoring());
                    editViewModel.options.postValue(new ArrayList<>());
                }
                break;
            }
            case 5: {
                NotificationDatabase database = (NotificationDatabase) this.target;
                // Counts rows with a read-only query and adds one. Per-group cleanup runs only
                // while that sum is at most 4: for example, a count of 3 gives 4 and cleans, while
                // a count of 4 gives 5 and instead runs the single write query 29.
                int notificationEntitySize = ((Integer)androidx.room.util.DBUtil.performBlocking(database.notificationDao().database, true, false,new DbQueryFunction(28))).intValue();
                notificationEntitySize= notificationEntitySize+1;
                ByteArrayUtils.NUL_SEQUENCE.sink.flush();
                if (notificationEntitySize <= 4) {
                    for (NotificationGroupEntity group : (List<NotificationGroupEntity>) androidx.room.util.DBUtil.performBlocking(database.notificationDao().database, true, false, new QueryFunction(4))) {
                        NotificationDao groupDao = database.notificationDao();
                        long groupId = group.getId();
                        int id = ((Integer)androidx.room.util.DBUtil.performBlocking(groupDao.database, true, false, new androidx.work.impl.model.com8_2(groupId, 23))).intValue();
                        int index = 2;
                        // For groups where the count query returns more than 2, every rule from
                        // index 2 onward gets its own write transaction, and the first two rules
                        // are not passed.
                        if (id > 2) {
                            List rules = database.notificationDao().getRules(group.getId());
                            for (; index < rules.size(); ++index) {
                                NotificationDao daoHolder = database.notificationDao();
                                RuleEntry ruleEntry = (RuleEntry)rules.get(index);
                                androidx.room.util.DBUtil.performBlocking(daoHolder.database, false, true, new DaoTaskFunction(daoHolder, ruleEntry, 0));
                            }
                        }

                        String filterContainsText = group.getFilterContainsText();
                        // A filter is cleared only when it holds more than one line. "a\nb" splits
                        // into two parts and is cleared, while "a\n" splits into one part, since
                        // split drops trailing empty strings, and is kept.
                        if (filterContainsText != null && !filterContainsText.isEmpty() && filterContainsText.split("\n").length > 1) {
                            group.setFilterContainsText("");
                            // Each cleared filter is written back at once, so a group with both
                            // filters multi-line is updated twice.
                            database.notificationDao().update(group);
                        }

                        String filterNotContainsText = group.getFilterNotContainsText();
                        if (filterNotContainsText != null && !filterNotContainsText.isEmpty() && filterNotContainsText.split("\n").length > 1) {
                            group.setFilterNotContainsText("");
                            database.notificationDao().update(group);
                        }

                        // A group with more than one entry gets one more write transaction for the
                        // whole group.
                        if (database.notificationDao().getEntries(group.getId()).size() > 1) {
                            NotificationDao entriesDao = database.notificationDao();
                            long entriesGroupId = group.getId();
                            androidx.room.util.DBUtil.performBlocking(entriesDao.database, false, true, new androidx.work.impl.model.com8_2(entriesGroupId, 18));
                        }
                    }
                } else {
                    androidx.room.util.DBUtil.performBlocking(database.notificationDao().database, false, true, new DbQueryFunction(29));
                }
                break;
            }
            case 6:{
                NotificationAdapter adapter = (NotificationAdapter)this.target;
                Reference fragment = adapter.fragmentRef;
                // The fragment is reached through a Reference that may be cleared, so it is
                // checked first. Its binding must also exist and its view must be active before
                // the list is rebuilt.
                if ((fragment != null) && (fragment.get() != null)) {
                    NotificationFragment host = (NotificationFragment) adapter.fragmentRef.get();
                    if ((host != null) && (host.binding != null) && host.isViewActive()) {
                        host.updateList(host.binding.recyclerView);
                    }
                }
                break;
            }
            case 7: {
                SessionTask sessionTask = (SessionTask) this.target;
                SessionHolder holder = (SessionHolder) sessionTask.sessionRef.get();
                if (holder != null) {
                    int type = sessionTask.networkMonitor.getNetworkType();
                    SessionState state = holder.state;
                    // All reads and writes of the session state happen under its lock, so a
                    // concurrent reader sees either the old state or the fully reset one.
                    synchronized (state) {
                        int mode = state.mode;
                        // Acts only when mode is still 0 or updates are forced, and in addition
                        // either the network type changed or no country is known. For example,
                        // mode 0, type 2 and no country proceeds, while mode 2, type 2 with a
                        // country already set does nothing.
                        if ((mode == 0 || state.forced) && (mode != type || state.countryCode == null)) {
                            state.mode = type;
                            // Types 0, 1 and 8 only record the new mode; any other type also
                            // refreshes the country, parameters, statistics and request state.
                            if (type != 1 && type != 0 && type != 8) {
                                // The country is looked up only while none is stored. It uses the
                                // network's ISO code when the phone service gives a non-empty one,
                                // otherwise the default locale's country, and upper-cases either.
                                if (state.countryCode == null) {
                                    Context context = state.context;
                                    int defaultValue = BinarySearch.defaultValue;
                                    if (context != null) {
                                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                                        if (telephonyManager != null) {
                                            String networkCountryIso = telephonyManager.getNetworkCountryIso();
                                            if (!TextUtils.isEmpty(networkCountryIso)) {
                                                state.countryCode = Ascii.toUpperCase(networkCountryIso);
                                            } else {
                                                state.countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                            }
                                        } else {
                                            state.countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                        }
                                    } else {
                                        state.countryCode = Ascii.toUpperCase(Locale.getDefault().getCountry());
                                    }
                                }

                                state.params = state.buildParams(type);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The time since lastTime is reported only when interval is
                                // positive, otherwise 0. For example, lastTime 1000 and now 4500
                                // gives 3500.
                                state.record(state.interval > 0 ? (int) (elapsedRealtime - state.lastTime) : 0, state.bytesSent, state.params);
                                state.lastTime = elapsedRealtime;
                                // Counters and the request list are reset after recording, so the
                                // next sample starts from zero on the new network type.
                                state.bytesSent = 0L;
                                state.bytesReceived = 0L;
                                state.bytesPending = 0L;
                                RequestState request = state.request;
                                request.entries.clear();
                                request.lastId = -1;
                                request.retries = 0;
                                request.failures = 0;
                            }
                        }
                    }
                }
                break;
            }
            default:
                // Any kind outside 0 to 7 lands here, so the target must be a Vungle rewarded ad.
                VungleRewardedVideoAdapter.throws_((RewardedAd)this.target);
        }

    }
}
