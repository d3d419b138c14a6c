/*
 * Fetches weather from a server function, parses the JSON reply into WeatherEntry rows and stores
 * them, then tells the intent service and any listeners in the app that new weather is ready.
 * refreshByCity and refreshByGps build a request with createRequest, chain continuations and
 * listeners onto the returned Task, and block for up to 30 seconds on the whole chain; if the
 * first attempt fails they retry once through the regional functions instance. createRequest
 * stores the request kind in requestType, and every parse method and onComplete read that field,
 * so parsing follows the most recent createRequest call. handleForecastArray calls the parse
 * methods in a fixed order for each item and submits the entries to a database executor.
 */
package app.weather2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;

import app.device.AppContext;
import app.device.AppPreferences;
import device.BandManager;
import app.device.StringDecoder;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.primitives.Bytes;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import hu.selronia.haylou.hello.MiBandIntentService;
import hu.selronia.tibowa.db.AppDatabase;
import hu.selronia.tibowa.db.ForecastType;
import hu.selronia.tibowa.db.WeatherEntry;

import io.sentry.android.core.b0_2;

import java.time.Clock;
import java.time.Instant;
import java.time.temporal.ChronoUnit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as a Task completion listener: onComplete turns a finished callable result into JSON
 * and sends it to parseCity or handleForecastArray, depending on requestType.
 */
public final class WeatherAccu implements OnCompleteListener<HttpsCallableResult>
{
    /**
     * Overwritten by every createRequest call and read by all parse methods and onComplete. Two
     * requests running at once on the same instance would share this value.
     */
    public ForecastPeriod requestType;
    public final boolean notifyMessage;
    /**
     * Read once from preferences in the constructor, so a unit change made later is not seen by an
     * existing instance.
     */
    public final UnitSystem units;

    public WeatherAccu (final boolean _notifyMessage)
    {
        notifyMessage = _notifyMessage;
        units = AppContext.instance.getPreferences().getWeatherUnit();
    }

    /**
     * Copies wind direction and speed into the entry for the current requestType. Degrees and
     * speed are set only when their objects exist, so a missing value leaves the entry's earlier
     * value as it was. LOCATION and any other type change nothing.
     */
    public final void parseWind(final JSONObject _item, final WeatherEntry _e, final UnitSystem _unit) throws JSONException
    {
        switch (requestType)
        {
            // Hourly items hold a single speed value with no unit split, so _unit is not consulted
            // here.
            case FORECAST_12_HOUR:
            {
                final JSONObject wind = _item.optJSONObject("Wind");
                final JSONObject direction = wind.optJSONObject("Direction");
                if (direction != null)
                    _e.windDeg = (float) direction.getDouble("Degrees");
                final JSONObject speed = wind.optJSONObject("Speed");
                if (speed != null)
                {
                    _e.windSpeed = Double.valueOf(speed.getDouble("Value")).floatValue();
                }
                break;
            }
            // Current conditions hold speed per unit system, so the branch picks the Metric or
            // Imperial object to match _unit.
            case CURRENT:
            {
                final JSONObject wind = _item.optJSONObject("Wind");
                final JSONObject direction = wind.optJSONObject("Direction");
                if (direction != null)
                    _e.windDeg = (float) direction.getDouble("Degrees");
                final JSONObject speed = wind.optJSONObject("Speed");
                switch (_unit)
                {
                    case METRIC:
                    {
                        _e.windSpeed = Double.valueOf(speed.getJSONObject("Metric").getDouble("Value")).floatValue();
                        break;
                    }
                    case IMPERIAL:
                    {
                        _e.windSpeed = Double.valueOf(speed.getJSONObject("Imperial").getDouble("Value")).floatValue();
                        break;
                    }
                    // Any other unit system leaves windSpeed unchanged, while windDeg may already
                    // have been set above.
                    default:
                    {
                        break;
                    }
                }
                break;
            }
            // Daily items keep wind under the "Day" object, and getJSONObject throws JSONException
            // if "Day" is absent.
            case FORECAST_5_DAY:
            {
                final JSONObject wind = _item.getJSONObject("Day").optJSONObject("Wind");
                final JSONObject direction = wind.optJSONObject("Direction");
                if (direction != null)
                    _e.windDeg = (float) direction.getDouble("Degrees");
                final JSONObject speed = wind.optJSONObject("Speed");
                if (speed != null)
                {
                    _e.windSpeed = Double.valueOf(speed.getDouble("Value")).floatValue();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Refreshes weather for the saved city, first through the default functions instance and then,
     * if that did not succeed, through the regional one. It blocks on Tasks.await, which must not
     * run on the main thread. If neither a city id nor a city name is saved, it returns without
     * making a request or sending a broadcast.
     */
    public final void refreshByCity (final Context context, final AppPreferences _prefs)
    {
        final long cityParam = _prefs.getWeatherCityId();
        String cityName = null;

        // The name is looked up only when no id is saved, so a saved id always takes priority over
        // a saved name.
        if (cityParam == 0)
        {
            cityName = _prefs.getWeatherCityName();
        }

        if (cityParam != 0 || cityName != null)
        {
            // Double.MAX_VALUE for both coordinates tells createRequest to leave latitude and
            // longitude out of the payload. A null result, meaning no request could be built,
            // leaves success false and leads to the regional retry below.
            final Task<HttpsCallableResult> request = createRequest (context, false, ForecastPeriod.FORECAST_12_HOUR, cityName, cityParam, Double.MAX_VALUE, Double.MAX_VALUE, units);

            // Both flags are shared by every stage in the chain. The catch block sets isCancelled
            // so that stages still running can see the attempt was dropped.
            final AtomicBoolean success = new AtomicBoolean(false);
            final AtomicBoolean isCancelled = new AtomicBoolean(false);

            if (request != null)
            {
                // Order matters: the city continuation runs on the first reply, the server-call
                // continuation on its output, and the listeners observe the end of the chain.
                // Continuations run only after the previous Task finishes.
                Task<?> chain = request
                        .continueWithTask (new CityForecastContinuation(this, isCancelled, _prefs, cityName, cityParam, 0))
                        .continueWithTask (new ServerCallContinuation(this, isCancelled, 0))
                        .addOnCompleteListener(new WeatherLogListener(isCancelled, success, 0))
                        .addOnFailureListener(new b0_2(isCancelled, 2));

                try
                {
                    // withTimeout fails the wait after 30 seconds, and await rethrows any failure
                    // of the chain. Either case lands in the catch block, so the broadcasts below
                    // are sent only after a chain that completed successfully.
                    Tasks.await(Tasks.withTimeout (chain, 30, TimeUnit.SECONDS));
                    success.set(true);

                    // The message intent goes out only when the instance was built with
                    // notifyMessage set. The SET_WEATHER intent and the result broadcast go out on
                    // every success.
                    if (notifyMessage)
                    {
                        final Intent serviceMessageIntent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                        serviceMessageIntent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
                        MiBandIntentService.sendIntent(AppContext.instance, serviceMessageIntent);
                    }

                    final Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                    intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
                    MiBandIntentService.sendIntent(AppContext.instance, intent);

                    final Intent doneIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
                    doneIntent.setPackage(AppContext.instance.getPackageName());
                    // Result code 0 marks success. createRequest broadcasts -2 on the same action
                    // when it cannot build a request.
                    doneIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
                    AppContext.instance.sendBroadcast(doneIntent);
                } catch (Exception e)
                {
                    isCancelled.set(true);
                    success.set(false);
                    AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByCityId()", e);
                }
            }

            // Runs when the first request could not be built, or when its chain failed or timed
            // out. isCancelled is cleared because the previous attempt set it, and the new chain
            // reuses the same flag.
            if (!success.get())
            {
                isCancelled.set(false);
                // Same request as above with regional set to true, which makes createRequest use
                // the regional functions instance.
                final Task<HttpsCallableResult> regionalRequest = createRequest (context, true, ForecastPeriod.FORECAST_12_HOUR, cityName, cityParam, Double.MAX_VALUE, Double.MAX_VALUE, units);

                if (regionalRequest != null)
                {
                    // Mirrors the first chain but ends with WeatherGpsUpdateListener in place of
                    // WeatherLogListener, and passes different integer arguments to each stage.
                    Task<?> chain = regionalRequest
                            .continueWithTask (new CityForecastContinuation(this, isCancelled, _prefs, cityName, cityParam, 1))
                            .continueWithTask (new ServerCallContinuation(this, isCancelled, 1))
                            .addOnCompleteListener(new WeatherGpsUpdateListener(this, isCancelled, success, 1))
                            .addOnFailureListener(new b0_2(isCancelled, 3));

                    try
                    {
                        Tasks.await(Tasks.withTimeout(chain, 30, TimeUnit.SECONDS));
                        success.set(true);

                        if (notifyMessage)
                        {
                            final Intent serviceMessageIntent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                            serviceMessageIntent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
                            MiBandIntentService.sendIntent(AppContext.instance, serviceMessageIntent);
                        }

                        final Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                        intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
                        MiBandIntentService.sendIntent(AppContext.instance, intent);

                        final Intent doneIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
                        doneIntent.setPackage(AppContext.instance.getPackageName());
                        doneIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
                        AppContext.instance.sendBroadcast(doneIntent);
                    }
                    catch (Exception e2)
                    {
                        isCancelled.set(true);
                        success.set(false);
                        AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByCityId()", e2);
                    }
                }
            }
        }
    }

    /**
     * Turns an array of hourly or daily items into WeatherEntry rows and writes them through the
     * database executor. The sync time is stored first, so it advances even when parsing later
     * fails. Only FORECAST_12_HOUR and FORECAST_5_DAY produce entries; any other requestType only
     * updates that time. Every exception is caught and logged together with the saved coordinates.
     */
    public final void handleForecastArray (final JSONArray _forecastArray)
    {
        final AppPreferences prefs = AppContext.instance.getPreferences();
        try
        {
            prefs.putLong("pref_weather_sync_provider_last_time", System.currentTimeMillis());

            switch (requestType)
            {
                case FORECAST_12_HOUR:
                {
                    ForecastType forecastType = ForecastType.FORECAST;

                    // Each entry copies city id, name and coordinates from preferences, so the
                    // entries reflect whatever parseCity or refreshByGps saved before this call.
                    final List<WeatherEntry> forecastEntries = new ArrayList<>(_forecastArray.length());
                    for (int i = 0; i < _forecastArray.length(); i++)
                    {
                        final JSONObject hourlyObj = _forecastArray.getJSONObject(i);

                        final WeatherEntry entry = new WeatherEntry();
                        entry.type = forecastType.name();
                        entry.cityId = prefs.getWeatherCityId();
                        entry.cityName = prefs.getWeatherCityName();
                        entry.locationLatitude = prefs.getWeatherLatitude();
                        entry.locationLongitude = prefs.getWeatherLongitude();

                        // The parse calls fill separate fields of the entry, and each one branches
                        // on requestType. A JSONException in any of them abandons the whole array,
                        // so none of its entries are written.
                        parseTemperature(hourlyObj, entry, units);
                        parseTimestamp(hourlyObj, entry);
                        parseIconAndPhrase(hourlyObj, entry);
                        parseCloudCover(hourlyObj, entry);
                        parseWind(hourlyObj, entry, units);
                        parsePrecipitation(hourlyObj, entry, units);
                        parseSunTimes(hourlyObj, entry);
                        parseUvIndex(hourlyObj, entry);

                        forecastEntries.add(entry);
                    }

                    if (!forecastEntries.isEmpty())
                    {
                        // Called only for its side effect. The write below goes through the static
                        // AppDatabase.dbHolder instead of the returned value.
                        AppContext.instance.getDatabase();
                        final Future<?> future = AppDatabase.dbHolder.secondary.submit(new DbWriteTask(forecastEntries, 0));
                        try
                        {
                            // Waits at most 5 seconds for the write. A timeout or failure is only
                            // logged, and a write that is still running is not cancelled here.
                            future.get(5, TimeUnit.SECONDS);
                        } catch (Exception e)
                        {
                            AppContext.instance.logError("WeatherAccu.onResponse: ", e);
                        }
                        // Only the first entry is checked. If its icon mapped to UNKNOWN, an
                        // analytics event records the language, weatherId, raw icon and
                        // description so the unmapped condition can be spotted.
                        final WeatherCondition condition = WeatherCondition.fromWeatherId(forecastEntries.get(0).weatherId);
                        if (condition == WeatherCondition.UNKNOWN)
                        {
                            final Bundle bundle = new Bundle();
                            // The parts are joined with empty strings, so only the description is
                            // set off by ", ". For example, language "en" with icon 99 and
                            // description "Foo" gives "en" + weatherId + "99, Foo".
                            bundle.putString("item_id", AppContext.getLocale().getLanguage() + "" + (int) forecastEntries.get(0).weatherId + "" + forecastEntries.get(0).conditionId + ", " + forecastEntries.get(0).conditionDescription);
                            bundle.putString("content_type", "weather.language.aw");
                            AppContext.instance.logEvent(bundle, "select_content");
                        }
                    }
                    break;
                }
                case FORECAST_5_DAY:
                {
                    ForecastType forecastType = ForecastType.DAILY;

                    final List<WeatherEntry> forecastEntries = new ArrayList<>(_forecastArray.length());
                    for (int i = 0; i < _forecastArray.length(); i++)
                    {
                        final JSONObject dayObj = _forecastArray.getJSONObject(i);

                        final WeatherEntry entry = new WeatherEntry();
                        entry.type = forecastType.name();
                        entry.cityId = prefs.getWeatherCityId();
                        entry.cityName = prefs.getWeatherCityName();
                        entry.locationLatitude = prefs.getWeatherLatitude();
                        entry.locationLongitude = prefs.getWeatherLongitude();

                        parseTemperature(dayObj, entry, units);
                        parseTimestamp(dayObj, entry);
                        parseIconAndPhrase(dayObj, entry);
                        parseCloudCover(dayObj, entry);
                        parseWind(dayObj, entry, units);
                        parsePrecipitation(dayObj, entry, units);
                        parseSunTimes(dayObj, entry);
                        parseUvIndex(dayObj, entry);

                        forecastEntries.add(entry);
                    }
                    AppContext.instance.getDatabase();
                    // Unlike the hourly branch, this submits the list without first checking that
                    // it is non-empty, and it logs no unknown-condition event.
                    final Future<?> future = AppDatabase.dbHolder.secondary.submit(new DbWriteTask(forecastEntries, 1));
                    try
                    {
                        future.get(5, TimeUnit.SECONDS);
                    } catch (Exception e)
                    {
                        AppContext.instance.logError("WeatherAccu.onResponse: ", e);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        catch (Exception ex)
        {
            AppContext.instance.logError("WeatherAccu.onResponse() lat: " + prefs.getWeatherLatitude() + ", long: " + prefs.getWeatherLongitude(), ex);
        }
    }

    /**
     * Saves the city returned for a LOCATION request: name, id, latitude and longitude go into
     * preferences, in that order. A JSONException is only logged, and values already saved before
     * the failing key stay saved. For example, a reply without "GeoPosition" still updates the
     * name and id.
     */
    public final void parseCity (final JSONObject _jsonObject)
    {
        try
        {
            final AppPreferences prefs = AppContext.instance.getPreferences();

            // An empty localized name falls back to the English name. A missing "LocalizedName"
            // key throws instead of falling back.
            String cityName = _jsonObject.getString("LocalizedName");
            if (cityName.isEmpty())
                cityName = _jsonObject.getString("EnglishName");
            final long cityId = _jsonObject.getLong("Key");
            prefs.putString("pref_weather_city_name", cityName);
            prefs.putLong("pref_weather_city_id", cityId);

            final JSONObject geoPosition = _jsonObject.getJSONObject("GeoPosition");
            final float latitude = Double.valueOf(geoPosition.getDouble("Latitude")).floatValue();
            final float longitude = Double.valueOf(geoPosition.getDouble("Longitude")).floatValue();
            prefs.putFloat("pref_weather_latitude", latitude);
            prefs.putFloat("pref_weather_longitude", longitude);
        }
        catch (JSONException e)
        {
            AppContext.instance.logError("WeatherAccu.onResponse()", e);
        }
    }

    /**
     * Sets cloudsAll from the reply. optInt yields 0 when the key is missing, and LOCATION or any
     * other type also stores 0, so the field is always overwritten.
     */
    public final void parseCloudCover(final JSONObject _item, final WeatherEntry _e) throws JSONException
    {
        int cloudCover = 0;
        switch (requestType)
        {
            case FORECAST_12_HOUR:
            case CURRENT:
            {
                cloudCover = _item.optInt("CloudCover");
                break;
            }

            case FORECAST_5_DAY:
            {
                final JSONObject day = _item.getJSONObject("Day");
                cloudCover = day.optInt("CloudCover");
                break;
            }
            case LOCATION:
            {
                break;
            }
            default:
                break;
        }
        _e.cloudsAll = cloudCover;
    }

    /**
     * Sets the entry's epoch milliseconds and its calendar fields. Each forecast type reads
     * seconds from its own key and multiplies by 1000, for example 60 becomes 60000. LOCATION and
     * any other type use the current time.
     */
    public final void parseTimestamp (final JSONObject _item, final WeatherEntry _e) throws JSONException
    {
        long timestamp;
        switch (requestType)
        {
            case FORECAST_12_HOUR:
            {
                final long dateSeconds = _item.getLong("EpochDateTime");
                timestamp = dateSeconds * 1000;
                break;
            }

            case FORECAST_5_DAY:
            {
                final long dateSeconds = _item.getLong("EpochDate");
                timestamp = dateSeconds * 1000;
                break;
            }

            case CURRENT:
            {
                final long dateSeconds = _item.getLong("EpochTime");
                timestamp = dateSeconds * 1000;
                break;
            }

            case LOCATION:
            default:
                timestamp = System.currentTimeMillis();
                break;
        }

        // Calendar.getInstance uses the device's default time zone, so year, week, day, hour and
        // minute are local time, while time stays zone-free epoch milliseconds.
        final Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);

        _e.time = timestamp;
        _e.year = cal.get(Calendar.YEAR);
        _e.week = cal.get(Calendar.WEEK_OF_YEAR);
        // Calendar.MONTH counts from 0, so the +1 stores months as 1 to 12.
        _e.month = cal.get(Calendar.MONTH) + 1;
        _e.day = cal.get(Calendar.DAY_OF_MONTH);
        _e.hour = cal.get(Calendar.HOUR_OF_DAY);
        _e.minute = cal.get(Calendar.MINUTE);
    }

    /**
     * Called with the first reply when this instance is registered as a listener. It converts the
     * callable's data according to requestType: a Map becomes a JSONObject and a List becomes a
     * JSONArray. Data of any other shape is silently ignored.
     */
    @Override
    public final void onComplete (final Task<HttpsCallableResult> _task)
    {
        Object resultObject = null;
        if (_task != null)
        {
            // A failed task, or a successful one with no result, leaves resultObject null and
            // takes the error branch below, which logs only when the task carries an exception.
            if (_task.isSuccessful() && _task.getResult() != null)
            {
                resultObject = _task.getResult().getData();

            }
            if (resultObject != null)
            {
                try
                {
                    switch (requestType)
                    {
                        case LOCATION:
                        {
                            if (resultObject instanceof Map<?, ?>)
                            {
                                JSONObject jsonObject = new JSONObject((Map<?, ?>) resultObject);
                                parseCity(jsonObject);
                            }
                            break;
                        }
                        // Current conditions and hourly forecasts both arrive as a top-level list.
                        // handleForecastArray stores entries only for the hourly case.
                        case CURRENT:
                        case FORECAST_12_HOUR:
                        {
                            if (resultObject instanceof List<?>)
                            {
                                final JSONArray responseArray = new JSONArray((List) resultObject);
                                handleForecastArray(responseArray);
                            }
                            break;
                        }

                        // Daily forecasts arrive as an object, and the items sit in its
                        // "DailyForecasts" array. A missing key throws and is logged below.
                        case FORECAST_5_DAY:
                        {
                            if (resultObject instanceof Map<?, ?>)
                            {
                                final JSONObject mainObject = new JSONObject((Map<?, ?>) resultObject);
                                final JSONArray forecastArray = mainObject.getJSONArray("DailyForecasts");
                                handleForecastArray(forecastArray);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                } catch (JSONException e)
                {
                    AppContext.instance.logError("WeatherAccu.onComplete()", e);
                }
            } else if (_task != null)
            {
                if (_task.getException() != null)
                {
                    Exception exception = _task.getException();
                    AppContext.instance.logError("WeatherAccu.onComplete()", exception);
                }
            }
        }
    }

    /**
     * Stores the UV index, or 0 when none is found. Hourly and current items carry it as a plain
     * integer. Daily items list it among the "AirAndPollen" objects, found by Name; if several
     * match, the last one wins.
     */
    public final void parseUvIndex(final JSONObject _item, final WeatherEntry _e) throws JSONException
    {
        int uv = 0;
        switch (requestType)
        {
            case CURRENT:
            case FORECAST_12_HOUR:
            {
                uv = _item.optInt("UVIndex");
                break;
            }

            case FORECAST_5_DAY:
            {
                // getJSONArray throws when a daily item has no "AirAndPollen" array, which aborts
                // the caller's whole array.
                final JSONArray allPollens = _item.getJSONArray("AirAndPollen");
                for (int i = 0; i < allPollens.length(); i++)
                {
                    final JSONObject pollen = allPollens.getJSONObject(i);
                    final String type = pollen.optString("Name");
                    // optString returns "" rather than null for a missing Name, so the equals
                    // check alone decides the match.
                    if (type != null && type.equals("UVIndex"))
                    {
                        uv = pollen.getInt("Value");
                    }
                }
                break;
            }
            case LOCATION:
            {
                break;
            }
            default:
                break;
        }
        _e.uvIndex = uv;
    }

    /**
     * Fills the short and long condition texts, keeps the raw icon number in conditionId, and maps
     * that icon to a WeatherCondition whose id goes into weatherId. Hourly and current items give
     * one phrase for both texts; daily items give the short phrase for both. LOCATION and any
     * other type leave icon 0, which maps to UNKNOWN.
     */
    public final void parseIconAndPhrase(final JSONObject _item, final WeatherEntry _e) throws JSONException
    {
        String shortPhrase = "";
        String longPhrase = "";
        int icon = 0;
        switch (requestType)
        {
            case CURRENT:
            {
                longPhrase = _item.getString("WeatherText");
                icon = _item.getInt("WeatherIcon");
                shortPhrase = longPhrase;
                break;
            }
            case FORECAST_12_HOUR:
            {
                longPhrase = _item.getString("IconPhrase");
                icon = _item.getInt("WeatherIcon");
                shortPhrase = longPhrase;
                break;
            }
            case FORECAST_5_DAY:
            {
                final JSONObject day = _item.getJSONObject("Day");
                shortPhrase = day.getString("ShortPhrase");
                longPhrase = shortPhrase;
                icon = day.getInt("Icon");
                break;
            }
            case LOCATION:
            default:
                break;
        }

        // Upper-cases only the first character, for example "partly sunny" becomes "Partly sunny".
        // The empty checks stop substring(0, 1) from throwing on "". toUpperCase uses the default
        // locale.
        if (!shortPhrase.isEmpty())
        {
            shortPhrase = shortPhrase.substring(0, 1).toUpperCase() + shortPhrase.substring(1);
        }
        if (!longPhrase.isEmpty())
        {
            longPhrase = longPhrase.substring(0, 1).toUpperCase() + longPhrase.substring(1);
        }


        _e.conditionMain = shortPhrase;
        _e.conditionDescription = longPhrase;
        _e.conditionId = icon;

        WeatherCondition condition;
        // Several icon numbers share a condition. Any number not listed, including 0, falls to
        // UNKNOWN, which handleForecastArray reports as an analytics event.
        switch (icon)
        {
            case 1:
            case 2:
            case 3:
            case 33:
            case 34:
            case 35:
                // SUNNY/CLEAR
                condition = WeatherCondition.CLEAR_SKY;
                break;
            case 4:
            case 5:
            case 36:
            case 37:
                // SCATTERED, PARTIAL CLOUDS
                condition = WeatherCondition.SCATTERED_CLOUDS;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 38:
                // NEARLY CLOUDY
                condition = WeatherCondition.CLOUDY;
                break;
            case 10:
            case 11:
                // MIST
                condition = WeatherCondition.MIST;
                break;
            case 12:
            case 13:
                // LIGHT RAIN
                condition = WeatherCondition.LIGHT_RAIN;
                break;
            case 14:
            case 39:
                // RAIN AND SUN
                condition = WeatherCondition.RAIN_WITH_SUN;
                break;
            case 15:
            case 16:
            case 41:
            case 42:
                // THUNDERSTORM
                condition = WeatherCondition.THUNDERSTORM;
                break;
            case 17:
            case 40:
                // MEDIUM RAIN
                condition = WeatherCondition.MEDIUM_RAIN;
                break;
            case 18:
                // HEAVY RAIN
                condition = WeatherCondition.HEAVY_RAIN;
                break;
            case 19:
                // LIGHT SNOW
                condition = WeatherCondition.LIGHT_SNOW;
                break;
            case 20:
            case 21:
            case 43:
                // SUNNY WITH SNOW
                condition = WeatherCondition.SNOW_AND_SUN;
                break;
            case 22:
                // HEAVY SNOW
                condition = WeatherCondition.HEAVY_SNOW;
                break;
            case 23:
            case 44:
                // MEDIUM SNOW
                condition = WeatherCondition.MEDIUM_SNOW;
                break;
            case 29:
                // RAIN AND SNOW
                condition = WeatherCondition.RAIN_AND_SNOW;
                break;
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
                // HAIL
                condition = WeatherCondition.HAIL;
                break;
            // Both numbers map to the same clear-sky condition as the sunny group at the top.
            case 30:
            case 31:
                condition = WeatherCondition.CLEAR_SKY;
                break;
            case 32:
                // WINDY
                condition = WeatherCondition.WIND;
                break;
            default:
                condition = WeatherCondition.UNKNOWN;
        }
        _e.weatherId = condition.getWeatherId();
    }

    /**
     * Saves the given coordinates, then refreshes weather for that position, first through the
     * default functions and then, if that did not succeed, through the regional ones. Like
     * refreshByCity, it blocks for up to 30 seconds per attempt and must not run on the main
     * thread.
     */
    public final void refreshByGps(final Context context, final AppPreferences _prefs, final double _latitude, final double _longitude)
    {
        // The coordinates are stored as floats before any request. handleForecastArray later
        // copies them into each entry, so they are saved even if both requests fail.
        _prefs.putAll(
                new Object[][]{
                        {"pref_weather_latitude", Double.valueOf(_latitude).floatValue()},
                        {"pref_weather_longitude", Double.valueOf(_longitude).floatValue()}
                }
        );

        // LOCATION with no city: a zero id and a null name make createRequest send only the
        // coordinates to identify the place.
        Task<HttpsCallableResult> gpsRequest = createRequest (context, false, ForecastPeriod.LOCATION, null, 0, _latitude, _longitude, units);

        final AtomicBoolean success = new AtomicBoolean(false);
        final AtomicBoolean isCancelled = new AtomicBoolean(false);

        if (gpsRequest != null)
        {
            // Two LocationForecastContinuation stages run one after the other on the reply, then a
            // ServerCallContinuation. Each stage starts only after the previous Task finishes.
            Task<?> chain = gpsRequest
                    .continueWithTask(new LocationForecastContinuation(this, isCancelled, _prefs, 0))
                    .continueWithTask(new LocationForecastContinuation(this, isCancelled, _prefs, 1))
                    .continueWithTask(new ServerCallContinuation(this, isCancelled, 2))
                    .addOnCompleteListener(new WeatherLogListener(isCancelled, success, 1))
                    .addOnFailureListener(new b0_2(isCancelled, 4));

            try
            {
                Tasks.await(Tasks.withTimeout(chain, 30, TimeUnit.SECONDS));
                success.set(true);

                if (notifyMessage)
                {
                    final Intent serviceMessageIntent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                    serviceMessageIntent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");

                    MiBandIntentService.sendIntent(AppContext.instance, serviceMessageIntent);
                }

                final Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
                MiBandIntentService.sendIntent(AppContext.instance, intent);

                final Intent doneIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
                doneIntent.setPackage(AppContext.instance.getPackageName());
                doneIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
                AppContext.instance.sendBroadcast(doneIntent);
            } catch (Exception e)
            {
                isCancelled.set(true);
                success.set(false);
                AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByGps()", e);
            }
        }

        // Runs if the first request could not be built or its chain failed or timed out. The flag
        // is reset because the catch above may have set it.
        if (!success.get())
        {
            isCancelled.set(false);
            final Task<HttpsCallableResult> gpsRegionalRequest = createRequest (context, true, ForecastPeriod.LOCATION, null, 0, _latitude, _longitude, units);

            if (gpsRegionalRequest != null)
            {
                // This fallback chain has the two location stages but no ServerCallContinuation,
                // and it ends with WeatherGpsUpdateListener.
                Task<?> chain = gpsRegionalRequest
                        .continueWithTask(new LocationForecastContinuation(this, isCancelled, _prefs, 2))
                        .continueWithTask(new LocationForecastContinuation(this, isCancelled, _prefs, 3))
                        .addOnCompleteListener(new WeatherGpsUpdateListener(this, isCancelled, success, 0))
                        .addOnFailureListener(new b0_2(isCancelled, 1));
                try
                {
                    Tasks.await(Tasks.withTimeout(chain, 30, TimeUnit.SECONDS));
                    success.set(true);

                    if (notifyMessage)
                    {
                        final Intent serviceMessageIntent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                        serviceMessageIntent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");

                        MiBandIntentService.sendIntent(AppContext.instance, serviceMessageIntent);
                    }

                    final Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
                    intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
                    MiBandIntentService.sendIntent(AppContext.instance, intent);

                    final Intent doneIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
                    doneIntent.setPackage(AppContext.instance.getPackageName());
                    doneIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
                    AppContext.instance.sendBroadcast(doneIntent);
                } catch (Exception e)
                {
                    isCancelled.set(true);
                    success.set(false);
                    AppContext.instance.logError("WeatherAccu.updateWeatherFromServerByGps()", e);
                }
            }
        }
    }

    /**
     * Sets temperatures and humidity for the current requestType. A single reading fills current,
     * min and max alike. Daily items give min and max, and current is their mean, for example min
     * 10 and max 20 give 15. LOCATION and any other type change nothing.
     */
    public final void parseTemperature(final JSONObject _item, final WeatherEntry _e, final UnitSystem _unit) throws JSONException
    {
        switch (requestType)
        {
            case FORECAST_12_HOUR:
            {
                final JSONObject temperature = _item.getJSONObject("Temperature");

                final float temp = Double.valueOf(temperature.getDouble("Value")).floatValue();
                _e.temperatureCurrent = temp;
                _e.temperatureMin = temp;
                _e.temperatureMax = temp;

                // optInt stores 0 when humidity is missing, so any older value is overwritten.
                _e.humidity = _item.optInt("RelativeHumidity");
                break;
            }

            case FORECAST_5_DAY:
            {
                final JSONObject temperature = _item.getJSONObject("Temperature");

                final float tempMin = Double.valueOf(temperature.getJSONObject("Minimum").getDouble("Value")).floatValue();
                final float tempMax = Double.valueOf(temperature.getJSONObject("Maximum").getDouble("Value")).floatValue();
                _e.temperatureCurrent = (tempMin + tempMax) / 2;
                _e.temperatureMin = tempMin;
                _e.temperatureMax = tempMax;

                final JSONObject dayObj = _item.getJSONObject("Day");
                // Daily humidity is optional. Without it the entry keeps its previous humidity,
                // unlike the hourly branch, which writes 0.
                final JSONObject humidity = dayObj.optJSONObject("RelativeHumidity");
                if (humidity != null)
                {
                    _e.humidity = humidity.optInt("Average");
                }
                break;
            }

            case CURRENT:
            {
                final JSONObject temperature = _item.getJSONObject("Temperature");
                float temp = 0;
                // Current conditions give per-unit values. A unit system other than metric or
                // imperial leaves the temperatures unset, but humidity below is still written.
                switch (_unit)
                {
                    case METRIC:
                    {
                        temp = Double.valueOf(temperature.getJSONObject("Metric").getDouble("Value")).floatValue();
                        _e.temperatureCurrent = temp;
                        _e.temperatureMin = temp;
                        _e.temperatureMax = temp;
                        break;
                    }
                    case IMPERIAL:
                    {
                        temp = Double.valueOf(temperature.getJSONObject("Imperial").getDouble("Value")).floatValue();
                        _e.temperatureCurrent = temp;
                        _e.temperatureMin = temp;
                        _e.temperatureMax = temp;
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }

                _e.humidity = _item.optInt("RelativeHumidity");
                break;
            }

            default:
                break;
        }
    }

    /**
     * Fills rain and snow amounts, units and probabilities. Units default to "mm" first, so an
     * entry without precipitation still has a unit. Only non-zero amounts are copied. The
     * probability is read with getInt only then, so a missing probability key throws only when
     * there is an amount.
     */
    public final void parsePrecipitation(final JSONObject _item, final WeatherEntry _e, final UnitSystem _unit) throws JSONException
    {
        _e.rainUnit = "mm";
        _e.snowUnit = "mm";
        switch (requestType)
        {
            case FORECAST_12_HOUR:
            {
                final JSONObject rain = _item.optJSONObject("Rain");
                if (rain != null)
                {
                    final float rainValue = Double.valueOf(rain.getDouble("Value")).floatValue();
                    // The float is widened to double for the comparison, so any non-zero amount,
                    // however small, counts.
                    if (Double.compare(rainValue, 0.) != 0)
                    {
                        _e.rainValue = rainValue;
                        _e.rainUnit = rain.getString("Unit");
                        _e.rainProbability = _item.getInt("RainProbability");
                    }
                }
                final JSONObject snow = _item.optJSONObject("Snow");
                if (snow != null)
                {
                    final float snowValue = Double.valueOf(snow.getDouble("Value")).floatValue();
                    if (Double.compare(snowValue, 0.) != 0)
                    {
                        _e.snowValue = snowValue;
                        _e.snowUnit = snow.getString("Unit");
                        _e.snowProbability = _item.getInt("SnowProbability");
                    }
                }
                final JSONObject ice = _item.optJSONObject("");
                if (ice != null)
                {
                    final float iceValue = Double.valueOf(ice.getDouble("Value")).floatValue();
                    if (Double.compare(iceValue, 0.) != 0)
                    {
                        _e.snowValue = iceValue;
                        _e.snowUnit = ice.getString("Unit");
                        _e.snowProbability = _item.getInt("IceProbability");
                    }
                }
                break;
            }

            case FORECAST_5_DAY:
            {
                // Daily items keep rain and snow under "Day", and their probabilities are read
                // from that same object.
                final JSONObject day = _item.getJSONObject("Day");
                final JSONObject rain = day.optJSONObject("Rain");
                if (rain != null)
                {
                    final float rainValue = Double.valueOf(rain.getDouble("Value")).floatValue();
                    if (Double.compare(rainValue, 0.) != 0)
                    {
                        _e.rainValue = rainValue;
                        _e.rainUnit = rain.getString("Unit");
                        _e.rainProbability = day.getInt("RainProbability");
                    }
                }
                final JSONObject snow = day.optJSONObject("Snow");
                if (snow != null)
                {
                    final float snowValue = Double.valueOf(snow.getDouble("Value")).floatValue();
                    if (Double.compare(snowValue, 0.) != 0)
                    {
                        _e.snowValue = snowValue;
                        _e.snowUnit = snow.getString("Unit");
                        _e.snowProbability = day.getInt("SnowProbability");
                    }
                }
                final JSONObject ice = _item.optJSONObject("");
                if (ice != null)
                {
                    final float iceValue = Double.valueOf(ice.getDouble("Value")).floatValue();
                    if (Double.compare(iceValue, 0.) != 0)
                    {
                        _e.snowValue = iceValue;
                        _e.snowUnit = ice.getString("Unit");
                        _e.snowProbability = day.getInt("IceProbability");
                    }
                }
                break;
            }

            // Current conditions report one precipitation type with the last hour's amount. The
            // amount goes into the rain fields for "Rain" and into the snow fields for "Ice",
            // "Snow" or "Mixed"; any other type stores nothing.
            case CURRENT:
            {
                // optBoolean yields false when the key is missing, which skips this branch and
                // keeps the "mm" defaults.
                final boolean hasPrecipitation = _item.optBoolean("HasPrecipitation");
                if (hasPrecipitation)
                {
                    final String type = _item.getString("PrecipitationType");
                    if (type != null && !type.isEmpty())
                    {
                        final JSONObject precip = _item.optJSONObject("Precip1hr");
                        JSONObject value = null;
                        switch (_unit)
                        {
                            case METRIC:
                            {
                                value = precip.getJSONObject("Metric");
                                break;
                            }

                            case IMPERIAL:
                            {
                                value = precip.getJSONObject("Imperial");
                                break;
                            }

                            default:
                                break;
                        }

                        if (value != null)
                        {
                            final float precipitationValue = Double.valueOf(value.getDouble("Value")).floatValue();
                            final String unit = value.getString("Unit");
                            switch (type)
                            {
                                case "Rain":
                                {
                                    _e.rainValue = precipitationValue;
                                    _e.rainUnit = unit;
                                    break;
                                }
                                case "Ice":
                                case "Snow":
                                case "Mixed":
                                {
                                    _e.snowValue = precipitationValue;
                                    _e.snowUnit = unit;
                                    break;
                                }
                            }
                        }
                    }
                }
                break;
            }
            case LOCATION:
            default:
                break;
        }
    }

    /**
     * Builds the payload map, encodes it and calls the server function, returning the pending
     * Task, or null when no call could be made. As a side effect it sets requestType, which the
     * parse methods rely on. When the call is built inside the try block, this method does not
     * wait for it; callers chain on the Task and await it.
     */
    public final Task<HttpsCallableResult> createRequest (final Context _context, final boolean regional, final ForecastPeriod _searchParam, final String _cityName, final long _cityId, final double _latitude, final double _longitude, final UnitSystem _units)
    {
        final Map<String, Object> params = new HashMap<>();

        requestType = _searchParam;

        params.put("", _searchParam.getUrlParameterName());
        // A city id takes priority over a name; an empty name is treated like a missing one.
        if (_cityId != 0)
        {
            params.put("", _cityId);
        }
        else if (_cityName != null && !_cityName.isEmpty())
        {
            params.put("", _cityName);
        }
        // Double.MAX_VALUE is the marker for "no coordinates", which refreshByCity passes. Any
        // other latitude adds both coordinates, formatted with Locale.ENGLISH so the output does
        // not depend on the device's number format.
        if (Double.compare(_latitude, Double.MAX_VALUE) != 0)
        {
            params.put("", String.format(Locale.ENGLISH, "", _latitude));
            params.put("", String.format(Locale.ENGLISH, "", _longitude));
        }
        if (_units != null)
        {
            params.put("units", _units.getParameterName());
        }

        // Both entries come from the same toLanguageTag call, so "language" and "locale" carry the
        // same tag.
        final String language = AppContext.getLocale().toLanguageTag();
        if (language != null)
        {
            params.put("language", language);
        }
        final String locale = AppContext.getLocale().toLanguageTag();
        if (locale != null)
        {
            params.put("locale", locale);
        }
        // Package details go in a separate try block, so a failure here is only logged and the
        // request is still built without them.
        try
        {
            final PackageManager pm = _context.getPackageManager();
            final PackageInfo pi = pm.getPackageInfo(_context.getPackageName(), 0);
            params.put(StringDecoder.decode(new byte[]{}, ""), pi.versionName);
            params.put(StringDecoder.decode(new byte[]{}, ""), pi.versionCode);
            params.put(StringDecoder.decode(new byte[]{}, ""), pi.firstInstallTime);
            params.put(StringDecoder.decode(new byte[]{}, ""), pi.lastUpdateTime);
        }
        catch (Exception e)
        {
            AppContext.instance.logError("WeatherAccu.createRequest(): " + e.getMessage(), e);
        }

        // Each of the following entries uses a key produced by StringDecoder, and its value comes
        // from the package signature, device model, preferences or remote config.
        params.put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.getPackageSignature(_context));

        final long lastSync = AppContext.instance.getPreferences().getLong(AppPreferences.LAST_SYNC_KEY, 0);
        // -1 means no sync time is stored. Otherwise the value is whole hours since then,
        // truncated, so a sync 3.5 hours ago gives 3. Math.abs turns a sync time set in the future
        // into a positive count.
        long hoursSinceLastSync = -1;
        if (lastSync > 0)
            hoursSinceLastSync = Math.abs(ChronoUnit.HOURS.between(Instant.ofEpochMilli(lastSync), Clock.systemUTC().instant()));
        params.put(StringDecoder.decode(new byte[]{}, ""), hoursSinceLastSync);

        params.put(StringDecoder.decode(new byte[]{}, ""),
                app.device.ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities().getModel());

        params.put(StringDecoder.decode(new byte[]{}, ""), AppContext.instance.getPreferences().getDialParameters());

        final String key1 = StringDecoder.decode(new byte[]{}, "");
        final String key2 = StringDecoder.decode(new byte[]{}, "");
        final String key3 = StringDecoder.decode(new byte[]{}, "");

        final String boolKey = StringDecoder.decode(new byte[]{}, "");

        final FirebaseRemoteConfig rc = AppContext.instance.getRemoteConfig();
        params.put(StringDecoder.decode(3, new byte[]{}), rc.getBoolean(key1));
        params.put(StringDecoder.decode(3, new byte[]{}), rc.getBoolean(key2));
        params.put(StringDecoder.decode(3, new byte[]{}), rc.getBoolean(key3));

        params.put(StringDecoder.decode(3, new byte[]{}), rc.getLong(boolKey));

        // -1 is sent when no precision preference is stored.
        final int precision = AppContext.instance.getPreferences().getInt(AppPreferences.PRECISION_KEY, -1);
        params.put(StringDecoder.decode(3, new byte[]{}), precision);

        params.put(StringDecoder.decode(3, new byte[]{}), rc.getLong(StringDecoder.decode(new byte[]{}, "")));
        params.put(StringDecoder.decode(3, new byte[]{}), rc.getLong(StringDecoder.decode(new byte[]{}, "")));

        // The map becomes a JSON string, which is Base64-encoded next. Base64.DEFAULT also inserts
        // line breaks into long output.
        final String payloadString = new JSONObject(params).toString();

        // Base64 payload, every byte shifted by a random offset that is sent as the first byte
        String base64 = Base64.encodeToString(payloadString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        // nextInt(10) + 1 picks an offset from 1 to 10. It is added to every byte with byte
        // overflow wrapping, for example 'A' (65) with offset 3 becomes 68. The offset itself goes
        // first so the reader can subtract it.
        final int offset = new Random().nextInt(10) + 1;
        byte[] base64ByteArray = base64.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < base64ByteArray.length; i++)
        {
            base64ByteArray[i] += offset;
        }
        final byte[] result = Bytes.concat(new byte[]{(byte) offset}, base64ByteArray);

        // The regional flag from the retry paths chooses which functions instance receives the
        // call. A null instance skips the call and returns null.
        final FirebaseFunctions functionsRef = regional ? AppContext.instance.getRegionalFunctions() : AppContext.instance.getDefaultFunctions();

        if (functionsRef != null)
        {
            try
            {
                // The encoded bytes go through callHolder with code 4, and the string that comes
                // back is used as the call's arguments. An empty or null string returns null
                // without a broadcast.
                final String handshakedResult = (String) AppContext.instance.callHolder.get().call(4, new Object[]{result});
                if (handshakedResult != null && !handshakedResult.isEmpty())
                {
                    final Gson gson = new GsonBuilder().create();
                    // Gson parses the string into a generic map, so any JSON numbers in it become
                    // Double values.
                    Map<String, Object> map = gson.fromJson(handshakedResult, Map.class);

                    return functionsRef.getHttpsCallable(StringDecoder.decode(new byte[]{}, ""))
                            .call(map);
                }
            }
            catch (Exception e)
            {
                // Any exception while building or starting the call is logged and broadcast with
                // result code -2, and the method then returns null, which callers treat as "no
                // request".
                AppContext.instance.logError("WeatherAccu.createRequest(): " + e.getMessage(), e);
                final Intent doneIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
                doneIntent.setPackage(AppContext.instance.getPackageName());
                doneIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", -2);
                AppContext.instance.sendBroadcast(doneIntent);
            }
        }
        return null;
    }

    /**
     * Sets sunrise and sunset in epoch milliseconds, for daily items only. optLong yields 0 for a
     * missing key, and 0 times 1000 stays 0, as it does for every other request type, so both
     * fields are always overwritten.
     */
    public final void parseSunTimes(final JSONObject _obj, final WeatherEntry _e) throws JSONException
    {
        long sunrise = 0;
        long sunset = 0;
        switch (requestType)
        {
            case FORECAST_5_DAY:
            {
                final JSONObject sunObj = _obj.getJSONObject("");
                sunrise = sunObj.optLong("EpochRise") * 1000;
                sunset = sunObj.optLong("EpochSet") * 1000;
                break;
            }
            case FORECAST_12_HOUR:
            case CURRENT:
            case LOCATION:
            default:
                break;
        }
        _e.sunRise = sunrise;
        _e.sunSet = sunset;
    }
}
