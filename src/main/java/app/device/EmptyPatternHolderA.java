/*
 * Holds one precompiled empty regular expression, which ByteArrayUtils.getEmptyPattern returns.
 */
package app.device;

import java.util.regex.Pattern;

public abstract class EmptyPatternHolderA
{
	public static final Pattern EMPTY_PATTERN = Pattern.compile("");
}
