/*
 * Reads the daily weather rows whose `time` is at or after a start time from hh_weather, earliest
 * first and capped at a row count, and turns each row into a WeatherEntry. An instance holds the
 * two query parameters, and invoke does all the work when it is handed a SQLiteConnection. The
 * statement is prepared, both parameters are bound, every column index is looked up once, and then
 * the rows are stepped through into a list. The statement is closed in a finally block whether
 * reading succeeds or throws.
 */
package hu.selronia.tibowa.db;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

// __________________________________________________ Lambda
public final class DailyWeatherQuery implements Function1 {
    /**
     * Inclusive lower bound on the `time` column; it is bound to the first placeholder.
     */
    public final long startTime;
    /**
     * Maximum number of rows returned; it is bound to the LIMIT placeholder. Under SQLite rules a
     * negative LIMIT means there is no upper bound.
     */
    public final int limit;

    /**
     * Only stores the parameters; no database work happens until invoke is called.
     */
    public DailyWeatherQuery(long startTime, int limit) {
        this.startTime = startTime;
        this.limit = limit;
    }

    /**
     * Implements the Function1 contract: it takes the connection as an Object and returns an
     * ArrayList of WeatherEntry, which is empty when no row matches.
     */
    @Override
    public final Object invoke(Object input) {
        // The cast throws ClassCastException if the function is invoked with anything other than a
        // SQLiteConnection.
        SQLiteConnection connection = (SQLiteConnection) input;
        long start = this.startTime;
        int count = this.limit;
        // `type` is a literal in the SQL, so only DAILY rows qualify. With start 1000, limit 3 and
        // stored times 900, 1000, 1500, 2000, 2500, the result is 1000, 1500, 2000.
        String sql = "SELECT *  FROM hh_weather WHERE `time` >=? AND `type` = 'DAILY' ORDER BY `time` ASC LIMIT ?";
        // Prepared before the try block, so if prepare itself throws there is no statement to
        // close.
        SQLiteStatement stmt = connection.prepare(sql);

        ArrayList result;
        try {
            // Placeholder positions are 1-based: position 1 is the start time and position 2 is
            // the limit.
            int _argIndex1 = 1;
            stmt.bindLong(_argIndex1, start);
            _argIndex1 = 2;
            // The int limit is widened because the statement only binds integers as 64-bit longs.
            long limitValue = (long) count;
            stmt.bindLong(_argIndex1, limitValue);
            // Each column position is resolved once by name before the loop rather than per row; a
            // name absent from the result set throws here, before any row is read.
            int _cursorIndexOfId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "id");
            int _cursorIndexOfTime = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "time");
            int _cursorIndexOfYear = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "year");
            int _cursorIndexOfWeek = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "week");
            int _cursorIndexOfMonth = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "month");
            int _cursorIndexOfDay = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "day");
            int _cursorIndexOfHour = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "hour");
            int _cursorIndexOfMinute = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "minute");
            int _cursorIndexOfType = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "type");
            int _cursorIndexOfCityId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "city_id");
            int _cursorIndexOfCityName = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "city_name");
            int _cursorIndexOfLocationLatitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "location_latitude");
            int _cursorIndexOfLocationLongitude = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "location_longitude");
            int _cursorIndexOfTemperature = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "temperature");
            int _cursorIndexOfTemperatureMin = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "temperature_min");
            int _cursorIndexOfTemperatureMax = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "temperature_max");
            int _cursorIndexOfHumidity = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "humidity");
            int _cursorIndexOfWeatherId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "weather_id");
            int _cursorIndexOfConditionId = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "condition_id");
            int _cursorIndexOfConditionMain = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "condition_main");
            int _cursorIndexOfConditionDescription = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "condition_description");
            int _cursorIndexOfCloudsAll = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "clouds_all");
            int _cursorIndexOfWindSpeed = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "wind_speed");
            int _cursorIndexOfWindDeg = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "wind_deg");
            int _cursorIndexOfPrecipRainValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "precip_rain_value");
            int _cursorIndexOfPrecipRainUnit = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "precip_rain_unit");
            int _cursorIndexOfPrecipRainProbability = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "precip_rain_probability");
            int _cursorIndexOfPrecipSnowValue = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "precip_snow_value");
            int _cursorIndexOfPrecipSnowUnit = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "precip_snow_unit");
            int _cursorIndexOfPrecipSnowProbability = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "precip_snow_probability");
            int _cursorIndexOfSunRise = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sun_rise");
            int _cursorIndexOfSunSet = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "sun_set");
            int _cursorIndexOfUvIndex = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(stmt, "uv_index");
            ArrayList items = new ArrayList();

            // step() moves to the next row and returns false once the rows run out, so each pass
            // builds exactly one entry.
            while (stmt.step()) {
                String _tmpConditionDescription;
                long _tmpId = stmt.getLong(_cursorIndexOfId);
                long _tmpTime = stmt.getLong(_cursorIndexOfTime);
                // Integer columns are read as long and cast to int, which keeps only the low 32
                // bits.
                int _tmpYear = (int) stmt.getLong(_cursorIndexOfYear);
                int _tmpWeek = (int) stmt.getLong(_cursorIndexOfWeek);
                int _tmpMonth = (int) stmt.getLong(_cursorIndexOfMonth);
                int _tmpDay = (int) stmt.getLong(_cursorIndexOfDay);
                int _tmpHour = (int) stmt.getLong(_cursorIndexOfHour);
                int _tmpMinute = (int) stmt.getLong(_cursorIndexOfMinute);
                String _tmpType;
                // Text columns are checked with isNull first so that SQL NULL becomes Java null;
                // the numeric columns are read without a null check.
                if (stmt.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = stmt.getText(_cursorIndexOfType);
                }

                long _tmpCityId = stmt.getLong(_cursorIndexOfCityId);
                String _tmpCityName;
                if (stmt.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = stmt.getText(_cursorIndexOfCityName);
                }

                double _tmpLocationLatitude = stmt.getDouble(_cursorIndexOfLocationLatitude);
                double _tmpLocationLongitude = stmt.getDouble(_cursorIndexOfLocationLongitude);
                // Temperatures are read as double and narrowed to float, dropping precision beyond
                // float range.
                float _tmpTemperature = (float) stmt.getDouble(_cursorIndexOfTemperature);
                float _tmpTemperatureMin = (float) stmt.getDouble(_cursorIndexOfTemperatureMin);
                float _tmpTemperatureMax = (float) stmt.getDouble(_cursorIndexOfTemperatureMax);
                int _tmpHumidity = (int) stmt.getLong(_cursorIndexOfHumidity);
                // weather_id is narrowed through int to byte, so only the low 8 bits survive: a
                // stored 300 becomes 44.
                byte _tmpWeatherId = (byte) ((int) stmt.getLong(_cursorIndexOfWeatherId));
                int _tmpConditionId = (int) stmt.getLong(_cursorIndexOfConditionId);
                String _tmpConditionMain;
                if (stmt.isNull(_cursorIndexOfConditionMain)) {
                    _tmpConditionMain = null;
                } else {
                    _tmpConditionMain = stmt.getText(_cursorIndexOfConditionMain);
                }

                if (stmt.isNull(_cursorIndexOfConditionDescription)) {
                    _tmpConditionDescription = null;
                } else {
                    _tmpConditionDescription = stmt.getText(_cursorIndexOfConditionDescription);
                }

                int _tmpCloudsAll = (int) stmt.getLong(_cursorIndexOfCloudsAll);
                float _tmpWindSpeed = (float) stmt.getDouble(_cursorIndexOfWindSpeed);
                float _tmpWindDeg = (float) stmt.getDouble(_cursorIndexOfWindDeg);
                float _tmpPrecipRainValue = (float) stmt.getDouble(_cursorIndexOfPrecipRainValue);
                String _tmpPrecipRainUnit;
                if (stmt.isNull(_cursorIndexOfPrecipRainUnit)) {
                    _tmpPrecipRainUnit = null;
                } else {
                    _tmpPrecipRainUnit = stmt.getText(_cursorIndexOfPrecipRainUnit);
                }

                int _tmpPrecipRainProbability = (int) stmt.getLong(_cursorIndexOfPrecipRainProbability);
                float _tmpPrecipSnowValue = (float) stmt.getDouble(_cursorIndexOfPrecipSnowValue);
                String _tmpPrecipSnowUnit;
                if (stmt.isNull(_cursorIndexOfPrecipSnowUnit)) {
                    _tmpPrecipSnowUnit = null;
                } else {
                    _tmpPrecipSnowUnit = stmt.getText(_cursorIndexOfPrecipSnowUnit);
                }

                int _tmpPrecipSnowProbability = (int) stmt.getLong(_cursorIndexOfPrecipSnowProbability);
                long _tmpSunRise = stmt.getLong(_cursorIndexOfSunRise);
                long _tmpSunSet = stmt.getLong(_cursorIndexOfSunSet);
                int _tmpUvIndex = (int) stmt.getLong(_cursorIndexOfUvIndex);
                // Arguments are positional; swapping two of the same type, such as week and month
                // or the two coordinates, would still compile but would put the values in the
                // wrong fields.
                WeatherEntry _item =
                        new WeatherEntry(
                                _tmpId, _tmpTime, _tmpYear, _tmpWeek, _tmpMonth, _tmpDay, _tmpHour, _tmpMinute, _tmpType, _tmpCityId, _tmpCityName,
                                _tmpLocationLatitude, _tmpLocationLongitude, _tmpTemperature, _tmpTemperatureMin, _tmpTemperatureMax, _tmpHumidity,
                                _tmpWeatherId, _tmpConditionId, _tmpConditionMain, _tmpConditionDescription, _tmpCloudsAll, _tmpWindSpeed, _tmpWindDeg,
                                _tmpPrecipRainValue, _tmpPrecipRainUnit, _tmpPrecipRainProbability, _tmpPrecipSnowValue, _tmpPrecipSnowUnit,
                                _tmpPrecipSnowProbability, _tmpSunRise, _tmpSunSet, _tmpUvIndex
                        );
                items.add(_item);
            }

            // result is assigned only after every row has been read; if a read throws, the
            // exception propagates after finally runs and nothing is returned.
            result = items;
        } finally {
            // Releases the prepared statement on both the normal and the exceptional path.
            stmt.close();
        }

        return result;
    }
}
