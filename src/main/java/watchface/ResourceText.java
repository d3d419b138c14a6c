/*
 * Maps each short text key a watch face uses to an Android string resource. The keys cover weekday
 * names, battery percentage steps, connection states, digits, punctuation and unit symbols. getId
 * returns the key string. loadText resolves the resource through the given Context, so the text
 * follows the device's current locale and resource configuration.
 */
package watchface;

import android.content.Context;

import hu.selronia.tibowa.R;

/**
 * Text resource ID for UI messages
 */
public enum ResourceText {
    sunday("sunday", R.string.sunday),
    monday("monday", R.string.monday),
    tuesday("tuesday", R.string.tuesday),
    wednesday("wednesday", R.string.wednesday),
    thursday("thursday", R.string.thursday),
    friday("friday", R.string.friday),
    saturday("saturday", R.string.saturday),
    /**
     * Percent keys step by ten from 0 to 100, eleven constants in all. There is no key for a value
     * between steps, such as 45.
     */
    percent_0("percent_0", R.string.percent_0),
    percent_10("percent_10", R.string.percent_10),
    percent_20("percent_20", R.string.percent_20),
    percent_30("percent_30", R.string.percent_30),
    percent_40("percent_40", R.string.percent_40),
    percent_50("percent_50", R.string.percent_50),
    percent_60("percent_60", R.string.percent_60),
    percent_70("percent_70", R.string.percent_70),
    percent_80("percent_80", R.string.percent_80),
    percent_90("percent_90", R.string.percent_90),
    percent_100("percent_100", R.string.percent_100),
    connected("connected", R.string.connected),
    disconnected("disconnected", R.string.disconnected),
    /**
     * From here each id is the literal character itself: _0 has id "0" and _degree has id "°". The
     * constant names carry an underscore because a Java identifier cannot start with a digit or be
     * a symbol.
     */
    _0("0", R.string._0),
    _1("1", R.string._1),
    _2("2", R.string._2),
    _3("3", R.string._3),
    _4("4", R.string._4),
    _5("5", R.string._5),
    _6("6", R.string._6),
    _7("7", R.string._7),
    _8("8", R.string._8),
    _9("9", R.string._9),
    _comma(",", R.string._comma),
    _dot(".", R.string._dot),
    _colon(":", R.string._colon),
    _hyphen("-", R.string._hyphen),
    _slash("/", R.string._slash),
    _percent("%", R.string._percent),
    _degree("°", R.string._degree),
    _celsius("℃", R.string._celsius),
    _fahrenheit("℉", R.string._fahrenheit);

    private final String id;
    private final int uiResTitle;

    ResourceText(String id, int uiResTitle) {
        this.id = id;
        this.uiResTitle = uiResTitle;
    }

    public final String loadText(Context context) {
        return context.getString(uiResTitle);
    }

    public final String getId() {
        return id;
    }

    public final int getUiResTitle() {
        return uiResTitle;
    }
}
