/*
 * Holds one precompiled empty regular expression, built once when the class loads.
 */
package app.device;

import java.util.regex.Pattern;

public abstract class EmptyPatternHolderD
{
	public static final Pattern EMPTY_PATTERN = Pattern.compile("");
}
