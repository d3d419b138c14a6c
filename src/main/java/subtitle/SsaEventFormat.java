/*
 * Finds which comma-separated column of a "Format:" line holds start, end, style and text, and
 * keeps those positions together with the column count. Both static parsers search the columns the
 * same way and return null when start, end or text is missing, while style may stay at -1.
 * matchesMask does not read startIndex as a column; it reads it as a bit mask of comparisons
 * between the other fields.
 */
package subtitle;

import android.text.TextUtils;

import com.google.common.base.Ascii;

import mediautil.Util2;

import validation.ArgumentChecks;

public final class SsaEventFormat {
  /**
   * Zero-based positions among the fields after the prefix, where -1 means not found; after a
   * successful parse only styleIndex can still be -1.
   */
  public int startIndex;
  public int endIndex;
  public int styleIndex;
  public int textIndex;
  /**
   * Total number of split fields, unrecognised names included.
   */
  public int fieldCount;
  
  public SsaEventFormat(int startIndex, int endIndex, int styleIndex, int textIndex, int fieldCount) {
    this.startIndex = startIndex;
    this.endIndex = endIndex;
    this.styleIndex = styleIndex;
    this.textIndex = textIndex;
    this.fieldCount = fieldCount;
  }
  
  public static SsaEventFormat parseFormat(String line) {
    Util2.checkArgument(line.startsWith("Format:"));
    // Names are trimmed and lower-cased below, so "Format: Layer, Start, End, Style, Name, Text"
    // gives start 1, end 2, style 3, text 5 and fieldCount 6.
    String[] parse = TextUtils.split(line.substring("Format:".length()), ",");
    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    // If a name repeats, its last occurrence wins because each match overwrites the index.
    for (int i = 0; i < parse.length; ++i) {
      switch (Ascii.toLowerCase(parse[i].trim())) {
      case "start":
        startIndex = i;
        break;
      case "end":
        endIndex = i;
        break;
      case "style":
        styleIndex = i;
        break;
      case "text":
        textIndex = i;
        break;
      }
    }
    return startIndex != -1 && endIndex != -1 && textIndex != -1 ?
      new SsaEventFormat(startIndex, endIndex, styleIndex, textIndex, parse.length) : null;
  }
  
  /**
   * Same column search as parseFormat; only the prefix check goes through ArgumentChecks instead
   * of Util2.
   */
  public static SsaEventFormat fromFormatLine(String line) {
    ArgumentChecks.checkArgument(line.startsWith("Format:"));
    String[] parse = TextUtils.split(line.substring("Format:".length()), ",");
    int startIndex = -1;
    int endIndex = -1;
    int styleIndex = -1;
    int textIndex = -1;
    for (int i = 0; i < parse.length; ++i) {
      switch (Ascii.toLowerCase(parse[i].trim())) {
      case "start":
        startIndex = i;
        break;
      case "end":
        endIndex = i;
        break;
      case "style":
        styleIndex = i;
        break;
      case "text":
        textIndex = i;
        break;
      }
    }
    return startIndex != -1 && endIndex != -1 && textIndex != -1 ?
      new SsaEventFormat(startIndex, endIndex, styleIndex, textIndex, parse.length) : null;
  }
  
  // Each 3-bit group of startIndex lists the accepted results (greater = 1, equal = 2, less = 4)
  // of one comparison; an empty group is not checked.
  public boolean matchesMask() {
    int flags = this.startIndex;
    // Stays 2 (equal) when fieldCount equals styleIndex, since neither branch below changes it.
    int comparison = 2;
    if ((flags & 7) != 0) {
      // Example: flags 0x3 with textIndex 5 and endIndex 3 gives 1, which is in the group, so the
      // check passes; textIndex 2 would give 4 and return false.
      if (((textIndex > endIndex ? 1 : textIndex == endIndex ? 2 : 4) & flags) == 0) {
        return false;
      }
    }
    if ((flags & 0x70) != 0) {
      // The result is shifted into its group before masking, so equal is tested as 0x20.
      if (((textIndex > styleIndex ? 1 : textIndex == styleIndex ? 2 : 4) << 4 & flags) == 0) {
        return false;
      }
    }
    if ((flags & 0x700) != 0) {
      if (((fieldCount > endIndex ? 1 : fieldCount == endIndex ? 2 : 4) << 8 & flags) == 0) {
        return false;
      }
    }
    if ((flags & 0x7000) != 0) {
      if (fieldCount > styleIndex) {
        comparison = 1;
      } else if (fieldCount != styleIndex) {
        comparison = 4;
      }
      if ((flags & comparison << 12) == 0) {
        return false;
      }
    }
    return true;
  }
  
  public SsaEventFormat() {}
}
