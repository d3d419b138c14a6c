package text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A macro's pattern; replace puts a value, taken literally, in place of every match in a text.
 */
public final class MacroPattern {

    public final Pattern pattern;

    public MacroPattern(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public String replace(String value, String input) {
        return pattern.matcher(input).replaceAll(Matcher.quoteReplacement(value));
    }
}
