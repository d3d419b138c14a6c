/*
 * Precomputes locale-dependent display strings from a DataKey: the current year, narrow, short and
 * full weekday names, the short-date separator, the decimal separator and the temperature unit
 * text. On API 24 and up it uses the ICU classes in android.icu; below that it uses the java.text
 * and java.util equivalents, with the same patterns and steps in both branches. Every value is
 * final and set in the constructor, so a change of locale or unit needs a new instance.
 */
package hu.selronia.tibowa.uimanager;

import android.icu.text.DecimalFormatSymbols;
import android.icu.util.Calendar;
import android.os.Build;

import java.text.DateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LocaleFormats {
    /**
     * Matches one hyphen, dot or slash, the separators looked for in a short date pattern.
     */
    public static final Pattern separatorPattern = Pattern.compile("[-\\.\\/]");
    public final String currentYear;
    /**
     * Index 0 is Sunday through index 6 Saturday, filled by the constructor's weekday loop.
     */
    public final String[] weekdayNarrowNames = new String[7];
    public final String[] weekdayShortNames = new String[7];
    public final String[] weekdayFullNames = new String[7];

    public final String dateSeparator;

    public final String decimalSeparator;
    public final String temperatureUnit;
    public final String temperatureSymbol;

    public LocaleFormats(DataKey dataKey) {
        Locale locale = dataKey.locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            android.icu.text.SimpleDateFormat yearFormatter = new android.icu.text.SimpleDateFormat("yyyy", locale);
            android.icu.text.SimpleDateFormat formatterNarrow = new android.icu.text.SimpleDateFormat("EEEEE", locale);
            android.icu.text.SimpleDateFormat formatterShort = new android.icu.text.SimpleDateFormat("EEE", locale);
            android.icu.text.SimpleDateFormat formatterFull = new android.icu.text.SimpleDateFormat("EEEE", locale);
            android.icu.util.Calendar cal = android.icu.util.Calendar.getInstance(locale);
            currentYear = yearFormatter.format(cal.getTime());
            // The calendar is moved to a Sunday at the first hour of the day and then advanced one
            // day per pass. add carries into the following week, so seven passes give Sunday to
            // Saturday in order.
            cal.set(Calendar.HOUR_OF_DAY, cal.getActualMinimum(Calendar.HOUR_OF_DAY));
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
            formatterNarrow.setCalendar(cal);
            for (int i = 0; i < weekdayNarrowNames.length; i++) {
                weekdayNarrowNames[i] = formatterNarrow.format(cal.getTime());
                weekdayShortNames[i] = formatterShort.format(cal.getTime());
                weekdayFullNames[i] = formatterFull.format(cal.getTime());
                cal.add(Calendar.DAY_OF_WEEK, +1);
            }
        } else {
            DateFormat yearFormatter = new java.text.SimpleDateFormat("yyyy", locale);
            DateFormat formatterNarrow = new java.text.SimpleDateFormat("EEEEE", locale);
            DateFormat formatterShort = new java.text.SimpleDateFormat("EEE", locale);
            DateFormat formatterFull = new java.text.SimpleDateFormat("EEEE", locale);
            java.util.Calendar cal = java.util.Calendar.getInstance(locale);
            currentYear = yearFormatter.format(cal.getTime());
            cal.set(java.util.Calendar.HOUR_OF_DAY, cal.getActualMinimum(java.util.Calendar.HOUR_OF_DAY));
            cal.set(java.util.Calendar.DAY_OF_WEEK, java.util.Calendar.SUNDAY);
            formatterNarrow.setCalendar(cal);
            for (int i = 0; i < weekdayNarrowNames.length; i++) {
                weekdayNarrowNames[i] = formatterNarrow.format(cal.getTime());
                weekdayShortNames[i] = formatterShort.format(cal.getTime());
                weekdayFullNames[i] = formatterFull.format(cal.getTime());
                cal.add(java.util.Calendar.DAY_OF_WEEK, +1);
            }
        }
        String dateFormatString;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            android.icu.text.SimpleDateFormat dformat = (android.icu.text.SimpleDateFormat) android.icu.text.DateFormat.getDateInstance(android.icu.text.DateFormat.SHORT, locale);
            // Whitespace is stripped so the separator search sees only letters and punctuation.
            // For example, "y. MM. dd." becomes "y.MM.dd.".
            dateFormatString = dformat.toPattern().replaceAll("\\s", "");
        } else {
            java.text.SimpleDateFormat dformat = (java.text.SimpleDateFormat) DateFormat.getDateInstance(DateFormat.SHORT, locale);
            dateFormatString = dformat.toPattern().replaceAll("\\s", "");
        }
        // The first matching character wins: "dd/MM/yyyy" gives "/" and "y.MM.dd." gives ".". When
        // no hyphen, dot or slash appears, "/" is used.
        Matcher matcher = separatorPattern.matcher(dateFormatString);
        if (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            this.dateSeparator = dateFormatString.substring(start, end);
        } else {
            this.dateSeparator = "/";
        }
        String decimalSep;
        // getDecimalSeparator yields a single char, taken from the ICU or java.text class
        // depending on the API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance(locale);
            decimalSep = String.valueOf(decimalFormatSymbols.getDecimalSeparator());
        } else {
            java.text.DecimalFormatSymbols decimalFormatSymbols = java.text.DecimalFormatSymbols.getInstance(locale);
            decimalSep = String.valueOf(decimalFormatSymbols.getDecimalSeparator());
        }
        if (decimalSep.length() == 1) {
            this.decimalSeparator = decimalSep;
        } else {
            this.decimalSeparator = ",";
        }
        // Any unit other than IMPERIAL or KELVIN falls to the default arm and gets Celsius. Each
        // arm assigns both final fields, as definite assignment requires.
        switch (dataKey.unit) {
            default -> {
                this.temperatureUnit = "°C";
                this.temperatureSymbol = "℃";
            }
            case IMPERIAL -> {
                this.temperatureUnit = "°F";
                this.temperatureSymbol = "℉";
            }
            case KELVIN -> {
                this.temperatureUnit = "K";
                this.temperatureSymbol = "\u212a";
            }
        }
    }

    public final String getDecimalSeparator() {
        return decimalSeparator;
    }
}
