/* Stand-in for the minified Kotlin Regex(pattern).split(input) that the helpers call under this name: trailing empty parts are kept, as Kotlin does. */
package text;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public final class RegexSplitter {
    private final Pattern pattern;

    public RegexSplitter(String regex) {
        this.pattern = Pattern.compile(regex);
    }

    public List<String> split(CharSequence input) {
        return Arrays.asList(pattern.split(input, -1));
    }
}
