/*
 * Builds five lookup tables, keyed by ordinal, that turn an enum constant into a small case number
 * usable in a switch. The tables cover dial.IcType, watchface.WatchElement, FileType,
 * app.weather2.WeatherCondition and dial.OtaAckCode. Each table is sized to its enum's
 * values().length and filled once during class initialization, so the first access to any of them
 * runs the whole static block. Listed constants get numbers counting up from 1 in the order
 * written here, and any constant not listed keeps the array default 0, which matches no numbered
 * case. Each store has its own try, so a constant absent at runtime raises NoSuchFieldError for
 * that line only and the rest of the table is still filled.
 */
package app.device;

public abstract class DeviceEnumMaps {
    /**
     * Unlike the other four tables, this one is allocated in its field initializer, which runs
     * before the static block because it comes first in the source, so the array already exists
     * when the block writes the IcType entries 1 to 5 into it.
     */
    public static final int[] $SwitchMap$m9$ChipType = new int[dial.IcType.values().length];
    /**
     * This field and the three below are blank finals, each assigned exactly once in the static
     * block. Their allocations sit outside the try blocks, so they always happen even when some
     * entries are skipped.
     */
    public static final int[] $SwitchMap$k8$WatchElement;
    public static final int[] $SwitchMap$c8$FileType;
    public static final int[] $SwitchMap$ja$WeatherType;
    public static final int[] $SwitchMap$m9$OtaAckStatus;

    static {
        try {
            // The slot comes from ordinal() at runtime, not from a fixed index, so reordering
            // IcType constants leaves the mapping correct. Only adding or removing a constant
            // changes which slots exist.
            $SwitchMap$m9$ChipType[dial.IcType.IC_UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m9$ChipType[dial.IcType.IC_8762C.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m9$ChipType[dial.IcType.IC_6621.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m9$ChipType[dial.IcType.IC_8773.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // IC_568X is the last chip entry at 5, and a chip constant without a line here reads
            // 0.
            $SwitchMap$m9$ChipType[dial.IcType.IC_568X.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // The WatchElement table has 31 entries numbered 1 to 31 in the order listed below, which
        // need not follow the enum's own declaration order.
        $SwitchMap$k8$WatchElement = new int[watchface.WatchElement.values().length];
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.timeSeparator.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.yearSeparator.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.dateSeparator.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.batteryPercentSign.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.weatherTemperatureUnitSign.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.stepResource.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.calorieResource.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.distanceResource.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.heartRateResource.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // preview gets 10 here but 1 in PreviewEnumMaps, so a case number only has meaning
            // within the one table it came from.
            $SwitchMap$k8$WatchElement[watchface.WatchElement.preview.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.dial.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.hourHand.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.minuteHand.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.secondHand.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.battery.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.weatherTemperature.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.batteryResource.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.weatherResource.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.connectionResource.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.stepGoalProgressResource.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.hour.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.minute.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.second.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.year.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.month.ordinal()] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.day.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.dayOfWeek.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.step.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.calorie.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$k8$WatchElement[watchface.WatchElement.distance.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            // heartRate closes the WatchElement list at 31, and an element added to the enum
            // without a line here reads 0.
            $SwitchMap$k8$WatchElement[watchface.WatchElement.heartRate.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        // Only WATCH_FACE is listed, so every other FileType reads 0.
        $SwitchMap$c8$FileType = new int[FileType.values().length];
        try {
            $SwitchMap$c8$FileType[FileType.WATCH_FACE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        // Holds 22 conditions numbered 1 to 22. UNKNOWN gets 1 rather than 0, so an unknown
        // condition stays distinct from a constant this table omits.
        $SwitchMap$ja$WeatherType = new int[app.weather2.WeatherCondition.values().length];
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.CLEAR_SKY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.SCATTERED_CLOUDS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.CLOUDY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.RAIN_WITH_SUN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.THUNDERSTORM.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.LIGHT_RAIN.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.MEDIUM_RAIN.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.HEAVY_RAIN.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.EXTREME_RAIN.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.HAIL.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.RAIN_AND_SNOW.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.SNOW_AND_SUN.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.LIGHT_SNOW.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.MEDIUM_SNOW.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.HEAVY_SNOW.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.EXTREME_SNOW.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.WIND.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.MIST.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.HAZE.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.SANDSTORM.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ja$WeatherType[app.weather2.WeatherCondition.TORNADO.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        // Both error codes come before OTA_ACK_OK, giving 1, 2 and 3, and any other
        // acknowledgement code reads 0.
        $SwitchMap$m9$OtaAckStatus = new int[dial.OtaAckCode.values().length];
        try {
            $SwitchMap$m9$OtaAckStatus[dial.OtaAckCode.OTA_ACK_FILE_SIZE_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m9$OtaAckStatus[dial.OtaAckCode.OTA_ACK_LOW_BATTERY_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$m9$OtaAckStatus[dial.OtaAckCode.OTA_ACK_OK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
