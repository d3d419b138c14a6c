/*
 * Formats a picker value through a java.util.Formatter pattern that includes a postfix. The
 * Formatter shares its buffer with this class, which empties it before every call.
 */
package telvorio;

import android.widget.NumberPicker;

import java.util.Formatter;

public final class PostfixFormatter implements NumberPicker.Formatter {

    public final StringBuilder buffer;
    public final Formatter formatter;
    public final String pattern;

    public PostfixFormatter(final StringBuilder builder,
                     final Formatter nubmerFormatter,
                     final String text) {
        buffer = builder;
        formatter = nubmerFormatter;
        pattern = text;
    }

    @Override
    public String format(final int value) {
        // Formatter appends to the buffer, so without this reset each label would contain all the
        // earlier ones.
        buffer.setLength(0);
        Object[] args = new Object[] { value };
        // The value is the only format argument: a pattern of "%d km" with 5 gives "5 km".
        return formatter.format(pattern, args).toString();
    }

}
