/*
 * Reports whether the SDK's controller has requested its config, and records privacy-standard
 * consents. isConsentGiven reads the registry's lazily built controller only after the registry is
 * initialized and an app name and id are set. addDataUseConsent starts the registry if needed and
 * queues StartupTask kind 0 to create the persisted instance id. It then accepts only the known
 * standard subclasses, storing each by key in an in-memory map and writing the whole map as JSON
 * to shared preferences.
 */
package app.tasks;

import android.content.Context;
import android.content.SharedPreferences;

import app.ads2.DelegatingTracker;
import app.ads2.DependencyRegistry;
import app.ads2.ErrorCode;
import app.ads2.ValueTransformer;
import app.ads2.FilterHost;
import app.ads2.AdLog;
import app.ads2.ConsentData;
import app.ads2.LazyDependencies;
import app.ads2.LazyServices2;
import app.ads2.LogLevel2;
import app.ads2.SchedulerProvider;
import app.ads2.SdkComponents;
import app.ads2.SdkController;
import app.ads2.TrackingEvent;

import app.common.DispatchHolder;

import consent.CcpaConsent;
import consent.CoppaConsent;
import consent.DataUseConsent;
import consent.GdprConsent;
import consent.LgpdConsent;
import consent.UsPrivacyConsent;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PrivacyConsent {

    /**
     * Serves as the lock StartupTask takes while creating instanceId.
     */
    public static final PrivacyConsent instance = new PrivacyConsent();

    /**
     * Stays null until StartupTask kind 0 runs, which sets it from preferences or from a fresh
     * UUID.
     */
    public static String instanceId;

    public static final boolean isConsentGiven() {
        DependencyRegistry registry = DependencyRegistry.instance;
        if (!registry.isInitialized()) {
            return false;
        }
        SdkComponents components = registry.components;
        // Both name and id must be non-null and non-empty; without them the method returns false
        // and never touches the lazy controller.
        if (components.appName != null && !components.appName.isEmpty() && components.appId != null && !components.appId.isEmpty()) {
            // Resolving the lazy values can fail, so any exception here yields false instead of
            // propagating.
            try {
                return ((SdkController) ((LazyDependencies) components.webViewPool
                        .getValue()).configFactory.getValue()).configRequested;
            } catch (Exception e) {
                return false;
            }
        } else {
            return false;
        }
    }

    public static final void addDataUseConsent(Context context, DataUseConsent consent) {
        DependencyRegistry registry = DependencyRegistry.instance;
        if (!registry.isInitialized()) {
            // The instance-id task is only queued on the config store's executor, so instanceId
            // may still be null when this method returns.
            registry.start(context);
            ((SchedulerProvider) registry.components.getConfigStore()).getExecutor()
                    .execute(new StartupTask(context, 0));
        }

        // Checked again because start may not have completed initialization; if it has not, the
        // consent is dropped without any report.
        if (registry.isInitialized()) {
            DelegatingTracker tracker = ((ConsentData) ((LazyServices2) (FilterHost) registry.
                    components.eventTracker.getValue()).primary.getValue()).consentMap;
            ValueTransformer reporter = tracker;

            // A null or empty key goes to the else branch, which reports a persistence error and
            // logs a failure.
            if (consent.key != null && !consent.key.isEmpty()) {
                // Only the five listed standard types are accepted; any other subclass is reported
                // as a subclassing error and logged, but not stored.
                if (!(consent instanceof GdprConsent ||
                        consent instanceof CcpaConsent ||
                        consent instanceof UsPrivacyConsent ||
                        consent instanceof CoppaConsent ||
                        consent instanceof LgpdConsent)) {
                    // Failures while reporting are swallowed, so they cannot stop the warning log
                    // and the early return.
                    try {
                        reporter.applyDefaults(new TrackingEvent(
                                ErrorCode.SUBCLASSING_ERROR,
                                consent.getClass().getName(),
                                16));
                    } catch (Exception e) {
                    }
                    ConsentLevel level = AdLog.logLevel;
                    AdLog.log(LogLevel2.WARNING,
                            "Attempt to addDataUseConsent. Context and DataUseConsent cannot be null.",
                            null);
                    return;
                }

                DispatchHolder source = tracker.source;
                StringBuilder msg = new StringBuilder("Added privacy standard: ")
                        .append(consent.key);
                msg.append(" with consent: ").append(consent.getValue());
                ConsentLevel level = AdLog.logLevel;
                AdLog.log(LogLevel2.DEBUG, msg.toString(), null);

                HashMap standards = source.data;
                // The map is keyed by standard, so adding the same standard twice replaces the
                // earlier consent instead of duplicating it.
                standards.put(consent.key, consent);

                SharedPreferences prefs = source.preferences;
                // Without preferences, the consent lives only in memory for this process.
                if (prefs != null) {
                    JSONArray array = new JSONArray();

                    // The full set is rewritten each time; with two stored standards, for example,
                    // the saved string is an array of two objects holding privacyStandard and
                    // consent.
                    for (DataUseConsent c : (Collection<DataUseConsent>) standards.values()) {
                        JSONObject obj = new JSONObject();
                        // A JSONException leaves that object partly filled, but it is still added
                        // to the array.
                        try {
                            obj.put("privacyStandard", c.key);
                            obj.put("consent", c.getValue());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        array.put(obj);
                    }

                    prefs.edit().putString("privacy_standards", array.toString()).apply();
                }
            } else {
                try {
                    reporter.applyDefaults(new TrackingEvent(
                            ErrorCode.PERSISTENCE_ERROR,
                            "",
                            "",
                            "",
                            null,
                            48,
                            1));
                } catch (Exception e) {
                }
                AdLog.error("addDataUseConsent failed", null);
            }

        }

    }
}
