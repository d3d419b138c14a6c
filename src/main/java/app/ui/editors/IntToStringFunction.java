/*
 * Maps an int to its decimal text, e.g. 42 to "42".
 */
package app.ui.editors;

import java.util.function.IntFunction;

public final class IntToStringFunction implements IntFunction {
	
	@Override public final Object apply(int value) {
		return Integer.valueOf(value).toString();
	}
}
