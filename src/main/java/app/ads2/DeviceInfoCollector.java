/*
 * Builds the body of an ad request by reading each injected source afresh on every buildBody call.
 * It collects app name and id, identity, network reachability, SIM details, session counts, three
 * clock readings, privacy and consent values, the remote config entry, device display data and
 * mediation info, then passes them to one RequestBody. SIM data is null if the phone-state
 * permission or the telephony service is missing. An exception while building the device section
 * falls back to fixed defaults. Some steps still throw, such as a null config or a null COPPA
 * value.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.ads.util.AdHelper;
import app.carrier.SimInfo;
import app.compat.PermissionChecker;
import common.EnvironmentManager;
import consent.DataUseConsent;
import consent.FlagSettingListener;
import consent.CoppaConsent;
import app.tasks.SdkInfo;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoCollector {

   public final IdentityProvider deviceConfig;


   public final AdOwnerFragment networkSource;


   public final AtomicReference deviceIdRef;


   public final PackageState gppStore;


   public final EmptyMarker sizeProvider;


   public final SessionInfo timing;


   public final ConsentData consent;


   public final SdkInfo appInfo;


   public final AdContext deviceSource;


   public final Context context;

   /**
    * context and appInfo are not null-checked; a null appInfo only drops the mediation section.
    */
   public DeviceInfoCollector(Context context, IdentityProvider deviceConfig, AdOwnerFragment networkSource, AtomicReference deviceIdRef, SharedPreferences preferences, PackageState gppStore, EmptyMarker sizeProvider, SessionInfo timing, ConsentData consent, SdkInfo appInfo, AdContext deviceSource) {
      deviceConfig.getClass();
      networkSource.getClass();
      deviceIdRef.getClass();
      gppStore.getClass();
      sizeProvider.getClass();
      timing.getClass();
      consent.getClass();
      deviceSource.getClass();
      this.context = context;
      this.deviceConfig = deviceConfig;
      this.networkSource = networkSource;
      this.deviceIdRef = deviceIdRef;
      this.gppStore = gppStore;
      this.sizeProvider = sizeProvider;
      this.timing = timing;
      this.consent = consent;
      this.appInfo = appInfo;
      this.deviceSource = deviceSource;
   }

   public final RequestBody buildBody() {
      // App name and id come from the shared DependencyRegistry instance; null values become empty
      // strings.
      SdkComponents appComponent = DependencyRegistry.instance.components;
      String appName = appComponent.appName;
      if(appName == null) {
         appName = "";
      }

      String rawAppId = appComponent.appId;
      String appId = rawAppId == null ? "" : rawAppId;

      IdentityBodyFields identity = this.deviceConfig.getIdentityInfo();
      AdOwnerFragment networkSource = this.networkSource;
      networkSource.getClass();
      Context networkContext = networkSource.context;
      NetworkInfo networkInfo = com.moloco.sdk.internal.publisher.k_2.extends_(networkContext);
      // The subtype is reported only for a connected network; no network or a disconnected one
      // gives 0.
      Integer networkSubtype = networkInfo != null && networkInfo.isConnected() ? networkInfo.getSubtype() : 0;
      Integer connectionType = networkSource.getConnectionType().code;
      // final_ is called twice, once for its name and once for the value itself, and both go into
      // the reachability fields.
      String connectionName = com.moloco.sdk.internal.publisher.k_2.final_(networkContext).name();
      RtbConnectionType networkStatus = com.moloco.sdk.internal.publisher.k_2.final_(networkContext);
      ReachabilityBodyFields reachability = new ReachabilityBodyFields(networkSubtype, connectionType, connectionName, networkStatus);
      this.sizeProvider.getClass();
      Context context = this.context;
      SimInfo simInfo;
      // -1 is PackageManager.PERMISSION_DENIED; without READ_PHONE_STATE no SIM data is sent.
      if(PermissionChecker.checkPermission(context, "android.permission.READ_PHONE_STATE") == -1) {
         AdLog.log(LogLevel2.DEBUG, "Permission READ_PHONE_STATE not granted", null);
         simInfo = null;
      } else {
         TelephonyManager telephonyManager;
         try {
            telephonyManager = (TelephonyManager)context.getSystemService("phone");
         } catch (Exception e) {
            AdLog.log(LogLevel2.ERROR, "Unable to retrieve TELEPHONY_SERVICE", e);
            telephonyManager = null;
         }

         // SIM fields are read only when the phone type is not PHONE_TYPE_NONE (0) and the SIM
         // state is SIM_STATE_READY (5).
         if(telephonyManager != null && telephonyManager.getPhoneType() != 0 && telephonyManager.getSimState() == 5) {
            String simOperator = telephonyManager.getSimOperator();
            String mcc;
            String mnc;
            // The operator code is split after its first three characters, so "310260" gives mcc
            // "310" and mnc "260"; an empty operator leaves both null.
            if(!TextUtils.isEmpty(simOperator)) {
               mcc = simOperator.substring(0, 3);
               mnc = simOperator.substring(3);
            } else {
               mcc = null;
               mnc = null;
            }

            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            int phoneType = telephonyManager.getPhoneType();
            simInfo = new SimInfo(mcc, mnc, networkOperatorName, networkCountryIso, phoneType);
         } else {
            simInfo = null;
         }
      }

      SessionInfo timing = this.timing;
      String sessionId = timing.sessionId;
      // Session length in milliseconds since the session's start time, computed at build time.
      long sessionDuration = System.currentTimeMillis() - timing.startTime;
      int sessionNumber = timing.sessionNumber;
      // Per-format counts come from the same SessionInfo, keyed by each format's enum value.
      int bannerCount = timing.countFor(BannerFormat.BANNER);
      int rewardedCount = timing.countFor(RewardedType.REWARDED);
      int interstitialCount = timing.countFor(InterstitialFormat.INTERSTITIAL);
      androidx.compose.ui.platform.p_2 sessionFields = new androidx.compose.ui.platform.p_2(sessionId, sessionNumber, bannerCount, sessionDuration, rewardedCount, interstitialCount);
      this.gppStore.getClass();
      long currentTimeMillis = System.currentTimeMillis();
      long nanoTime = System.nanoTime();
      long uptimeMillis = SystemClock.uptimeMillis();
      // Wall-clock, monotonic nano and uptime readings are taken back to back so the receiver can
      // relate the three clocks.
      TimeSnapshot timeSnapshot = new TimeSnapshot(currentTimeMillis, nanoTime, uptimeMillis);
      ConsentData consent = this.consent;
      PreferencesHolder formatter = consent.formatter;
      // 1 when the GDPR consent equals the BEHAVIORAL flag value, else 0; hasGdprConsent is 1 for
      // any value other than "-1".
      Integer isBehavioral = consent.getGdprConsent().equals(FlagSettingListener.BEHAVIORAL.getValue()) ? 1 : 0;
      ArrayList consentList = consent.getConsentList();
      Integer hasGdprConsent = !consent.getGdprConsent().equals("-1") ? 1 : 0;
      // COPPA is 1 or 0 from the stored Boolean, or null when no "coppa" entry exists; a present
      // entry with a null value throws.
      DataUseConsent coppaEntry = (CoppaConsent)consent.getConsent("coppa");
      Integer coppa;
      if(coppaEntry != null) {
         Object coppaValue = coppaEntry.getValue();
         coppaValue.getClass();
         coppa = ((Boolean)coppaValue).booleanValue() ? Integer.valueOf(1) : Integer.valueOf(0);
      } else {
         coppa = null;
      }

      // Each consent entry becomes a key in one JSON object; a repeated key keeps the last value,
      // and a put that fails is printed and skipped; a null list gives null.
      ArrayList entries = consent.getConsentList();
      JSONObject consentJson;
      if(entries != null) {
         consentJson = new JSONObject();
         for(DataUseConsent entry : (ArrayList<DataUseConsent>)entries) {
            String name = entry.key;
            Object value = entry.getValue();

            try {
               consentJson.put(name, value);
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }
      } else {
         consentJson = null;
      }

      String gdprConsent = consent.getGdprConsent();
      // The TCF and GPP strings are read from the preference keys defined by the IAB standards,
      // and each is null when unset.
      String tcString = consent.clock.preferences.getString("IABTCF_TCString", null);
      String gppString = formatter.preferences.getString("IABGPP_HDR_GppString", null);
      String gppSid = formatter.preferences.getString("IABGPP_GppSID", null);
      PrivacyBodyFields privacy = new PrivacyBodyFields(isBehavioral, consentList, hasGdprConsent, coppa, consentJson, gdprConsent, tcString, gppString, gppSid);
      // The reference must hold an SdkConfig. A null value fails on the next line.
      SdkConfig adConfig = (SdkConfig)this.deviceIdRef.get();
      String configId = adConfig.configId;
      boolean enabled = adConfig.enabled;
      String variant = adConfig.variant;
      ConfigurationBodyFields configuration = new ConfigurationBodyFields(configId, enabled, variant);
      AdContext deviceSource = this.deviceSource;
      Context deviceContext = deviceSource.context;
      ViewabilityTracker store = deviceSource.store;
      ScreenSize settings = deviceSource.settings;

      DeviceBodyFields device;
      try {
         DisplaySize deviceSize = settings.getDeviceSize();
         DisplaySize realSize = settings.getRealSize();
         String packageName = deviceContext.getPackageName();
         int width = deviceSize.width;
         int height = deviceSize.height;
         int realWidth = realSize.width;
         int realHeight = realSize.height;
         float density = settings.density;
         String densityDpi = String.valueOf(settings.densityDpi);
         DisplayMetrics displayMetrics = store.context.getResources().getDisplayMetrics();
         // Physical size in inches is pixels divided by dpi per axis.
         float heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
         float widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
         // For example, 2400 px at 400 ydpi is 6 in tall and 1080 px at 400 xdpi is 2.7 in wide;
         // the diagonal is √(36 + 7.29) ≈ 6.58, which is at least 6.5, so the type is 5; smaller
         // screens get 4.
         float diagonalSquared = heightInches * heightInches + widthInches * widthInches;
         // The screen diagonal in inches picks the device type
         int deviceType = (Math.sqrt(diagonalSquared) >= 6.5D ? Integer.valueOf(5) : Integer.valueOf(4)).intValue();
         String deviceModel = store.getDeviceModel();
         PackageManager packageManager = deviceContext.getPackageManager();
         packageManager.getClass();
         packageName.getClass();

         String versionName;
         try {
            // A failed package lookup or a null versionName sends an empty version instead of
            // aborting the device section.
            versionName = EnvironmentManager.getPackageInfoCompat(packageManager, packageName).versionName;
            versionName.getClass();
         } catch (Exception e) {
            AdLog.log(LogLevel2.ERROR, "Exception raised getting package manager object", e);
            versionName = "";
         }

         Context storeContext = store.context;
         ScreenSize screenSize = store.screenSize;
         screenSize.getClass();
         ScreenOrientation orientation = AdHelper.detectOrientation(storeContext, screenSize);
         // Any of the four portrait orientations counts as portrait; every other orientation
         // counts as landscape.
         boolean portrait = orientation == ScreenOrientation.PORTRAIT || orientation == ScreenOrientation.PORTRAIT_REVERSE || orientation == ScreenOrientation.PORTRAIT_LEFT || orientation == ScreenOrientation.PORTRAIT_RIGHT;
         device = new DeviceBodyFields(width, height, realWidth, realHeight, density, densityDpi, deviceType, deviceModel, packageName, versionName, portrait);
      } catch (Exception e) {
         AdLog.log(LogLevel2.ERROR, "Cannot create device body", e);
         // Defaults: zero sizes and density, empty dpi, type 4, model "phone", no package or
         // version, portrait.
         device = new DeviceBodyFields(0, 0, 0, 0, 0.0F, "", 4, "phone", null, null, true);
      }

      SdkInfo appInfo = this.appInfo;
      MediationBodyFields mediation;
      // Mediation is sent only when appInfo and its sdkName exist; fullName adds " " and the
      // version only when the version is non-empty, and a missing version or adapter becomes an
      // empty string.
      if(appInfo != null) {
         String sdkName = appInfo.sdkName;
         if(sdkName == null) {
            mediation = null;
         } else {
            String sdkVersion = appInfo.sdkVersion;
            String version = sdkVersion != null ? sdkVersion : "";
            String adapterVersion = appInfo.adapterVersion;
            String adapter = adapterVersion == null ? "" : adapterVersion;
            String fullName = sdkVersion != null && !sdkVersion.isEmpty() ? androidx.compose.ui.lpt7_2.instanceof_(sdkName, " ", sdkVersion) : sdkName;
            mediation = new MediationBodyFields(fullName, version, adapter);
         }
      } else {
         mediation = null;
      }

      return new RequestBody(appName, appId, identity, reachability, simInfo, sessionFields, timeSnapshot, privacy, configuration, device, mediation);
   }
}
