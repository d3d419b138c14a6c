/*
 * Fetches weather data through a Firebase callable function and stores the parsed results as
 * WeatherEntry rows in the app database. updateByGps and updateByCityId build a request with
 * createRequest, chain continuations onto the returned Task, and block until it finishes. If the
 * first attempt yields no success, they retry once through the backup Functions instance. Replies
 * reach onComplete or onResponse, which read them according to the requestType field set by the
 * last createRequest call. Current and forecast bodies go through handleResponse, while daily
 * bodies are parsed inline; the static parse helpers fill one entry each and throw JSONException
 * on missing required keys.
 */
package app.weather2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.util.Base64;

import app.device.AppContext;
import app.device.AppPreferences;
import app.device.StringDecoder;

import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.primitives.Bytes;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.firebase.functions.HttpsCallableResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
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
 * One instance can act as a Volley error listener, a Volley response listener and a Tasks
 * completion listener, so replies from either transport end up in the same parsing code.
 */
public final class WeatherOpenWeatherMap implements
      network.ErrorListener, network.ResponseListener, OnCompleteListener<HttpsCallableResult> {
	/**
	 * The unit system is read from preferences only here. A later preference change therefore does
	 * not affect parseWind or the units sent by createRequest until a new instance is built.
	 */
	public WeatherOpenWeatherMap(boolean showMessage) {
		this.showMessage = showMessage;
		this.unitSystem = AppContext.instance.getPreferences().getWeatherUnit();
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		// Only logs the error; no refresh-result broadcast is sent on this path.
		AppContext.instance.logError("WeatherOpenWeatherMap.onErrorResponse(): " + error.getMessage(), error.getCause());
	}

	@Override
	public final void onResponse(Object response) {
		// The cast assumes the body is a JSONObject; any other type throws ClassCastException
		// here.
		handleResponse((JSONObject) response);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final void onComplete(Task<HttpsCallableResult> task) {
		// Data is taken only from a successful task with a non-null result; in every other case o
		// stays null and control moves to the exception branch.
		Object o = (task != null && task.isSuccessful() && task.getResult() != null) ? task.getResult().getData() : null;
		if (o != null) {
			// A payload that is not a Map is ignored without logging.
			if (o instanceof Map) {
				// requestType is the field last set by createRequest, so a reply is read as
				// whatever type was requested most recently. Values not listed here do nothing.
				switch (requestType) {
					case CURRENT:
					case FORECAST:
						// handleResponse chooses between forecast and current parsing by whether
						// the body has a "list" array.
						handleResponse(new JSONObject((Map<?, ?>) o));
						break;
					case DAILY:
						JSONObject response = new JSONObject((Map<?, ?>) o);
						AppPreferences preferences = AppContext.instance.getPreferences();
						try {
							long timestamp = System.currentTimeMillis();
							// The sync time is saved before parsing, so it advances even when
							// parsing below throws.
							preferences.putLong("pref_weather_sync_provider_last_time", timestamp);

							// Unlike handleResponse, this path does not check list for null. A
							// body without "list" throws at list.length(), and the outer catch
							// logs it.
							JSONArray list = response.optJSONArray("list");
							ForecastType type = ForecastType.DAILY;
							JSONObject city = response.getJSONObject("city");
							JSONObject coordinates = city.optJSONObject("coord");
							ArrayList<WeatherEntry> entryList = new ArrayList<>(list.length());
							for (int l = 0; l < list.length(); ++l) {
								JSONObject o2 = list.getJSONObject(l);
								WeatherEntry entry = new WeatherEntry();
								entry.index = -1;
								entry.type = type.name();
								entry.cityId = city.getLong("");
								entry.cityName = city.getString("name");
								entry.locationLatitude = coordinates.getDouble("lat");
								entry.locationLongitude = coordinates.getDouble("lon");
								// For daily entries, the "day" value of the temp object becomes
								// the current temperature; min and max come from the same object.
								JSONObject main = o2.optJSONObject("temp");
								entry.temperatureCurrent = (float) main.getDouble("day");
								entry.temperatureMin = (float) main.getDouble("min");
								entry.temperatureMax = (float) main.getDouble("max");
								entry.humidity = o2.getInt("humidity");
								// parseDate converts epoch seconds and fills the calendar fields
								// using the device's default time zone.
								parseDate(o2, entry);
								// Only the first element of the weather array is used for the
								// condition.
								parseCondition(o2.optJSONArray("weather").getJSONObject(0), entry);
								// Here clouds is a plain integer on the day object; the forecast
								// path reads clouds.all instead.
								entry.cloudsAll = o2.getInt("clouds");
								// Wind speed is read from the day object itself rather than from a
								// nested wind object.
								parseWind(o2, entry);
								// Here rain and snow are plain numbers. When they are absent or
								// null, the value keeps its WeatherEntry default, but the unit is
								// still set to mm.
								if (!o2.isNull("rain")) {
									entry.rainValue = (float) o2.getDouble("rain");
								}
								entry.rainUnit = "mm";
								if (!o2.isNull("snow")) {
									entry.snowValue = (float) o2.getDouble("snow");
								}
								entry.snowUnit = "mm";
								// Sunrise and sunset are taken per day from each list item, not
								// from the city object.
								parseSunTimes(o2, entry);

								entryList.add(entry);
							}

							// The return value is ignored; the call is made before dbHolder is
							// used.
							AppContext.instance.getDatabase();
							// The wait is capped at 5 seconds. A timeout is only logged; the
							// submitted write is not cancelled and may still finish later.
							Future<?> result = AppDatabase.dbHolder.secondary
									  .submit(new DbWriteTask(entryList, 3));
							try {
								result.get(5, TimeUnit.SECONDS);
							} catch (Exception e) {
								AppContext.instance.logError("WeatherOpenWeatherMap.onResponse: ", e);
							}
						} catch (Exception e) {
							// The log message carries the stored coordinates so a failure can be
							// matched to a location; nothing is rethrown.
							AppContext.instance.logError(
									  "WeatherOpenWeatherMap.onResponse() lat: " +
											  preferences.getWeatherLatitude() +
											  ", long: " +
											  preferences.getWeatherLongitude(),
									  e);
						}
						break;
				}
			}
		} else if (task != null && task.getException() != null) {
			Throwable throwable = task.getException();
			AppContext.instance.logError("WeatherOpenWeatherMap.onComplete(): " + throwable.getMessage(), throwable);
		}
	}

	/**
	 * Blocks the calling thread for up to 30 seconds per attempt, and Tasks.await throws
	 * IllegalStateException on the main thread. It must therefore run on a worker thread.
	 */
	public final void updateByGps(Context context, AppPreferences preferences, double lat, double lon) {
		// The coordinates are saved as floats, so the stored values lose precision compared with
		// the doubles sent in the request.
		preferences.putAll(new Object[][]{
				  {"pref_weather_latitude", (float) lat},
				  {"pref_weather_longitude", (float) lon}
		});

		// Returns null when no Functions instance is available, when encoding produced nothing, or
		// when encoding threw; in those cases the primary chain is skipped.
		Task<HttpsCallableResult> currentRequest = createRequest(context,
				  false,
				  ForecastRange.CURRENT,
				  null,
				  0L,
				  lat,
				  lon,
				  unitSystem);
		// ok and error are shared with the continuations and listeners below. ok alone decides
		// whether the fallback attempt runs.
		AtomicBoolean ok = new AtomicBoolean(false);
		AtomicBoolean error = new AtomicBoolean(false);
		if (currentRequest != null) {
			// The continuations run in the order chained, each after the previous task completes,
			// and all of them receive the same error flag.
			Task<HttpsCallableResult> focusRequest = currentRequest
					  .continueWithTask(new SyncContinuation(this, error, preferences, 0))
					  .continueWithTask(new SyncContinuation(this, error, preferences, 1))
					  .continueWithTask(new FailureContinuation(this, error, 0))
					  .addOnCompleteListener(new WeatherLogListener(error, ok, 2))
					  .addOnFailureListener(new b0_2(error, 5));
			try {
				// withTimeout fails the task after 30 seconds. Tasks.await then throws, as it does
				// for any failed task, so every failure lands in the catch below.
				Tasks.await(Tasks.withTimeout(focusRequest, 30, TimeUnit.SECONDS));
				// ok is set before the intents are sent. If sending throws, the catch resets ok to
				// false and the fallback still runs.
				ok.set(true);
				if (showMessage) {
					Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
					intent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
					MiBandIntentService.sendIntent(AppContext.instance, intent);
				}
				Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
				intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
				MiBandIntentService.sendIntent(AppContext.instance, intent);

				// The broadcast is limited to this app's package; 0 reports a completed update,
				// while createRequest sends -2 when building the request throws.
				Intent resultIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
				resultIntent.setPackage(AppContext.instance.getPackageName());
				resultIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
				AppContext.instance.sendBroadcast(resultIntent);
			} catch (Exception e) {
				// No broadcast is sent here; the outcome is left to the fallback attempt.
				error.set(true);
				ok.set(false);
				AppContext.instance.logError("WeatherOpenWeatherMap.updateWeatherFromServerByGps()", e);
			}
		}
		// The fallback runs when the primary request was null or any step above failed.
		if (!ok.get()) {
			// Clearing error keeps the first attempt's failure from leaking into the second chain.
			error.set(false);
			// true selects the backup Functions instance inside createRequest.
			Task<HttpsCallableResult> oldTask =
					  createRequest(context, true, ForecastRange.CURRENT, null, 0L, lat, lon, unitSystem);
			if (oldTask != null) {
				Task<HttpsCallableResult> oldFocusRequest = oldTask
						  .continueWithTask(new SyncContinuation(this, error, preferences, 2))
						  .continueWithTask(new SyncContinuation(this, error, preferences, 3))
						  .continueWithTask(new FailureContinuation(this, error, 1))
						  .addOnCompleteListener(new CompletionListener(this, error, ok, 0))
						  .addOnFailureListener(new b0_2(error, 6));
				try {
					Tasks.await(Tasks.withTimeout(oldFocusRequest, 30, TimeUnit.SECONDS));
					ok.set(true);
					if (showMessage) {
						Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
						intent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
						MiBandIntentService.sendIntent(AppContext.instance, intent);
					}
					Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
					intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
					MiBandIntentService.sendIntent(AppContext.instance, intent);

					Intent resultIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
					resultIntent.setPackage(AppContext.instance.getPackageName());
					resultIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
					AppContext.instance.sendBroadcast(resultIntent);
				} catch (Exception e) {
					error.set(true);
					ok.set(false);
					AppContext.instance.logError("WeatherOpenWeatherMap.updateWeatherFromServerByGps()", e);
				}
			}
		}
	}
	
	/**
	 * Uses the stored city id when it is non-zero, otherwise the stored name. If neither exists,
	 * the method returns without a request or a broadcast.
	 */
	public final void updateByCityId(Context context, AppPreferences preferences) {
		long cityId = preferences.getWeatherCityId();
		// The name is consulted only when the id is 0, so a stored id always wins over a stored
		// name.
		String city = (cityId == 0L) ? preferences.getWeatherCityName() : null;

		if (cityId != 0L || city != null) {
			// Double.MAX_VALUE for both coordinates is the value createRequest checks to leave
			// coordinates out, so the lookup is by city alone.
			Task<HttpsCallableResult> req = createRequest(context, false, ForecastRange.CURRENT, city, cityId, Double.MAX_VALUE, Double.MAX_VALUE, unitSystem);
			AtomicBoolean ok = new AtomicBoolean(false);
			AtomicBoolean error = new AtomicBoolean(false);
			if (req != null) {
				// The continuations receive the same city and id, so follow-up requests target the
				// same place as the first one.
				Task<HttpsCallableResult> bkRequest = req
						  .continueWithTask(new DailyForecastContinuation(this, error, city, cityId, 0))
						  .continueWithTask(new DailyForecastContinuation(this, error, city, cityId, 1))
						  .continueWithTask(new FailureContinuation(this, error, 2))
						  .addOnCompleteListener(new WeatherLogListener(error, ok, 3))
						  .addOnFailureListener(new b0_2(error, 7));
				try {
					Tasks.await(Tasks.withTimeout(bkRequest, 30, TimeUnit.SECONDS));
					ok.set(true);
					if (showMessage) {
						Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
						intent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
						MiBandIntentService.sendIntent(AppContext.instance, intent);
					}
					Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
					intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
					MiBandIntentService.sendIntent(AppContext.instance, intent);

					Intent resultIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
					resultIntent.setPackage(AppContext.instance.getPackageName());
					resultIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
					AppContext.instance.sendBroadcast(resultIntent);
				} catch (Exception e) {
					error.set(true);
					ok.set(false);
					AppContext.instance.logError("WeatherOpenWeatherMap.updateWeatherFromServerByCityId()", e);
				}
			}
			// Same fallback rule as in updateByGps: retry once via the backup instance when the
			// primary attempt did not set ok.
			if (!ok.get()) {
				error.set(false);
				Task<HttpsCallableResult> oldTask =
						  createRequest(context, true, ForecastRange.CURRENT, city, cityId, Double.MAX_VALUE, Double.MAX_VALUE, unitSystem);
				if (oldTask != null) {
					Task<HttpsCallableResult> oldBkRequest = oldTask
							  .continueWithTask(new DailyForecastContinuation(this, error, city, cityId, 2))
							  .continueWithTask(new DailyForecastContinuation(this, error, city, cityId, 3))
							  .continueWithTask(new FailureContinuation(this, error, 3))
							  .addOnCompleteListener(new CompletionListener(this, error, ok, 1))
							  .addOnFailureListener(new b0_2(error, 8));
					try {
						Tasks.await(Tasks.withTimeout(oldBkRequest, 30, TimeUnit.SECONDS));
						ok.set(true);
						if (showMessage) {
							Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
							intent.setAction("com.example.bandapp.action.WEATHER_MESSAGE");
							MiBandIntentService.sendIntent(AppContext.instance, intent);
						}
						Intent intent = new Intent(AppContext.instance.getApplicationContext(), MiBandIntentService.class);
						intent.setAction("hu.selronia.haylou.hello.action.SET_WEATHER");
						MiBandIntentService.sendIntent(AppContext.instance, intent);

						Intent resultIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
						resultIntent.setPackage(AppContext.instance.getPackageName());
						resultIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", 0);
						AppContext.instance.sendBroadcast(resultIntent);
					} catch (Exception e) {
						error.set(true);
						ok.set(false);
						AppContext.instance.logError("WeatherOpenWeatherMap.updateWeatherFromServerByCityId()", e);
					}
				}
			}
		}
	}
	
	/**
	 * Collects request parameters into a map, serializes it to JSON, Base64-encodes it and shifts
	 * its bytes, then hands the result to callHolder call 4. That call's JSON string reply is
	 * parsed into the callable's argument map. Returns the callable's Task, or null if any step
	 * gives nothing.
	 */
	public final Task<HttpsCallableResult> createRequest(
			  Context context,
			  boolean alternateRegion,
			  ForecastRange reqType,
			  String city,
			  long cityId,
			  double lat,
			  double lon,
			  UnitSystem unit) {
		Task<HttpsCallableResult> request = null;

		HashMap<String, Object> data = new HashMap<>();

		// Sets the shared field before anything else. If another request is built before this
		// one's reply arrives, that reply is read as the newer type.
		this.requestType = reqType;
		data.put("", requestType.getParameterName());
		// An id takes precedence over a name, and a name is added only when it is non-empty.
		if (cityId != 0L) {
			data.put("", cityId);
		} else if (city != null && !city.isEmpty()) {
			data.put("", city);
		}
		// Only lat is compared with the sentinel; lon is added whenever lat is.
		if (Double.compare(lat, Double.MAX_VALUE) != 0) {
			data.put("", String.format(Locale.ENGLISH, "", lat));
			data.put("", String.format(Locale.ENGLISH, "", lon));
		}
		if (unit != null) {
			data.put("units", unit.getParameterName());
		}
		// Language and full language tag both come from the app locale, not the system default.
		String language = AppContext.getLocale().getLanguage();
		if (language != null) {
			data.put("language", language);
		}
		String locale = AppContext.getLocale().toLanguageTag();
		if (locale != null) {
			data.put("locale", locale);
		}

		// If package lookup fails, the error is logged and the request goes on without these
		// fields.
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			data.put(StringDecoder.decode(new byte[] {}, ""), packageInfo.versionName);
			data.put(StringDecoder.decode(new byte[] {}, ""), packageInfo.versionCode);
			data.put(StringDecoder.decode(new byte[] {}, ""), packageInfo.firstInstallTime);
			data.put(StringDecoder.decode(new byte[] {}, ""), packageInfo.lastUpdateTime);
		} catch (Exception e) {
			AppContext.instance.logError("WeatherOpenWeatherMap.createRequest(): " + e.getMessage(), e);
		}
		data.put(StringDecoder.decode(new byte[] {}, ""), StringDecoder.getInstallId(context));

		// Hours since the last sync, or -1 if there has never been one. For example, a sync 3.5
		// hours ago gives 3, because HOURS.between truncates. Math.abs keeps the value positive if
		// the stored time is ahead of the clock.
		long lastSync = AppContext.instance.getPreferences().getLong(AppPreferences.LAST_SYNC_KEY, 0L);
		long offset;
		if (lastSync > 0) {
			Instant instant1 = Instant.ofEpochMilli(lastSync);
			Instant instant2 = Clock.systemUTC().instant();
			offset = Math.abs(ChronoUnit.HOURS.between(instant1, instant2));
		} else {
			offset = -1;
		}
		data.put(StringDecoder.decode(new byte[] {}, ""), offset);
		data.put(StringDecoder.decode(new byte[] {}, ""), app.device.ByteArrayUtils.NUL_SEQUENCE.settings.getDeviceCapabilities().getModel());
		data.put(StringDecoder.decode(new byte[] {}, ""), AppContext.instance.getPreferences().getDialParameters());

		String why1 = StringDecoder.decode(new byte[] {}, "");
		String why2 = StringDecoder.decode(new byte[] {}, "");
		String why3 = StringDecoder.decode(new byte[] {}, "");
		String why4 = StringDecoder.decode(new byte[] {}, "");
		FirebaseRemoteConfig remoteConfig = AppContext.instance.getRemoteConfig();
		data.put(StringDecoder.decode(3, new byte[] {}), remoteConfig.getBoolean(why1));
		data.put(StringDecoder.decode(3, new byte[] {}), remoteConfig.getBoolean(why2));
		data.put(StringDecoder.decode(3, new byte[] {}), remoteConfig.getBoolean(why3));
		// Three boolean flags and one long are read from remote config and added to the map.
		data.put(StringDecoder.decode(3, new byte[] {}), remoteConfig.getLong(why4));

		// Defaults to -1 when no precision preference has been stored.
		data.put(StringDecoder.decode(3, new byte[] {}), AppContext.instance.getPreferences().getInt(AppPreferences.PRECISION_KEY, -1));
		data.put(StringDecoder.decode(3, new byte[] {}), remoteConfig.getLong(StringDecoder.decode(new byte[] {}, "")));
		data.put(StringDecoder.decode(3, new byte[] {}), remoteConfig.getLong(StringDecoder.decode(new byte[] {}, "")));

		JSONObject jsonObject = new JSONObject(data);
		String dataString = jsonObject.toString();
		// The JSON is UTF-8 encoded and then Base64-encoded; Base64.DEFAULT inserts line breaks,
		// and those bytes are shifted too.
		byte[] dataBytes = Base64.encodeToString(dataString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT).getBytes(StandardCharsets.UTF_8);
		// shift every byte by a random offset, which is sent as the first byte
		int rand = new Random().nextInt(10) + 1;
		for (int i = 0; i < dataBytes.length; ++i) {
			dataBytes[i] += rand;
		}
		// The shift amount goes first so the whole payload is a single array.
		byte[] rawData = Bytes.concat(new byte[] {( byte ) rand}, dataBytes);

		// If the chosen instance is null, the method falls through and returns null without a
		// broadcast.
		FirebaseFunctions firebaseFunctions = alternateRegion ? AppContext.instance.getFunctionsBackup() : AppContext.instance.getFunctions();

		if (firebaseFunctions != null) {
			try {
				// A null or empty reply also falls through to return null. Gson reads JSON numbers
				// in the map as doubles.
				String dataEncoded = (String) AppContext.instance.callHolder.get().call(4, new Object[] {rawData});
				if (dataEncoded != null && !dataEncoded.isEmpty()) {
					Map<?, ?> map = new GsonBuilder().create().fromJson(dataEncoded, Map.class);
					// This is the only return of a non-null task.
					return firebaseFunctions.getHttpsCallable(StringDecoder.decode(new byte[] {}, "")).call(map);
				}
			} catch (final Exception e) {
				AppContext.instance.logError("WeatherOpenWeatherMap.createRequest(): " + e.getMessage(), e);
				// -2 tells receivers in this package that building the request threw.
				Intent resultIntent = new Intent("com.example.bandapp.action.WEATHER_REFRESH_RESULT");
				resultIntent.setPackage(AppContext.instance.getPackageName());
				resultIntent.putExtra("com.example.bandapp.extra.WEATHER_REFRESH_RESULT", -2);
				AppContext.instance.sendBroadcast(resultIntent);
			}
		}

		// request is never assigned, so every path that reaches here returns null.
		return request;
	}

	/**
	 * The timestamp is in epoch seconds and is multiplied by 1000 for milliseconds. The month is
	 * shifted by one because Calendar months start at 0, and the week number follows the default
	 * locale's week rules.
	 */
	public static void parseDate(JSONObject o, WeatherEntry entry) throws JSONException {
		long timestamp = o.getLong("") * 1000;
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(timestamp);

		entry.time = timestamp;
		entry.year = calendar.get(Calendar.YEAR);
		entry.week = calendar.get(Calendar.WEEK_OF_YEAR);
		entry.month = calendar.get(Calendar.MONTH) + 1;
		entry.day = calendar.get(Calendar.DAY_OF_MONTH);
		entry.hour = calendar.get(Calendar.HOUR_OF_DAY);
		entry.minute = calendar.get(Calendar.MINUTE);
	}

	/**
	 * Reads temperatures and humidity from a "main"-style object. Callers pass optJSONObject
	 * results, so a missing object fails here with a NullPointerException rather than a
	 * JSONException.
	 */
	public static void parseTemperature(JSONObject o, WeatherEntry entry) throws JSONException {
		entry.temperatureCurrent = (float) o.getDouble("temp");
		entry.temperatureMin = (float) o.getDouble("temp_min");
		entry.temperatureMax = (float) o.getDouble("temp_max");
		entry.humidity = o.getInt("humidity");
	}

	/**
	 * For METRIC, speed is multiplied by 3.6, so 5.0 becomes 18.0; for other systems it is stored
	 * unchanged. Gust, when present, is copied without that multiplication.
	 */
	public final void parseWind(JSONObject o, WeatherEntry entry) throws JSONException {
		float windSpeed = (float) o.getDouble("speed");
		float ws = (unitSystem == UnitSystem.METRIC) ? windSpeed * 3.6f : windSpeed;
		entry.windSpeed = ws;
		if (!o.isNull("")) {
			entry.windGust = (float) o.getDouble("");
		}
	}

	/**
	 * Upper-cases the first character of main and description using the default locale, so "light
	 * rain" becomes "Light rain". It then maps the numeric code to a WeatherCondition, and any
	 * code not listed gives UNKNOWN.
	 */
	public static void parseCondition(JSONObject o, WeatherEntry entry) throws JSONException {
		entry.conditionId = o.getInt("");
		String main = o.getString("main");
		String description = o.getString("description");

		StringBuilder sb;

		sb = new StringBuilder();
		if (!main.isEmpty()) {
			sb.append(main.substring(0, 1).toUpperCase()).append(main.substring(1));
			main = sb.toString();
		}

		sb = new StringBuilder();
		if (!description.isEmpty()) {
			sb.append(description.substring(0, 1).toUpperCase()).append(description.substring(1));
			description = sb.toString();
		}

		entry.conditionMain = main;
		entry.conditionDescription = description;

		WeatherCondition condition;

		// map the OpenWeatherMap condition code to a weather condition
		switch (entry.conditionId) {
			case 200:
			case 201:
			case 202:
			case 210:
			case 211:
			case 212:
			case 221:
			case 230:
			case 231:
			case 232:
				condition = WeatherCondition.THUNDERSTORM;
				break;
			case 300:
			case 301:
			case 302:
			case 310:
			case 311:
			case 312:
			case 313:
			case 314:
			case 321:
				condition = WeatherCondition.RAIN_WITH_SUN;
				break;
			case 500:
				condition = WeatherCondition.LIGHT_RAIN;
				break;
			case 501:
				condition = WeatherCondition.MEDIUM_RAIN;
				break;
			case 502:
				condition = WeatherCondition.HEAVY_RAIN;
				break;
			case 503:
				condition = WeatherCondition.EXTREME_RAIN;
				break;
			case 504:
				condition = WeatherCondition.EXTREME_RAIN;
				break;
			case 511:
				condition = WeatherCondition.RAIN_AND_SNOW;
				break;
			case 520:
				condition = WeatherCondition.LIGHT_RAIN;
				break;
			case 521:
				condition = WeatherCondition.LIGHT_RAIN;
				break;
			case 522:
				condition = WeatherCondition.MEDIUM_RAIN;
				break;
			case 531:
				condition = WeatherCondition.MEDIUM_RAIN;
				break;
			case 600:
				condition = WeatherCondition.SNOW_AND_SUN;
				break;
			case 601:
				condition = WeatherCondition.LIGHT_SNOW;
				break;
			case 602:
				condition = WeatherCondition.MEDIUM_SNOW;
				break;
			case 611:
				condition = WeatherCondition.RAIN_AND_SNOW;
				break;
			case 612:
				condition = WeatherCondition.RAIN_AND_SNOW;
				break;
			case 613:
				condition = WeatherCondition.RAIN_AND_SNOW;
				break;
			case 615:
				condition = WeatherCondition.RAIN_AND_SNOW;
				break;
			case 616:
				condition = WeatherCondition.RAIN_AND_SNOW;
				break;
			case 620:
				condition = WeatherCondition.MEDIUM_SNOW;
				break;
			case 621:
				condition = WeatherCondition.HEAVY_SNOW;
				break;
			case 622:
				condition = WeatherCondition.EXTREME_SNOW;
				break;
			case 701:
			case 741:
				condition = WeatherCondition.MIST;
				break;
			case 711:
			case 721:
				condition = WeatherCondition.HAZE;
				break;
			case 731:
			case 751:
				condition = WeatherCondition.SANDSTORM;
				break;
			case 761:
			case 762:
				condition = WeatherCondition.SANDSTORM;
				break;
			case 771:
				condition = WeatherCondition.TORNADO;
				break;
			case 781:
				condition = WeatherCondition.TORNADO;
				break;
			case 800:
				condition = WeatherCondition.CLEAR_SKY;
				break;
			case 801:
				condition = WeatherCondition.SCATTERED_CLOUDS;
				break;
			case 802:
				condition = WeatherCondition.SCATTERED_CLOUDS;
				break;
			case 803:
				condition = WeatherCondition.CLOUDY;
				break;
			case 804:
				condition = WeatherCondition.CLOUDY;
				break;
			case 900:
			case 901:
			case 902:
				condition = WeatherCondition.TORNADO;
				break;
			case 903:
				condition = WeatherCondition.WIND;
				break;
			case 904:
				condition = WeatherCondition.WIND;
				break;
			case 905:
				condition = WeatherCondition.WIND;
				break;
			case 906:
				condition = WeatherCondition.HAIL;
				break;
			case 951:
				condition = WeatherCondition.CLEAR_SKY;
				break;
			case 952:
			case 953:
			case 954:
			case 955:
			case 956:
			case 957:
			case 958:
			case 959:
				condition = WeatherCondition.WIND;
				break;
			case 960:
			case 961:
			case 962:
				condition = WeatherCondition.TORNADO;
				break;
			default:
				condition = WeatherCondition.UNKNOWN;
				break;
		}
		// The mapped condition's own id is stored in weatherId, while the raw code stays in
		// conditionId. handleResponse later checks weatherId for UNKNOWN.
		entry.weatherId = condition.getWeatherId();
	}

	/**
	 * For each of rain and snow, reads a nested object when present and takes the first of its two
	 * checked fields that is non-null. Otherwise the value keeps its default, and the unit is
	 * always mm.
	 */
	public static void parsePrecipitation(JSONObject o, WeatherEntry entry) throws JSONException {
		if (!o.isNull("rain")) {
			JSONObject obj = o.getJSONObject("rain");
			if (!obj.isNull("")) {
				entry.rainValue = (float) obj.getDouble("");
			} else if (!obj.isNull("")) {
				entry.rainValue = (float) obj.getDouble("");
			}
		}
		entry.rainUnit = "mm";
		if (!o.isNull("snow")) {
			JSONObject obj = o.getJSONObject("snow");
			if (!obj.isNull("")) {
				entry.snowValue = (float) obj.getDouble("");
			} else if (!obj.isNull("")) {
				entry.snowValue = (float) obj.getDouble("");
			}
		}
		entry.snowUnit = "mm";
	}

	/**
	 * Converts sunrise and sunset from epoch seconds to milliseconds.
	 */
	public static void parseSunTimes(JSONObject o, WeatherEntry entry) throws JSONException {
		entry.sunRise = o.getLong("sunrise") * 1000;
		entry.sunSet = o.getLong("sunset") * 1000;
	}

	/**
	 * A body with a "list" array is treated as a multi-entry forecast. Without one, it is a single
	 * current-weather object, which also updates the stored city name and id.
	 */
	public final void handleResponse(JSONObject response) {
		AppPreferences preferences = AppContext.instance.getPreferences();
		try {
			long timestamp = System.currentTimeMillis();
			preferences.putLong("pref_weather_sync_provider_last_time", timestamp);

			JSONArray list = response.optJSONArray("list");
			if (list != null) {
				ForecastType type = ForecastType.FORECAST;
				JSONObject city = response.getJSONObject("city");
				JSONObject coordinates = city.optJSONObject("coord");
				ArrayList<WeatherEntry> entryList = new ArrayList<>(list.length());
				for (int l = 0; l < list.length(); ++l) {
					JSONObject o = list.getJSONObject(l);
					WeatherEntry entry = new WeatherEntry();
					entry.index = -1;
					entry.type = type.name();
					entry.cityId = city.getLong("");
					entry.cityName = city.getString("name");
					entry.locationLatitude = coordinates.getDouble("lat");
					entry.locationLongitude = coordinates.getDouble("lon");
					parseTemperature(o.optJSONObject("main"), entry);
					parseDate(o, entry);
					parseCondition(o.optJSONArray("weather").getJSONObject(0), entry);
					entry.cloudsAll = o.getJSONObject("clouds").getInt("all");
					parseWind(o.getJSONObject("wind"), entry);
					parsePrecipitation(o, entry);
					// Every forecast entry gets the city-level sunrise and sunset, not per-entry
					// values.
					parseSunTimes(city, entry);

					entryList.add(entry);
				}

				// fill the hours between two forecast entries with interpolated entries
				Calendar calendar = Calendar.getInstance();
				// entryList grows while this loop runs, and its size is read again on each pass.
				// Inserted entries are stepped over because l is advanced at each insert.
				for (int l = 0; l < entryList.size(); ++l) {
					if (l < entryList.size() - 1) {
						WeatherEntry currentEntry = entryList.get(l);
						calendar.setTimeInMillis(currentEntry.time);
						// Zeroing the milliseconds makes each inserted time an exact number of
						// hours after the current entry.
						calendar.set(Calendar.MILLISECOND, calendar.getActualMinimum(Calendar.MILLISECOND));
						WeatherEntry nextEntry = entryList.get(l + 1);
						// Whole hours between the two entries, truncated. A gap of 1 hour or less
						// inserts nothing; a 3-hour gap gives diff 3 and inserts two entries.
						long diff = (nextEntry.time - currentEntry.time) / 3600000;
						for (int j = 1; j < diff; ++j) {
							calendar.add(Calendar.HOUR_OF_DAY, 1);
							// The nearer entry supplies the non-numeric fields. With diff 3, j=1
							// is at most 1.5 and copies from the current entry, while j=2 copies
							// from the next.
							WeatherEntry source = j <= ((float) diff) / 2 ? currentEntry : nextEntry;
							WeatherEntry entry = new WeatherEntry();
							entry.time = calendar.getTimeInMillis();
							entry.year = calendar.get(Calendar.YEAR);
							entry.week = calendar.get(Calendar.WEEK_OF_YEAR);
							entry.month = calendar.get(Calendar.MONTH) + 1;
							entry.day = calendar.get(Calendar.DAY_OF_MONTH);
							entry.hour = calendar.get(Calendar.HOUR_OF_DAY);
							entry.minute = calendar.get(Calendar.MINUTE);

							entry.type = source.type;
							entry.cityId = source.cityId;
							entry.cityName = source.cityName;
							entry.locationLatitude = source.locationLatitude;
							entry.locationLongitude = source.locationLongitude;

							entry.temperatureCurrent = interpolate(currentEntry.temperatureCurrent, nextEntry.temperatureCurrent, j, diff);
							entry.temperatureMin = interpolate(currentEntry.temperatureMin, nextEntry.temperatureMin, j, diff);
							entry.temperatureMax = interpolate(currentEntry.temperatureMax, nextEntry.temperatureMax, j, diff);
							entry.humidity = (int) interpolate(currentEntry.humidity, nextEntry.humidity, j, diff);

							entry.weatherId = source.weatherId;
							entry.conditionId = source.conditionId;
							entry.conditionMain = source.conditionMain;
							entry.conditionDescription = source.conditionDescription;

							entry.cloudsAll = (int) interpolate(currentEntry.cloudsAll, nextEntry.cloudsAll, j, diff);

							entry.windSpeed = interpolate(currentEntry.windSpeed, nextEntry.windSpeed, j, diff);
							entry.windGust = interpolate(currentEntry.windGust, nextEntry.windGust, j, diff);

							// The next entry's rain and snow are spread evenly over the diff-1
							// inserted hours. With 3 mm and diff 3, each of the two inserted hours
							// gets 1.5 mm.
							entry.rainValue = nextEntry.rainValue / (diff - 1);
							entry.rainUnit = nextEntry.rainUnit;
							entry.snowValue = nextEntry.snowValue / (diff - 1);
							entry.snowUnit = nextEntry.snowUnit;

							entry.sunRise = nextEntry.sunRise;
							entry.sunSet = nextEntry.sunSet;
							entry.index = nextEntry.index;

							// After the last inserted hour, the next entry's own amounts are
							// cleared so the total is not counted twice.
							if (j == (diff - 1)) {
								nextEntry.rainValue = 0;
								nextEntry.snowValue = 0;
							}

							// l is incremented before the insert, so each new entry goes right
							// after the previous one and the outer loop resumes at nextEntry.
							l++;
							entryList.add(l, entry);
						}
					}
				}

				// Forecast rows, real and interpolated, are written in one task with the same
				// 5-second wait as elsewhere.
				AppContext.instance.getDatabase();
				Future<?> result = AppDatabase.dbHolder.secondary
						  .submit(new DbWriteTask(entryList, 2));
				try {
					result.get(5, TimeUnit.SECONDS);
				} catch (Exception e) {
					AppContext.instance.logError("WeatherOpenWeatherMap.onResponse: ", e);
				}
			} else {
				ForecastType type = ForecastType.CURRENT;
				WeatherEntry entry = new WeatherEntry();
				entry.index = -1;
				entry.type = type.name();
				entry.cityId = response.getLong("");
				entry.cityName = response.getString("name");
				JSONObject coordinates = response.optJSONObject("coord");
				entry.locationLatitude = coordinates.getDouble("lat");
				entry.locationLongitude = coordinates.getDouble("lon");
				parseTemperature(response.optJSONObject("main"), entry);
				parseDate(response, entry);
				parseCondition(response.optJSONArray("weather").getJSONObject(0), entry);
				entry.cloudsAll = response.getJSONObject("clouds").getInt("all");
				parseWind(response.getJSONObject("wind"), entry);
				parsePrecipitation(response, entry);
				// For current weather, sunrise and sunset come from a nested object of the
				// response.
				parseSunTimes(response.getJSONObject(""), entry);

				// Saving the returned id lets a later updateByCityId request this place by id.
				preferences.putString("pref_weather_city_name", entry.cityName);
				preferences.putLong("pref_weather_city_id", entry.cityId);

				AppContext.instance.getDatabase();
				// The single current entry is written through its own task type on the same
				// executor.
				Future<?> result = AppDatabase.dbHolder.secondary
						  .submit(new io.sentry.android.core.Com1_2(entry, 15));
				try {
					result.get(5, TimeUnit.SECONDS);
				} catch (Exception e) {
					AppContext.instance.logError("WeatherOpenWeatherMap.onResponse: ", e);
				}

				WeatherCondition condition = WeatherCondition.fromWeatherId(entry.weatherId);
				// An unmapped condition is reported as a select_content analytics event carrying
				// language, weatherId, condition code and description.
				if (condition == WeatherCondition.UNKNOWN) {
					Bundle bundle = new Bundle();
					bundle.putString("item_id",
							AppContext.getLocale().getLanguage() + "" + (int) entry.weatherId + "" + entry.conditionId + ", " + entry.conditionDescription);
					bundle.putString("content_type", "weather.language.ow");
					AppContext.instance.logEvent(bundle, "select_content");
				}
			}
		} catch (Exception e) {
			// Any parse or storage exception is logged with the stored coordinates and is not
			// rethrown.
			AppContext.instance.logError(
					  "WeatherOpenWeatherMap.onResponse() lat: " + preferences.getWeatherLatitude() + ", long: " + preferences.getWeatherLongitude(),
					  e);
		}
	}

	/**
	 * Moves linearly from a toward b by position/maxPosition and rounds to two decimals. For
	 * example, a=10, b=16, position 1, maxPosition 3 gives 12.0, and a=16, b=10 gives 14.0. Equal
	 * values are only rounded.
	 */
	public static float interpolate(float a, float b, int position, long maxPosition) {
		if (Float.compare(a, b) != 0) {
			if (Float.compare(a, b) < 0) {
				a = a + ((float) position / maxPosition) * (b - a);
			} else {
				a = a - ((float) position / maxPosition) * (a - b);
			}
		}
		// Math.round on a float returns an int; dividing the float cast by 100 keeps two decimals.
		return (float) Math.round(a * 100) / 100;
	}

	/**
	 * Written by each createRequest call and read by onComplete, so it always reflects the most
	 * recently built request.
	 */
	public ForecastRange requestType;
	/**
	 * When true, a successful update also sends the WEATHER_MESSAGE intent before the SET_WEATHER
	 * one.
	 */
	public final boolean showMessage;
	/**
	 * Fixed at construction; it selects the request units and the wind-speed conversion in
	 * parseWind.
	 */
	public final UnitSystem unitSystem;
}
