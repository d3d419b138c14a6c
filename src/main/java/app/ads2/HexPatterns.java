package app.ads2;

import text.RegexPattern;

public abstract class HexPatterns {

    /**
     * Character class admits lowercase hex digits only; uppercase A-F never match.
     */
    public static final RegexPattern HEX_ID_PATTERN = new RegexPattern("[a-f0-9]+");

}
