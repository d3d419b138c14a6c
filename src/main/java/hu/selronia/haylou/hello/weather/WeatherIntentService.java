package hu.selronia.haylou.hello.weather;

import app.device.AppContext;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import hu.selronia.haylou.hello.R;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import unnamed.AccuWeatherForecastContinuation;
import unnamed.AccuWeatherLocationCompletion;
import unnamed.AccuWeatherLocationContinuation;
import unnamed.AccuWeatherUpdater;
import unnamed.ChannelHelper;
import unnamed.NotificationBuilder;
import unnamed.OpenWeatherMapCurrentCompletion;
import unnamed.OpenWeatherMapCurrentContinuation;
import unnamed.OpenWeatherMapLocationCompletion;
import unnamed.OpenWeatherMapLocationContinuation;
import unnamed.OpenWeatherMapUpdater;
import app.device.AppPreferences;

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
            case "org.example.mibandage.action.WEATHER_GPS":
                switch (provider) {
                    case "OPEN_WEATHER_MAP":
                        OpenWeatherMapUpdater openWeatherMapUpdater = new OpenWeatherMapUpdater(forecast);
                        {
                            // Missing extras default to 0.0. Both values are stored as float, so
                            // stored coordinates keep only about seven significant digits.
                            double latitude = intent.getDoubleExtra("org.example.mibandage.extra.WEATHER_GPS_LATITUDE", 0.0D);
                            double longitude = intent.getDoubleExtra("org.example.mibandage.extra.WEATHER_GPS_LONGITUDE", 0.0D);
                            // The coordinates are saved before the fetch, so they stay stored even
                            // if the request fails or times out.
                            preferences.putFloat("pref_weather_latitude", (float) latitude);
                            preferences.putFloat("pref_weather_longitude", (float) longitude);

                            Task openWeatherMapUpdaterTask =
                                    openWeatherMapUpdater.fetch(this, OpenWeatherMapUpdater.Type.CURRENT, null, 0L, latitude, longitude, preferences.getRequestConfig());
                            // fetch may return null. In that case nothing is awaited and
                            // onComplete is not called.
                            if (openWeatherMapUpdaterTask != null) {
                                Task openWeatherMapLocationTask =
                                        openWeatherMapUpdaterTask
                                                .continueWithTask(new OpenWeatherMapLocationContinuation(openWeatherMapUpdater, preferences))
                                                .continueWithTask(new OpenWeatherMapLocationCompletion(openWeatherMapUpdater, preferences));

                                try {
                                    // onHandleIntent runs on the worker thread, so blocking here
                                    // is allowed; Tasks.await throws if called on the main thread.
                                    // After 45 s the wait ends with TimeoutException, onComplete
                                    // is skipped, and the chained task is not cancelled.
                                    Tasks.await(openWeatherMapLocationTask, 45L, TimeUnit.SECONDS);
                                    openWeatherMapUpdater.onComplete(openWeatherMapLocationTask);
                                }
                                catch (ExecutionException | InterruptedException | TimeoutException e) {
                                    AppContext.instance.logError("OpenWeatherMap.updateWeatherFromServerByGps()", e);
                                }
                            }
                        }
                        break;
                    case "ACCU_WEATHER":
                        AccuWeatherUpdater accuWeatherUpdater = new AccuWeatherUpdater(forecast);
                        {
                            double latitude = intent.getDoubleExtra("org.example.mibandage.extra.WEATHER_GPS_LATITUDE", 0.0D);
                            double longitude = intent.getDoubleExtra("org.example.mibandage.extra.WEATHER_GPS_LONGITUDE", 0.0D);
                            preferences.putFloat("pref_weather_latitude", (float) latitude);
                            preferences.putFloat("pref_weather_longitude", (float) longitude);

                            // For AccuWeather the GPS path starts with a LOCATION request, which
                            // is then chained through the location continuation and completion.
                            Task accuWeatherForecastTask =
                                    accuWeatherUpdater.fetch(this, AccuWeatherUpdater.Type.LOCATION, null, 0L, latitude, longitude, preferences.getRequestConfig());
                            if (accuWeatherForecastTask != null) {
                                Task accuWeatherLocationTask =
                                        accuWeatherForecastTask
                                                .continueWithTask(new AccuWeatherLocationContinuation(accuWeatherUpdater, preferences))
                                                .continueWithTask(new AccuWeatherLocationCompletion(accuWeatherUpdater, preferences));

                                try {
                                    Tasks.await(accuWeatherLocationTask, 45L, TimeUnit.SECONDS);
                                    accuWeatherUpdater.onComplete(accuWeatherLocationTask);
                                }
                                catch (ExecutionException | InterruptedException | TimeoutException e) {
                                    AppContext.instance.logError("AccuWeather.updateWeatherFromServerByGps()", e);
                                }
                            }
                        }
                        break;
                }
                break;

            case "com.example.bandapp.action.WEATHER_CITY_ID":
                switch (provider) {
                    case "OPEN_WEATHER_MAP":
                        OpenWeatherMapUpdater openWeatherMapUpdater = new OpenWeatherMapUpdater(forecast);
                        {
                            // A city id of 0 means there is no numeric id, and only then is the
                            // stored city name used. If both are missing, nothing is fetched.
                            long cityId = preferences.getWeatherCityId();
                            String cityName = cityId == 0L ? preferences.getWeatherCityName() : null;
                            if (cityId != 0L || cityName != null) {
                                Task openWeatherMapUpdaterTask =
                                        openWeatherMapUpdater.fetch(this, OpenWeatherMapUpdater.Type.CURRENT, cityName, cityId, Double.MAX_VALUE, Double.MAX_VALUE, preferences.getRequestConfig());
                                if (openWeatherMapUpdaterTask != null) {
                                    Task openWeatherMapCurrentTask =
                                            openWeatherMapUpdaterTask
                                                    .continueWithTask(new OpenWeatherMapCurrentContinuation(openWeatherMapUpdater, cityName, cityId, preferences))
                                                    .continueWithTask(new OpenWeatherMapCurrentCompletion(openWeatherMapUpdater, cityName, cityId, preferences));

                                    try {
                                        Tasks.await(openWeatherMapCurrentTask, 45L, TimeUnit.SECONDS);
                                        openWeatherMapUpdater.onComplete(openWeatherMapCurrentTask);
                                    }
                                    catch (ExecutionException | InterruptedException | TimeoutException e) {
                                        AppContext.instance.logError("OpenWeatherMap.updateWeatherFromServerByGps()", e);
                                    }
                                }
                            }
                        }
                        break;
                    case "ACCU_WEATHER":
                        AccuWeatherUpdater accuWeatherUpdater = new AccuWeatherUpdater(forecast);
                        {
                            long cityId = preferences.getWeatherCityId();
                            String cityName = cityId == 0L ? preferences.getWeatherCityName() : null;
                            if (cityId != 0L || cityName != null) {
                                Task accuWeatherForecastTask =
                                        accuWeatherUpdater.fetch(this, AccuWeatherUpdater.Type.FORECAST_12_HOUR, cityName, cityId, Double.MAX_VALUE, Double.MAX_VALUE, preferences.getRequestConfig());
                                if (accuWeatherForecastTask != null) {
                                    Task accuWeatherForecastContinuation =
                                            accuWeatherForecastTask.continueWithTask(new AccuWeatherForecastContinuation(accuWeatherUpdater, preferences, cityName, cityId));
                                    try {
                                        Tasks.await(accuWeatherForecastContinuation, 45L, TimeUnit.SECONDS);
                                        accuWeatherUpdater.onComplete(accuWeatherForecastContinuation);
                                    }
                                    catch (ExecutionException | InterruptedException | TimeoutException e) {
                                        AppContext.instance.logError("AccuWeather.updateWeatherFromServerByGps()", e);
                                    }
                                }
                            }
                        }
                        break;
                }
                break;
        }
    }
}
