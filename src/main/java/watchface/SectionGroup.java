/*
 * Groups ResourceText constants into ordered sections, each tied to a ResourceType. indexOfSection
 * maps a text id back to its position within one group, so the order of the constructor arguments
 * defines each section's index.
 */
package watchface;

public enum SectionGroup {
  /**
   * Seven entries from sunday to saturday, so sunday is index 0 and saturday index 6.
   */
  dayOfWeekSection(ResourceType.resourceImage,
          ResourceText.sunday,
          ResourceText.monday,
          ResourceText.tuesday,
          ResourceText.wednesday,
          ResourceText.thursday,
          ResourceText.friday,
          ResourceText.saturday),

  /**
   * Eleven entries in steps of ten, so the id of percent_50 gives index 5.
   */
  percentSection(ResourceType.resourceImage,
          ResourceText.percent_0,
          ResourceText.percent_10,
          ResourceText.percent_20,
          ResourceText.percent_30,
          ResourceText.percent_40,
          ResourceText.percent_50,
          ResourceText.percent_60,
          ResourceText.percent_70,
          ResourceText.percent_80,
          ResourceText.percent_90,
          ResourceText.percent_100),

  connectionSection(ResourceType.resourceImage,
          ResourceText.connected,
          ResourceText.disconnected),

  /**
   * The only group using resourceCharacter: digits 0 to 9 take indices 0 to 9, then nine
   * punctuation and unit symbols follow, 19 entries in all.
   */
  characterSection(ResourceType.resourceCharacter,
          ResourceText._0,
          ResourceText._1,
          ResourceText._2,
          ResourceText._3,
          ResourceText._4,
          ResourceText._5,
          ResourceText._6,
          ResourceText._7,
          ResourceText._8,
          ResourceText._9,
          ResourceText._comma,
          ResourceText._dot,
          ResourceText._colon,
          ResourceText._hyphen,
          ResourceText._slash,
          ResourceText._percent,
          ResourceText._degree,
          ResourceText._celsius,
          ResourceText._fahrenheit);

  private final ResourceText[] sectionTypes;
  private final ResourceType watchFaceResourceType;

  /**
   * The varargs array keeps the listed order, which indexOfSection relies on.
   */
  SectionGroup(ResourceType watchFaceResourceType, ResourceText... sections) {
    this.watchFaceResourceType = watchFaceResourceType;
    this.sectionTypes = sections;
  }

  /**
   * Linear search comparing each entry's getId() with id using equals; returns the first matching
   * index, or -1 when nothing matches.
   */
  public final int indexOfSection(String id) {
    for (int i = 0, e = sectionTypes.length; i < e; i++) {
      if (sectionTypes[i].getId().equals(id)) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Returns the internal array itself, not a copy, so callers must not reorder or change it.
   */
  public final ResourceText[] getSectionTypes() {
    return this.sectionTypes;
  }
}
