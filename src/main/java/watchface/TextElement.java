/*
 * Watch-face element that adds a font and three optional resource references (image, icon,
 * character) to the base element, plus a preview flag. The four added fields are marked for Gson
 * and take part in computeFullHashCode, computeBaseHashCode and equalsFields. equals, however,
 * defers to the base class and so compares element type only. isSupportedType combines the element
 * type's ordinal with a property bit held by the base class.
 */
package watchface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TextElement extends WatchFaceElement {

  @Expose
  @SerializedName("resourceImage")
  private WatchFaceResource resourceImage;

  @Expose
  @SerializedName("resourceIcon")
  private WatchFaceResource resourceIcon;

  @Expose
  @SerializedName("resourceCharacter")
  private WatchFaceResource resourceCharacter;

  @Expose
  @SerializedName("font")
  private FontSpec font;

  private boolean flagPreviewDrawOnlySuffix;

  /**
   * No-argument constructor for reflective creation such as by Gson; it passes a null element
   * type, which initElementType can fill in afterwards.
   */
  @SuppressWarnings("unused")
  private TextElement() {
    this(null);
  }

  public TextElement(WatchElement watchFaceElementType) {
    super(watchFaceElementType);

    this.flagPreviewDrawOnlySuffix = false;
  }

  public final void setResourceImage(WatchFaceResource resourceImage) {
    this.resourceImage = resourceImage;
  }

  /**
   * One-way switch; no method here clears the flag again.
   */
  public final void enablePreviewDrawOnlySuffix() {
    this.flagPreviewDrawOnlySuffix = true;
  }

  public final FontSpec getFont() {
    return this.font;
  }

  public final void setResourceCharacter(WatchFaceResource resourceCharacter) {
    this.resourceCharacter = resourceCharacter;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    // Adds nothing beyond the base check, so two text elements of the same type are equal whatever
    // their font or resources; equalsFields gives the full comparison.
    return super.equals(obj);
  }

  public final WatchFaceResource getResourceCharacter() {
    return this.resourceCharacter;
  }

  public final boolean isSupportedType() {
    // Only the element types with ordinals 16 and 19 use this property bit.
    switch (getWatchFaceElementType().ordinal()) {
      case 16:
      case 19:
        // getPropertyFlags already keeps only the low three bits, so this tests the bit of value
        // 4; for properties 12 it is 12 & 7 = 4, giving true.
        return (getPropertyFlags() & 4) > 0;
      default:
        return false;
    }
  }

  @Override
  public final int computeFullHashCode() {
    // Extends the base hash with the four added fields in a fixed order, each null field adding 0.
    int result = super.computeFullHashCode();
    result = 31 * result + (this.font != null ? this.font.hashCode() : 0);
    result = 31 * result + (this.resourceCharacter != null ? this.resourceCharacter.hashCode() : 0);
    result = 31 * result + (this.resourceImage != null ? this.resourceImage.hashCode() : 0);
    result = 31 * result + (this.resourceIcon != null ? this.resourceIcon.hashCode() : 0);
    return result;
  }

  public final void setResourceIcon(WatchFaceResource resourceIcon) {
    this.resourceIcon = resourceIcon;
  }

  @Override
  public final int computeBaseHashCode() {
    // Adds the same four fields as computeFullHashCode; the two differ only in their base part,
    // where this one leaves out x and y.
    int result = super.computeBaseHashCode();
    result = 31 * result + (this.font != null ? this.font.hashCode() : 0);
    result = 31 * result + (this.resourceCharacter != null ? this.resourceCharacter.hashCode() : 0);
    result = 31 * result + (this.resourceImage != null ? this.resourceImage.hashCode() : 0);
    result = 31 * result + (this.resourceIcon != null ? this.resourceIcon.hashCode() : 0);
    return result;
  }

  @Override
  public final boolean equalsFields(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    // The base check covers visibility, position, properties, type and color before the added
    // fields are compared.
    if (!super.equalsFields(obj)) return false;

    TextElement that = (TextElement) obj;

    // Each field pair matches when both are null or when equals holds.
    if (this.font != null ? !this.font.equals(that.font) : that.font != null) return false;
    if (this.resourceCharacter != null ? !this.resourceCharacter.equals(that.resourceCharacter) : that.resourceCharacter != null)
      return false;
    if (this.resourceImage != null ? !this.resourceImage.equals(that.resourceImage) : that.resourceImage != null)
      return false;
    return this.resourceIcon != null ? this.resourceIcon.equals(that.resourceIcon) : that.resourceIcon == null;
  }

  public final void setFont(FontSpec font) {
    this.font = font;
  }

  public final WatchFaceResource getResourceIcon() {
    return this.resourceIcon;
  }

  public final boolean isPreviewDrawOnlySuffix() {
    return this.flagPreviewDrawOnlySuffix;
  }

  public final WatchFaceResource getResourceImage() {
    return this.resourceImage;
  }
}
