/*
 * Holds one shared regex describing runs of lowercase hex digits.
 */
package app.ads2;

import kotlin.text.Regex;

public abstract class HexPatterns {

    public static final Regex HEX_ID_PATTERN = new Regex("[a-f0-9]+");

}
