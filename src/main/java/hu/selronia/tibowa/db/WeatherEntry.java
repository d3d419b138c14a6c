/*
 * Holds one stored weather record. It covers the time it applies to and its calendar parts, a type
 * string, and the city name, id and coordinates. It also carries current, minimum and maximum
 * temperature, humidity, condition codes and text, cloud cover, wind, and rain and snow amounts
 * with units and probabilities. Sunrise, sunset and UV index complete the record. The full
 * constructor sets every one of these, while index and windGust are not parameters and keep their
 * initial values unless assigned directly. Getters cover only a few fields, so the rest are read
 * as public fields, and toString writes every stored field on one line.
 */
package hu.selronia.tibowa.db;

import java.util.Date;

public final class WeatherEntry {

    /**
     * The row id, which is 0 for an entry built with the no-argument constructor.
     */
    public long id;

    /**
     * Epoch milliseconds. toString prints this through Date, in the default time zone.
     */
    public long time;

    public int year;
    public int week;
    public int month;
    public int day;
    public int hour;
    public int minute;

    /**
     * A free-form String, kept exactly as passed to the constructor.
     */
    public String type;

    public long cityId;
    public String cityName;
    public double locationLatitude;
    public double locationLongitude;

    public float temperatureCurrent;
    public float temperatureMin;
    public float temperatureMax;
    public int humidity;

    /**
     * A byte, so it holds only -128 to 127. It is stored separately from the int conditionId.
     */
    public byte weatherId;
    public int conditionId;
    public String conditionMain;
    public String conditionDescription;

    public int cloudsAll;
    public float windSpeed;
    public float windDeg;

    // Rain information
    public float rainValue;
    public String rainUnit;
    public int rainProbability;

    // Snow information
    public float snowValue;
    public String snowUnit;
    public int snowProbability;

    /**
     * toString prints these as raw numbers inside quotes, not as dates.
     */
    public long sunRise;
    public long sunSet;
    public int uvIndex;

    /** Kept in memory only (no column): the entry's place in a forecast (-1 none) and the wind gust speed. */
    public int index = -1;
    public float windGust;

    /**
     * The parameter order puts week before month. index stays -1 and windGust stays 0 because
     * neither one is a parameter.
     */
    public WeatherEntry(long id, long time, int year, int week, int month, int day, int hour, int minute, String type, long cityId,
            String cityName, double locationLatitude, double locationLongitude, float temperatureCurrent, float temperatureMin,
            float temperatureMax, int humidity, byte weatherId, int conditionId, String conditionMain, String conditionDescription,
            int cloudsAll, float windSpeed, float windDeg, float rainValue, String rainUnit, int rainProbability, float snowValue,
            String snowUnit, int snowProbability, long sunRise, long sunSet, int uvIndex) {
        this.id = id;
        this.time = time;
        this.year = year;
        this.week = week;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.type = type;
        this.cityId = cityId;
        this.cityName = cityName;
        this.locationLatitude = locationLatitude;
        this.locationLongitude = locationLongitude;
        this.temperatureCurrent = temperatureCurrent;
        this.temperatureMin = temperatureMin;
        this.temperatureMax = temperatureMax;
        this.humidity = humidity;
        this.weatherId = weatherId;
        this.conditionId = conditionId;
        this.conditionMain = conditionMain;
        this.conditionDescription = conditionDescription;
        this.cloudsAll = cloudsAll;
        this.windSpeed = windSpeed;
        this.windDeg = windDeg;
        this.rainValue = rainValue;
        this.rainUnit = rainUnit;
        this.rainProbability = rainProbability;
        this.snowValue = snowValue;
        this.snowUnit = snowUnit;
        this.snowProbability = snowProbability;
        this.sunRise = sunRise;
        this.sunSet = sunSet;
        this.uvIndex = uvIndex;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getHumidity() {
        return this.humidity;
    }

    public final float getRainValue() {
        return this.rainValue;
    }

    public final byte getWeatherId() {
        return this.weatherId;
    }

    public final float getSnowValue() {
        return this.snowValue;
    }

    public final float getTemperatureMax() {
        return this.temperatureMax;
    }

    public final int getCloudsAll() {
        return this.cloudsAll;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Relies on Date's own toString, so the printed time depends on the default time zone.
        Date dateTime = new Date(this.time);

        sb.append("WeatherEntry{id=").append(this.id).append(", time=").append(dateTime).append(", year=").append(this.year);
        sb.append(", week=").append(this.week).append(", month=").append(this.month).append(", day=").append(this.day);
        sb.append(", hour=").append(this.hour).append(", minute=").append(this.minute).append(", type=").append(this.type);
        sb.append(", cityId=").append(this.cityId).append(", cityName='").append(this.cityName).append("'");
        sb.append(", locationLatitude=").append(this.locationLatitude).append(", locationLongitude=").append(this.locationLongitude);
        sb.append(", temperatureCurrent=").append(this.temperatureCurrent).append(", temperatureMin=").append(this.temperatureMin);
        sb.append(", temperatureMax=").append(this.temperatureMax).append(", humidity=").append(this.humidity);
        sb.append(", weatherId=").append(this.weatherId).append(", conditionId=").append(this.conditionId).append(", conditionMain='").append(this.conditionMain).append("'");
        sb.append(", conditionDescription='").append(this.conditionDescription).append("', cloudsAll=").append(this.cloudsAll);
        sb.append(", windSpeed=").append(this.windSpeed).append(", windDeg=").append(this.windDeg).append(", rainValue=").append(this.rainValue);
        sb.append(", rainUnit='").append(this.rainUnit).append("', rainProbability=").append(this.rainProbability);
        sb.append(", snowValue=").append(this.snowValue).append(", snowUnit='").append(this.snowUnit).append("', snowProbability=").append(this.snowProbability);
        // sunRise, sunSet and uvIndex are wrapped in single quotes even though they are numbers.
        sb.append(", sunRise='").append(this.sunRise).append("', sunSet='").append(this.sunSet).append("', uvIndex='").append(this.uvIndex);
        // The closing text is a fixed string. Its four entries are constants that no field of this
        // class supplies.
        sb.append("', weather2Id=0, weatherAvgId=0, conditionDescriptionAverage='null', conditionDescriptionAmPm='null'}");
        return sb.toString();
    }

    public final float getTemperatureMin() {
        return this.temperatureMin;
    }

    /**
     * Leaves every field at its default: numbers are 0 (index is -1) and strings are null.
     */
    public WeatherEntry() {}
}
