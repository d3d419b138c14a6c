/*
 * Catalogue of the fonts a watch screen can use. Each constant pairs a family name, used as the
 * font's ID, with a UI title, a weight label and flags. The static helpers walk values() in
 * declaration order, so the arrays from getFamilyNames and getTitlesWithWeights line up index for
 * index with each other and with values(). fromFamilyName maps a stored family name back to its
 * constant.
 */
package watchface;

/**
 * Font set list for watch screens.
 */
public enum FontFamily {
    // Android default
    SANS_SERIF_THIN("sans-serif-thin", "Sans Serif", "Thin", true, false, false),
    SANS_SERIF_LIGHT("sans-serif-light", "Sans Serif", "Light", true, false, false),
    SANS_SERIF_REGULAR("sans-serif", "Sans Serif", "Regular", true, false, false),
    SANS_SERIF_MEDIUM("sans-serif-medium", "Sans Serif", "Medium", true, false, false),
    SANS_SERIF_BLACK("sans-serif-black", "Sans Serif", "Black", true, false, false),
    MONOSPACE("monospace", "Monospace", "Regular", true, false, false),
    CAUSAL("casual", "Casual", "Regular", true, false, false),
    /**
     * The seven constants above pass true for androidDefault and every constant from here on
     * passes false. Every constant passes false for both onlyForNumbers and slashedZeroConversion.
     */
    FIRA_SANS_CONDENSED_THIN("fira_sans_condensed_thin", "Fira Sans Condensed", "Thin", false, false, false),
    FIRA_SANS_CONDENSED_LIGHT("fira_sans_condensed_light", "Fira Sans Condensed", "Light", false, false, false),
    FIRA_SANS_CONDENSED_REGULAR("fira_sans_condensed_regular", "Fira Sans Condensed", "Regular", false, false, false),
    FIRA_SANS_CONDENSED_MEDIUM("fira_sans_condensed_medium", "Fira Sans Condensed", "Medium", false, false, false),
    FIRA_SANS_CONDENSED_BOLD("fira_sans_condensed_bold", "Fira Sans Condensed", "Bold", false, false, false),
    FIRA_SANS_CONDENSED_BLACK("fira_sans_condensed_black", "Fira Sans Condensed", "Black", false, false, false),
    RUBIK_LIGHT("rubik_light", "Rubik", "Light", false, false, false),
    RUBIK_REGULAR("rubik_regular", "Rubik", "Regular", false, false, false),
    RUBIK_MEDIUM("rubik_medium", "Rubik", "Medium", false, false, false),
    RUBIK_BOLD("rubik_bold", "Rubik", "Bold", false, false, false),
    RUBIK_BLACK("rubik_black", "Rubik", "Black", false, false, false),
    OSWALD_THIN("oswald_thin", "Oswald", "Thin", false, false, false),
    OSWALD_LIGHT("oswald_light", "Oswald", "Light", false, false, false),
    OSWALD_REGULAR("oswald_regular", "Oswald", "Regular", false, false, false),
    OSWALD_MEDIUM("oswald_medium", "Oswald", "Medium", false, false, false),
    OSWALD_BOLD("oswald_bold", "Oswald", "Bold", false, false, false),
    BIG_SHOULDERS_TEXT_THIN("big_shoulders_text_thin", "Big Shoulders Text", "Thin", false, false, false),
    BIG_SHOULDERS_TEXT_LIGHT("big_shoulders_text_light", "Big Shoulders Text", "Light", false, false, false),
    BIG_SHOULDERS_TEXT_REGULAR("big_shoulders_text_regular", "Big Shoulders Text", "Regular", false, false, false),
    BIG_SHOULDERS_TEXT_MEDIUM("big_shoulders_text_medium", "Big Shoulders Text", "Medium", false, false, false),
    BIG_SHOULDERS_TEXT_BOLD("big_shoulders_text_bold", "Big Shoulders Text", "Bold", false, false, false),
    BIG_SHOULDERS_TEXT_BLACK("big_shoulders_text_black", "Big Shoulders Text", "Black", false, false, false),
    ;
    private final String familyName; // The name/ID of the font family
    private final String title; // The UI title of the font family
    private final String weight; // The UI title of the font weight
    private final boolean androidDefault; // If it is the Android default
    private final boolean onlyForNumbers; // The font can be used only for showing numbers
    private final boolean slashedZeroConversion; // If zero should convert to slashed zero

    FontFamily(String familyName, String title, String weight, boolean androidDefault, boolean onlyForNumbers, boolean slashedZeroConversion) {
        this.familyName = familyName;
        this.title = title;
        this.weight = weight;
        this.androidDefault = androidDefault;
        this.slashedZeroConversion = slashedZeroConversion;
        this.onlyForNumbers = onlyForNumbers;
    }

    /**
     * @return font family names list
     */
    public static String[] getFamilyNames() {
        // The array is sized from values(), so a new constant needs no change here. Index 0 holds
        // "sans-serif-thin" because that constant is declared first.
        String[] familyNames = new String[values().length];
        int i = 0;
        for (final FontFamily font : values()) {
            familyNames[i++] = font.familyName;
        }
        return familyNames;
    }

    /**
     * @return font titles plus weight string list
     */
    public static String[] getTitlesWithWeights() {
        String[] titles = new String[values().length];
        int i = 0;
        for (final FontFamily font : values()) {
            // Title and weight are joined with a pipe, so RUBIK_BOLD gives "Rubik|Bold". No
            // constant has a pipe in its title or weight, so splitting on the pipe recovers both
            // parts.
            titles[i++] = font.title + "|" + font.weight;
        }
        return titles;
    }

    /**
     * Choose from font enum by family name.
     */
    public static FontFamily fromFamilyName(String familyName) {
        // Linear search by exact, case-sensitive comparison. It returns null when nothing matches,
        // which includes a null argument because equals(null) is false.
        for (final FontFamily font : values()) {
            if (font.familyName.equals(familyName)) {
                return font;
            }
        }
        return null;
    }

    public final String getWeight() {
        return this.weight;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isAndroidDefault() {
        return this.androidDefault;
    }

    public final String getFamilyName() {
        return this.familyName;
    }

    @Override
    public final String toString() {
        // Only the title is returned, so all five Sans Serif constants print as "Sans Serif";
        // getWeight or getTitlesWithWeights tells them apart.
        return this.title;
    }
}
