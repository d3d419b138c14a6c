package hu.selronia.haylou.hello.weather;

import app.device.AppContext;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;


import hu.selronia.haylou.hello.R;


import unnamed.ChannelHelper;
import unnamed.NotificationBuilder;
import app.device.AppPreferences;
import app.weather2.WeatherAccu;
import app.weather2.WeatherOpenWeatherMap;

@SuppressWarnings({"deprecation"})
public class WeatherIntentService extends IntentService {
    // Empty pattern, so the notification never vibrates.
    public static final long[] noVibration = new long[0];

    public WeatherIntentService() {
        // Intents are not redelivered: if the process dies while onHandleIntent is running, that
        // update is dropped rather than retried.
        super(WeatherIntentService.class.getName());
        setIntentRedelivery(false);
    }

    public final void startForegroundNotification() {
        final Context context = this;

        ChannelHelper.createChannel(context, "CHANNEL_ID_INTENT_SERVICE", NotificationManager.IMPORTANCE_DEFAULT, R.string.app_name);

        NotificationBuilder notificationBuilder = new NotificationBuilder(getApplicationContext(), "CHANNEL_ID_INTENT_SERVICE");
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        notificationBuilder.notification.icon = R.drawable.ic_settings_all_devices_notification_24dp;
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(getString(R.string.description_intent_service_enabled));
        notificationBuilder.setTicker(getString(R.string.app_name));
        notificationBuilder.color = Color.WHITE;
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        notificationBuilder.localOnly = true;
        notificationBuilder.priority = Notification.PRIORITY_LOW;
        notificationBuilder.category = "service";
        notificationBuilder.showWhen = false;
        notificationBuilder.notification.vibrate = noVibration;

        Notification notification = notificationBuilder.build();

        // Every call uses the same non-zero id, so calling again replaces the posted notification
        // instead of adding a second one. FLAG_ONLY_ALERT_ONCE keeps a repeat post silent.
        startForeground(10000, notification);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Wrapped before onCreate runs, so the getString calls for the notification resolve
        // through the wrapped context.
        super.attachBaseContext(AppContext.instance.wrapContext(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The service is put in the foreground as soon as it is created, before any intent is
        // handled.
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        // Removes the notification before the service is torn down.
        stopForeground(true);
        super.onDestroy();
    }

    /** Hands a weather request (by location or by city) to the service, which runs it in the foreground. */
    /** Hands a request to the listener's worker (tagged for this service), or starts the service when no worker runs. */
    public static void enqueueWork(Context context, Intent intent) {
        intent.putExtra("hu.selronia.tibowa.extra.INTENT_SERVICE_TAG", "TAG_WEATHER_INTENT_SERVICE");
        if (hu.selronia.haylou.hello.AndroidNotificationListenerService.getServiceWorker() != null) {
            hu.selronia.haylou.hello.AndroidNotificationListenerService.getServiceWorker().enqueue(intent);
        } else {
            handleIntent(context, intent);
        }
    }

    public static void handleIntent(Context context, Intent intent) {
        androidx.core.content.ContextCompat.startForegroundService(context, new Intent(intent).setClass(context, WeatherIntentService.class));
    }

    @Override
    public void onHandleIntent (Intent intent) {
        // Called again for each queued intent, because onCreate runs only once while the worker
        // drains the queue.
        startForegroundNotification();

        AppPreferences preferences = AppContext.instance.getPreferences();
        String provider = preferences.getProvider();
        String action = intent.getAction();
        boolean forecast = intent.getBooleanExtra("com.example.bandapp.extra.WEATHER_SHOW_WEATHER_MESSAGE", false);

        // A null action or provider makes the string switch throw NullPointerException. Any other
        // unmatched value does nothing.
        switch (action) {
            case "org.example.mibandage.action.WEATHER_GPS": {
                // Missing extras default to 0.0. The provider stores both values as float before the
                // fetch, so they stay stored even if the request fails or times out.
                double latitude = intent.getDoubleExtra("org.example.mibandage.extra.WEATHER_GPS_LATITUDE", 0.0D);
                double longitude = intent.getDoubleExtra("org.example.mibandage.extra.WEATHER_GPS_LONGITUDE", 0.0D);
                // The provider's update runs the request chain on this worker thread and waits for it.
                switch (provider) {
                    case "OPEN_WEATHER_MAP":
                        new WeatherOpenWeatherMap(forecast).updateByGps(this, preferences, latitude, longitude);
                        break;
                    case "ACCU_WEATHER":
                        new WeatherAccu(forecast).refreshByGps(this, preferences, latitude, longitude);
                        break;
                }
                break;
            }

            case "com.example.bandapp.action.WEATHER_CITY_ID":
                // The stored city id, or the stored city name when there is no id; with neither,
                // nothing is fetched.
                switch (provider) {
                    case "OPEN_WEATHER_MAP":
                        new WeatherOpenWeatherMap(forecast).updateByCityId(this, preferences);
                        break;
                    case "ACCU_WEATHER":
                        new WeatherAccu(forecast).refreshByCity(this, preferences);
                        break;
                }
                break;
        }
    }

    /**
     * Asks for the weather at a place (WEATHER_GPS with its coordinates); showMessage: whether the
     * weather is also shown as a message.
     */
    public static void requestWeatherByGps(Context context, double latitude, double longitude, boolean showMessage) {
        Intent intent = new Intent(context, WeatherIntentService.class);
        intent.setAction("org.example.mibandage.action.WEATHER_GPS");
        intent.putExtra("org.example.mibandage.extra.WEATHER_GPS_LATITUDE", latitude);
        intent.putExtra("org.example.mibandage.extra.WEATHER_GPS_LONGITUDE", longitude);
        intent.putExtra("com.example.bandapp.extra.WEATHER_SHOW_WEATHER_MESSAGE", showMessage);
        enqueueWork(context, intent);
    }
}
