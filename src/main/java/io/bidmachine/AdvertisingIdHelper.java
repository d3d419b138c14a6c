/*
 * Gets advertising data from an ordered list of providers and turns it into an id, with a saved
 * random UUID as the fallback. The first load tries the default provider, then the fallback
 * provider, and keeps the first that returns data. Later loads refresh only from that kept
 * provider. getAdvertisingId reads the shared static state that loading fills, so it returns a
 * provider id only after a successful load.
 */
package io.bidmachine;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

public abstract class AdvertisingIdHelper {

    public static String cachedUuid;
    public static AdvertisingDataProvider currentProvider;
    public static AdvertisingDataManager.AdvertisingData currentAdvertisingData;

    /**
     * Made once per process when the class loads; it becomes the stored id only if preferences
     * hold no uuid yet.
     */
    public static final String uuid = UUID.randomUUID().toString();

    public static final ArrayList<AdvertisingDataProvider> providers = new ArrayList<>(2);

    static {
        // Order matters: on the first load the default provider is tried before the fallback.
        providers.add(new DefaultAdvertisingDataProvider());
        providers.add(new FallbackAdvertisingDataProvider());
    }

    public static void loadAdvertisingData(@NonNull final Context context) {
        if (AdvertisingIdHelper.currentProvider != null) {
            final AdvertisingDataProvider currentProvider = AdvertisingIdHelper.currentProvider;
            AdvertisingDataManager.AdvertisingData currentAdvertisingData = null;
            if (currentProvider.enabled.get()) {
                try {
                    currentAdvertisingData = currentProvider.getAdvertisingData(context);
                } catch (NoClassDefFoundError noClassDefFoundError) {
                    currentProvider.enabled.set(false);
                    app.config.HttpFacade.reportError(noClassDefFoundError);
                } catch (Throwable th) {
                    app.config.HttpFacade.reportError(th);
                }
            }
            // A failed refresh keeps the data loaded before rather than clearing it.
            if (currentAdvertisingData != null) {
                AdvertisingIdHelper.currentAdvertisingData = currentAdvertisingData;
            }
        } else {
            final Iterator<AdvertisingDataProvider> iterator = AdvertisingIdHelper.providers.iterator();
            // Stops at the first enabled provider that returns data; if none does, provider and
            // data stay null and the next load scans again.
            while (iterator.hasNext()) {
                final AdvertisingDataProvider advertisingData2 = iterator.next();
                AdvertisingDataManager.AdvertisingData advertisingData3 = null;
                if (advertisingData2.enabled.get()) {
                    try {
                        advertisingData3 = advertisingData2.getAdvertisingData(context);
                    } catch (NoClassDefFoundError noClassDefFoundError2) {
                        advertisingData2.enabled.set(false);
                        app.config.HttpFacade.reportError(noClassDefFoundError2);
                    } catch (Throwable th) {
                        app.config.HttpFacade.reportError(th);
                    }
                }
                if (advertisingData3 != null) {
                    AdvertisingIdHelper.currentProvider = advertisingData2;
                    AdvertisingIdHelper.currentAdvertisingData = advertisingData3;
                    return;
                }
            }
        }
    }

    public static @Nullable String getAdvertisingId(@NonNull final Context context, final boolean connection) {
        // When connection is true the fixed string is returned without consulting any data.
        if (connection) {
            return "00000000-0000-0000-0000-000000000000";
        }
        String text = null;
        String text2 = (AdvertisingIdHelper.currentAdvertisingData != null) ? AdvertisingIdHelper.currentAdvertisingData.getId() : null;
        // An empty id, or the same fixed string, counts as no id, so the UUID fallback is used
        // instead.
        if (TextUtils.isEmpty(text2) || "00000000-0000-0000-0000-000000000000".equals(text2)) {
            // The in-memory copy spares a preferences read on every later call.
            if (!TextUtils.isEmpty(AdvertisingIdHelper.cachedUuid)) {
                return AdvertisingIdHelper.cachedUuid;
            }
            final SharedPreferences sharedPreferences = context.getSharedPreferences("ad_core_preferences", Context.MODE_PRIVATE);
            // A uuid saved by an earlier run takes precedence over this process's UUID, keeping
            // the fallback id stable across launches.
            AdvertisingIdHelper.cachedUuid = io.bidmachine.util.AppUtilsKt.getStringOrNull(sharedPreferences, "uuid");
            if (!TextUtils.isEmpty(AdvertisingIdHelper.cachedUuid)) {
                text = AdvertisingIdHelper.cachedUuid;
            }
            else {
                // Otherwise this process's UUID is cached and saved with apply, which writes
                // asynchronously, so later runs reuse it.
                text = (AdvertisingIdHelper.cachedUuid = AdvertisingIdHelper.uuid);
                sharedPreferences.edit().putString("uuid", text).apply();
            }
        }
        else {
            text = text2;
        }
        return text;
    }
}
