package app.device;

import java.util.regex.Pattern;

/**
 * The characters a watch cannot show by default: all but letters, marks, digits, punctuation,
 * spaces, line breaks and the app's own text separator (DeviceCapabilities.TOKEN_SEPARATOR).
 */
public final class Separators {
    public static final Pattern PATTERN = Pattern.compile("[^\\p{L}\\p{M}\\p{N}\\p{P}\\p{Zs}\\n\\u001f]");

    private Separators() {
    }
}
