/*
 * Holds one Pattern that is compiled once, when the class loads, and shared through a static
 * constant.
 */
package app.device;

import java.util.regex.Pattern;

public abstract class RegexHolder {
    public static final Pattern pattern = Pattern.compile("");
}
