/*
 * Runs one of thirteen startup jobs on a given context, chosen by kind, so callers can queue any
 * of them as a Runnable on an executor. Kind 0 creates the persisted instance id kept in
 * PrivacyConsent, and kind 1 syncs app locales with the platform. Kind 2 broadcasts an update
 * action to the app's own receiver, and kind 7 hands kind 8 to a new single-thread pool. The other
 * kinds each call one library initializer with the context, and no kind but 0 writes shared state
 * outside the context.
 */
package app.tasks;

import locale.LocaleListHolder;
import locale.PlatformLocaleList;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.k_2;
import androidx.appcompat.app.lpt8_2;
import androidx.appcompat.app.prn_2;
import androidx.collection.com7;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.functions.FirebaseFunctions$Companion$maybeInstallProviders$2$1;
import com.my.target.ba_2;
import com.my.target.common.MyTargetManager;
import com.my.tracker.obfuscated.b1_2;
import com.pubmatic.sdk.common.utility.POBSharedPreferenceUtil;
import com.startapp.sdk.internal.jh_2;

import storage.AdLoaderCoroutines;

import hu.selronia.tibowa.AndroidBroadcastReceiver;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import localestore.LocaleStorage;

import net.pubnative.lite.sdk.utils.SoundUtils;
import net.pubnative.lite.sdk.vpaid.utils.FileUtils;

public final class StartupTask implements Runnable {

    /**
     * Values 0 to 11 select a job; any other value, negatives included, runs the default branch.
     */
    public final int kind;
    public final Context context;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                // Creates the persisted instance id once per process.
                synchronized (PrivacyConsent.instance) {
                    if (PrivacyConsent.instanceId == null) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("cbPrefs", 0);
                        String id = sharedPreferences.getString("ChartboostInstanceId", null);
                        // A missing or empty stored id is replaced by a random UUID saved with
                        // apply, so later runs read back the same id.
                        if (id == null || id.length() == 0) {
                            id = UUID.randomUUID().toString();
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putString("ChartboostInstanceId", id);
                            editor.apply();
                        }
                        PrivacyConsent.instanceId = id;
                    }
                }
            }
            case 1 -> {
                int sdk = Build.VERSION.SDK_INT;
                // Below API 33 nothing is migrated, but the flag at the end is still set.
                if (sdk >= 33) {
                    ComponentName name = new ComponentName(context,
                            "androidx.appcompat.app.AppLocalesMetadataHolderService");
                    // Hands the stored app locales to the framework once, then enables the holder service.
                    if (context.getPackageManager().getComponentEnabledSetting(name) != 1) {
                        LocaleListHolder appLocales;
                        // The labeled block lets the search below exit with the found locale list;
                        // leaving it without a match falls back to the default list.
                        found: {
                            if (sdk >= 33) {
                                com7 delegates = prn_2.g;
                                androidx.collection.com2_2 iterator = new androidx.collection.com2_2(delegates);
                                // Skips cleared references and delegates without a context; the
                                // first delegate that has a context decides, and a null locale
                                // service from it, or running out of delegates, ends the search
                                // with the default.
                                while (true) {
                                    Object localeManager;
                                    if (iterator.hasNext()) {
                                        prn_2 delegate = (prn_2) ((WeakReference) iterator.next()).get();
                                        if (delegate == null) {
                                            continue;
                                        }
                                        Context delegateContext = ((k_2) delegate).k;
                                        if (delegateContext == null) {
                                            continue;
                                        }
                                        localeManager = delegateContext.getSystemService("locale");
                                    } else {
                                        localeManager = null;
                                    }
                                    if (localeManager != null) {
                                        LocaleList list = lpt8_2.throws_(localeManager);
                                        appLocales = new LocaleListHolder(new PlatformLocaleList(list));
                                        break found;
                                    }
                                    break;
                                }
                                appLocales = LocaleListHolder.DEFAULT;
                            } else {
                                appLocales = prn_2.c;
                                if (appLocales == null) {
                                    appLocales = LocaleListHolder.DEFAULT;
                                }
                            }
                        }

                        // Stored tags are applied only when the current app locale list is empty,
                        // so locales already set on the platform are kept.
                        if (appLocales.locales.isEmpty()) {
                            String storedLocales = LocaleStorage.readLocales(context);
                            Object localeManager = context.getSystemService("locale");
                            if (localeManager != null) {
                                lpt8_2.default_(localeManager, LocaleList.forLanguageTags(storedLocales));
                            }
                        }

                        // Enabling the service after the attempt is what makes the enabled-state
                        // check above skip this block next time.
                        context.getPackageManager().setComponentEnabledSetting(name, 1, 1);
                    }
                }

                // Set on every run of this kind, whatever the API level and whether or not
                // migration took place.
                prn_2.f = true;
            }
            case 2 -> {
                // Naming the receiver class makes the intent explicit, so only the app's own
                // receiver gets the update action.
                Intent intent = new Intent(context, AndroidBroadcastReceiver.class);
                intent.setAction("hu.selronia.tibowa.action.ACTION_UPDATE_APP_DATA");
                intent.addFlags(536870912);
                context.sendBroadcast(intent);
            }
            case 3 -> {
                // Installs the security provider asynchronously, and the callback object receives
                // the result.
                ProviderInstaller.installIfNeededAsync(context, new FirebaseFunctions$Companion$maybeInstallProviders$2$1());
            }
            case 4 -> {
                b1_2.throws_(context);
            }
            case 5 -> {
                POBSharedPreferenceUtil.throws_(context);
            }
            case 6 -> {
                jh_2.e(context);
            }
            case 7 -> {
                // Core size 0, maximum 1, zero keep-alive and an unbounded queue give one worker
                // thread that ends once idle, so kind 8 runs off the caller's thread without
                // keeping a thread afterward.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>())
                        .execute(new StartupTask(context, 8));
            }
            case 8 -> {
                // When queued by kind 7, this initialization runs on that pool thread rather than
                // on the caller's thread.
                AdLoaderCoroutines.initialize(context, new androidx.privacysandbox.ads.adservices.measurement.com4_2(0),
                        AdLoaderCoroutines.DEFAULT, false);
            }
            // Kinds 9 to 11 and the default each pass only the context to a single library
            // initializer.
            case 9 -> SoundUtils.throws_(context);
            case 10 -> FileUtils.throws_(context);
            case 11 -> ba_2.a(context);
            default -> MyTargetManager.a(context);
        }
    }
}
