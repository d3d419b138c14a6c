/*
 * Names the languages a device reports by numeric code; fromCode maps a code to its constant and
 * falls back to Unknown.
 */
package device;

public enum Language {
    English(0),
    ChineseSimplified(1),
    ChineseTraditional(2),
    Korean(3),
    Thai(4),
    Japanese(5),
    Spanish(6),
    French(7),
    Germany(8),
    Italian(9),
    Polish(10),
    Portuguese(11),
    Russian(12),
    Dutch(13),
    Arabic(14),
    Greek(15),
    /**
     * No constant uses 16, or 20 to 31; fromCode returns Unknown for those.
     */
    Hebrew(17),
    Swedish(18),
    Czech(19),
    Romania(32),
    Hungary(33),
    Hindi(34),
    Vietnamese(35),
    Indonesian(36),
    Turkish(37),
    Bengali(38),
    Ukrainian(39),
    Belarusian(40),
    Persian(41),
    Khmer(42),
    Malay(43),
    Slovak(44),
    /**
     * Unknown carries 255, but fromCode reaches it as a fallback for every unlisted code, not by
     * matching 255.
     */
    Unknown(255);

    /**
     * fromCode compares literal codes instead of reading this field, so a changed constructor
     * value must be matched there.
     */
    private int value;

    Language(int value) {
        this.value = value;
    }

    /**
     * Checks the codes one by one, e.g. 35 gives Vietnamese and 16 or -1 gives Unknown; it never
     * returns null.
     */
    public static Language fromCode(int code) {
        if (code == 0) return English;
        if (code == 1) return ChineseSimplified;
        if (code == 2) return ChineseTraditional;
        if (code == 3) return Korean;
        if (code == 4) return Thai;
        if (code == 5) return Japanese;
        if (code == 6) return Spanish;
        if (code == 7) return French;
        if (code == 8) return Germany;
        if (code == 9) return Italian;
        if (code == 10) return Polish;
        if (code == 11) return Portuguese;
        if (code == 12) return Russian;
        if (code == 13) return Dutch;
        if (code == 14) return Arabic;
        if (code == 15) return Greek;
        if (code == 17) return Hebrew;
        if (code == 18) return Swedish;
        if (code == 19) return Czech;
        if (code == 32) return Romania;
        if (code == 33) return Hungary;
        if (code == 34) return Hindi;
        if (code == 35) return Vietnamese;
        if (code == 36) return Indonesian;
        if (code == 37) return Turkish;
        if (code == 38) return Bengali;
        if (code == 39) return Ukrainian;
        if (code == 40) return Belarusian;
        if (code == 41) return Persian;
        if (code == 42) return Khmer;
        if (code == 43) return Malay;
        if (code == 44) return Slovak;
        return Unknown;
    }
}
