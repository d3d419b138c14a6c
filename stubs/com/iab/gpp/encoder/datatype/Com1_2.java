package com.iab.gpp.encoder.datatype;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Function;

/**
 * Stand-in for a minifier-merged group of cache factories (one class, a case per lambda), as
 * LocalizedStrings, ScheduleUtils and NumberFormatUtils call it: each case makes the value cached for a
 * language tag. Cases that no built file selects refuse.
 */
public final class Com1_2 implements Function<Object, Object>
{
    public final int tag;

    public Com1_2(int tag)
    {
        this.tag = tag;
    }

    @Override
    public Object apply(Object key)
    {
        switch (tag)
        {
            case 11:
            case 12:
                return new StringBuilder();
            case 13:
                return new j$.util.concurrent.ConcurrentHashMap(4);
            case 15:
            case 16:
            // NumberFormatUtils' per-language buffers for its number, unit and duration texts
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                return new StringBuffer();
            case 17:
            case 18:
            {
                // the time of day in the language's own pattern, 24- or 12-hour as the system is set
                Locale locale = Locale.forLanguageTag((String) key);
                boolean is24 = android.text.format.DateFormat.is24HourFormat(app.device.AppContext.context);
                return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, is24 ? "Hm" : "hm"), locale);
            }
            case 29:
            {
                // a character set's key "/resourceCharacter/NAME/FILE" gives its NAME
                String rest = ((String) key).substring(watchface.ResourceType.resourceCharacter.getDirectoryName().length());
                int end = rest.indexOf(java.io.File.separator);
                return end < 0 ? rest : rest.substring(0, end);
            }
            default:
                throw new IllegalArgumentException("no factory " + tag);
        }
    }
}
