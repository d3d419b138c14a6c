/*
 * Static catalogue of the elements a watch face is built from. Each constant gives a UI title, a
 * layer order, its place in a UI group, flags for the properties and resource kinds it supports,
 * and the section group that holds its resource properties. Members of a group share a uiGroupId,
 * are declared next to each other, and are numbered from 0 up to the group's child count minus
 * one. The PROPERTY constants are bit values for element properties, one set for text and one for
 * images.
 */
package watchface;

import hu.selronia.tibowa.R;

/**
 * Watch element definition for watchface creation
 */
public enum WatchElement {
    /**
     * After the group position, the arguments follow the constructor's order, not the field order:
     * uiOnlyNumbers, text, position, color, multiColored, rotate, textAlignment, font,
     * resourceCharacter, resourceIcon, resourceImage, section. Preview and dial are one-member
     * groups. Preview sets only uiOnlyNumbers and resourceImage, and dial also sets color.
     */
    preview                    (R.string.preview                    ,    0, true,  "PREVIEW"   , 1, 0, true,  false, false, false, false, false, false, false, false, false,  true, null),
    dial                       (R.string.dial                       ,   10, true,  "DIAL"      , 1, 0, true,  false, false,  true, false, false, false, false, false, false,  true, null),
    /**
     * The TIME group has four members at positions 0 to 3. Reading hour's flags in constructor
     * order gives uiOnlyNumbers, position, color, textAlignment, font and resourceCharacter true
     * and the rest false. The separator's layer order, 1000, is below the digits' 1010 to 1030.
     */
    hour                       (R.string.hour                       , 1010, true,  "TIME"      , 4, 0, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    timeSeparator              (R.string.timeSeparator              , 1000, false, "TIME"      , 4, 1, false, false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    minute                     (R.string.minute                     , 1020, false, "TIME"      , 4, 2, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    second                     (R.string.second                     , 1030, false, "TIME"      , 4, 3, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    /**
     * The hands form a three-member group and are the only constants with rotate true. They take
     * icon and image resources and have no position, font or text alignment. Their layer orders,
     * 2000 to 2020, are the highest in the enum.
     */
    hourHand                   (R.string.hourHand                   , 2000, true,  "TIME_HAND" , 3, 0, true,  false, false,  true, false,  true, false, false, false,  true,  true, null),
    minuteHand                 (R.string.minuteHand                 , 2010, false, "TIME_HAND" , 3, 1, true,  false, false,  true, false,  true, false, false, false,  true,  true, null),
    secondHand                 (R.string.secondHand                 , 2020, false, "TIME_HAND" , 3, 2, true,  false, false,  true, false,  true, false, false, false,  true,  true, null),
    /**
     * DATE has six members, the largest group. Both separators (900, 910) and dayOfWeek (920) sit
     * below year, month and day (930 to 950).
     */
    year                       (R.string.year                       ,  930, true,  "DATE"      , 6, 0, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    yearSeparator              (R.string.yearSeparator              ,  900, false, "DATE"      , 6, 1, false, false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    month                      (R.string.month                      ,  940, false, "DATE"      , 6, 2, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    dateSeparator              (R.string.dateSeparator              ,  910, false, "DATE"      , 6, 3, false, false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    day                        (R.string.day                        ,  950, false, "DATE"      , 6, 4, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    /**
     * dayOfWeek is the only constant with text true. It takes image resources rather than
     * characters, allows non-numeric content and uses dayOfWeekSection.
     */
    dayOfWeek                  (R.string.dayOfWeek                  ,  920, false, "DATE"      , 6, 5, false,  true,  true,  true, false, false,  true,  true, false, false,  true, SectionGroup.dayOfWeekSection),
    /**
     * Four constants pass true for multiColored: this one, batteryResource, weatherResource and
     * stepGoalProgressResource.
     */
    connectionResource         (R.string.connectionResource         ,  800, true,  "CONNECT"   , 1, 0, true,  false,  true,  true,  true, false, false, false, false,  true,  true, SectionGroup.connectionSection),
    battery                    (R.string.battery                    ,  720, true,  "BATTERY"   , 3, 0, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    batteryPercentSign         (R.string.batteryPercentSign         ,  700, false, "BATTERY"   , 3, 1, false, false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    batteryResource            (R.string.batteryResource            ,  710, false, "BATTERY"   , 3, 2, true,  false,  true,  true,  true, false, false, false, false,  true,  true, SectionGroup.percentSection),
    weatherTemperature         (R.string.weatherTemperature         ,  620, true,  "WEATHER"   , 3, 0, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    weatherTemperatureUnitSign (R.string.weatherTemperatureUnitSign ,  600, false, "WEATHER"   , 3, 1, false, false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    weatherResource            (R.string.weatherResource            ,  610, false, "WEATHER"   , 3, 2, true,  false,  true,  true,  true, false, false, false, false,  true, false, null),
    step                       (R.string.step                       ,  510, true,  "STEPS"     , 3, 0, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    /**
     * stepResource, calorieResource, distanceResource and heartRateResource have layer orders 50,
     * 40, 30 and 20. These are far below the first members of their groups (510, 400, 300, 200).
     */
    stepResource               (R.string.stepResource               ,   50, false, "STEPS"     , 3, 1, true,  false,  true,  true, false, false, false, false, false,  true,  true, null),
    stepGoalProgressResource   (R.string.stepGoalProgressResource   ,  500, false, "STEPS"     , 3, 2, true,  false,  true,  true,  true, false, false, false, false,  true,  true, SectionGroup.percentSection),
    calorie                    (R.string.calorie                    ,  400, true,  "CALORIES"  , 2, 0, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    calorieResource            (R.string.calorieResource            ,   40, false, "CALORIES"  , 2, 1, true,  false,  true,  true, false, false, false, false, false,  true,  true, null),
    distance                   (R.string.distance                   ,  300, true,  "DISTANCE"  , 2, 0, false, false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    distanceResource           (R.string.distanceResource           ,   30, false, "DISTANCE"  , 2, 1, true,  false,  true,  true, false, false, false, false, false,  true,  true, null),
    heartRate                  (R.string.heartRate                  ,  200, true,  "HEART_RATE", 2, 0, true,  false,  true,  true, false, false,  true,  true,  true, false, false, SectionGroup.characterSection),
    heartRateResource          (R.string.heartRateResource          ,   20, false, "HEART_RATE", 2, 1, true,  false,  true,  true, false, false, false, false, false,  true,  true, null);

    /**
     * Text properties are bit flags that can be combined. Style bits take 1, 2 and 4 and alignment
     * bits take 16, 32 and 64, so SHORT with CENTER is 1 | 32 = 33. Zero means no property is set.
     */
    public static final int PROPERTY_UNDEFINED = 0,

    PROPERTY_TEXT_STYLE_SHORT = 1,
    PROPERTY_TEXT_STYLE_FULL = 2,
    PROPERTY_TEXT_STYLE_NARROW = 4,
    PROPERTY_TEXT_ALIGNMENT_LEFT = 16,
    PROPERTY_TEXT_ALIGNMENT_CENTER = 32,
    PROPERTY_TEXT_ALIGNMENT_RIGHT = 64,

    /**
     * Image properties reuse the same numbers as the text ones, so a stored value only has meaning
     * once you know whether the element is text or image. Rotation style (1 to 4) and scale (16 to
     * 64) combine the same way: PIVOT with FIT is 2 | 16 = 18.
     */
    PROPERTY_IMAGE_ROTATE_STYLE_NO_AXIS_PIVOT = 1,
    PROPERTY_IMAGE_ROTATE_STYLE_PIVOT = 2,
    PROPERTY_IMAGE_ROTATE_STYLE_PIVOT_AND_AXIS = 4,
    PROPERTY_IMAGE_SCALE_FIT = 16,
    PROPERTY_IMAGE_SCALE_CROP = 32,
    PROPERTY_IMAGE_SCALE_STRETCH = 64;

    private final int uiResTitle; // The element title resource ID for UI messages
    private final int layerOrder; // The layer order of the element
    private final boolean uiGroupStart; // If this element is the first in its group
    private final String uiGroupId; // The group ID, which contains this element
    /**
     * Number of constants sharing this element's uiGroupId. For every constant this matches the
     * number actually declared with that ID.
     */
    private final int uiGroupChildCount;
    /**
     * Zero-based index within the group. For every constant, uiGroupStart is true exactly when
     * this is 0.
     */
    private final int uiGroupChildPosition;
    private final boolean uiOnlyNumbers; // If only numbers are allowed
    private final boolean resourceCharacter; // If the section contains character resources
    private final boolean resourceIcon; // If the section contains icon resources
    private final boolean resourceImage; // If the section contains image resources
    private boolean text; // If the section contains text resources
    private final boolean position; // If the section supports position manipulation
    private final boolean font; // If the section contains selectable font
    private final boolean color; // If the section contains color attributes
    private final boolean multiColored; // If the section is using multi-colored resources
    private final boolean rotate; // If the section supports image rotation
    private final boolean textAlignment; // If the section supports text alignment
    /**
     * This is null for preview, dial, the three hands, weatherResource, stepResource,
     * calorieResource, distanceResource and heartRateResource. Every constant with
     * characterSection passes true for resourceCharacter.
     */
    private final SectionGroup section; // The group name for the section properties of handled resources

    /**
     * Parameters and assignments run in a different order from the field declarations and are
     * matched by name. A new constant must follow this parameter list, not the field list.
     */
    WatchElement(int uiResTitle, int layerOrder, boolean uiGroupStart, String uiGroupId, int uiGroupChildCount, int uiGroupChildPosition, boolean uiOnlyNumbers, boolean text, boolean position, boolean color, boolean multiColored, boolean rotate, boolean textAlignment, boolean font, boolean resourceCharacter, boolean resourceIcon, boolean resourceImage, SectionGroup section) {
        this.uiResTitle = uiResTitle;
        this.layerOrder = layerOrder;
        this.uiGroupStart = uiGroupStart;
        this.uiGroupId = uiGroupId;
        this.uiGroupChildCount = uiGroupChildCount;
        this.uiGroupChildPosition = uiGroupChildPosition;
        this.uiOnlyNumbers = uiOnlyNumbers;
        this.position = position;
        this.font = font;
        this.color = color;
        this.multiColored = multiColored;
        this.rotate = rotate;
        this.textAlignment = textAlignment;
        this.resourceCharacter = resourceCharacter;
        this.resourceIcon = resourceIcon;
        this.resourceImage = resourceImage;
        this.text = text;
        this.section = section;
    }

    public final boolean isPosition() {
        return position;
    }

    public final boolean isUiOnlyNumbers() {
        return uiOnlyNumbers;
    }

    public final boolean isResourceCharacter() {
        return resourceCharacter;
    }

    public final SectionGroup getSection() {
        return section;
    }

    public final int getUiGroupChildCount() {
        return uiGroupChildCount;
    }

    public final int getUiGroupChildPosition() {
        return uiGroupChildPosition;
    }

    public final boolean isRotate() {
        return rotate;
    }

    public final boolean isMultiColored() {
        return multiColored;
    }

    public final boolean isText() {
        return text;
    }

    public final boolean isResourceIcon() {
        return resourceIcon;
    }

    public final int getUiResTitle() {
        return uiResTitle;
    }

    public final boolean isUiGroupStart() {
        return uiGroupStart;
    }

    public final boolean isColor() {
        return color;
    }

    /**
     * Values run from 0 for preview to 2030 for second, and no two constants share a value.
     */
    public final int getLayerOrder() {
        return layerOrder;
    }

    public final boolean isTextAlignment() {
        return textAlignment;
    }

    public final boolean isResourceImage() {
        return resourceImage;
    }

    public final boolean isFont() {
        return font;
    }
}
