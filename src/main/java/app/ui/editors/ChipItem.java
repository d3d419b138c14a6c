/*
 * Pairs a chip's shown label with a value and compares items by label alone.
 */
package app.ui.editors;

public final class ChipItem {
  public final String label;
  public final String value;
  
  public ChipItem(String label, String value) {
    this.label = label;
    this.value = value;
  }
  
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ChipItem item = (ChipItem) obj;
    // value is ignored, so ("a","1") equals ("a","2").
    return this.label.equals(item.label);
  }
}
