package hu.selronia.tibowa.uimanager;

import java.util.Formatter;
import java.util.Locale;
import java.util.function.Function;

/**
 * Makes the formatter cached for a language tag (LocalizedStrings): it writes into the builder
 * cached for the same tag and thread kind.
 */
public final class FormatterFactory implements Function<Object, Object>
{
    public final boolean isMain;
    public final String languageTag;
    public final StringBuilder builder;
    public final Locale locale;
    public final int kind;

    public FormatterFactory(boolean isMain, String languageTag, StringBuilder builder, Locale locale, int kind)
    {
        this.isMain = isMain;
        this.languageTag = languageTag;
        this.builder = builder;
        this.locale = locale;
        this.kind = kind;
    }

    @Override
    public Object apply(Object key)
    {
        return new Formatter(builder, locale);
    }
}
