/*
 * Holds eleven column positions that cannot change after construction. The constructor takes them
 * in a different order from the field declarations: start, font, end, text, name, margins L, R and
 * V, effect, style, then layer. Callers must pass them in exactly that order.
 */
package subtitle;

public final class SsaFieldIndices {
  public final int nameIndex;
  public final int styleIndex;
  public final int marginLIndex;
  public final int marginRIndex;
  public final int marginVIndex;
  public final int effectIndex;
  public final int startIndex;
  public final int layerIndex;
  public final int fontIndex;
  public final int endIndex;
  public final int textIndex;
  
  public SsaFieldIndices(int startIndex, int fontIndex, int endIndex, int textIndex,
      int nameIndex, int marginLIndex, int marginRIndex, int marginVIndex,
      int effectIndex, int styleIndex, int layerIndex) {
    this.startIndex = startIndex;
    this.fontIndex = fontIndex;
    this.endIndex = endIndex;
    this.textIndex = textIndex;
    this.nameIndex = nameIndex;
    this.marginLIndex = marginLIndex;
    this.marginRIndex = marginRIndex;
    this.marginVIndex = marginVIndex;
    this.effectIndex = effectIndex;
    this.styleIndex = styleIndex;
    this.layerIndex = layerIndex;
  }
}
