/*
 * Base for watch-face elements holding element type, position, visibility, color and a properties
 * bitfield, with Gson annotations controlling the JSON mapping. There are two levels of equality:
 * equals and hashCode use only the element type, while equalsFields compares every field and goes
 * with computeFullHashCode; computeBaseHashCode also leaves position out. The flag getters return
 * masked parts of properties, some only when the element type allows them.
 */
package watchface;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import hu.selronia.tibowa.model.WatchFaceColor;
import hu.selronia.tibowa.model.WatchFaceModel;

import java.io.Serializable;

public abstract class WatchFaceElement implements Serializable {
  /**
   * Skipped when serializing but still read when deserializing; initElementType can supply it if
   * the JSON left it out.
   */
  @Expose(serialize = false)
  @SerializedName("watchFaceElementType")
  private WatchElement watchFaceElementType;

  @Expose
  @SerializedName("x")
  private float x;

  @Expose
  @SerializedName("y")
  private float y;

  @Expose
  @SerializedName("visible")
  private boolean visible;

  @Expose
  @NonNull
  @SerializedName("color")
  private WatchFaceColor color;

  @Expose
  @SerializedName("properties")
  private int properties;

  /**
   * New elements start visible with a solid transparent color, so color is non-null unless
   * setColor later passes null.
   */
  public WatchFaceElement(WatchElement watchFaceElementType) {
    this.watchFaceElementType = watchFaceElementType;
    this.visible = true;
    this.color = WatchFaceColor.createSolidTransparent();
  }

  public final float getX() {
    return this.x;
  }

  /**
   * Sets the type only while it is null, so once a constructor or an earlier call has given it a
   * value, later calls change nothing.
   */
  public final void initElementType(WatchElement watchFaceElementType) {
    if (this.watchFaceElementType == null) {
      this.watchFaceElementType = watchFaceElementType;
    }
  }

  public final void setX(float x) {
    // Only the setters round; values that Gson writes straight into the fields are kept as read.
    this.x = WatchFaceModel.roundPrecision(x);
  }

  public final void setY(float y) {
    this.y = WatchFaceModel.roundPrecision(y);
  }

  public final float getY() {
    return this.y;
  }

  public final WatchFaceColor getColor() {
    return this.color;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    WatchFaceElement that = (WatchFaceElement) obj;

    // Identity comparison is enough here because WatchElement constants are enum values.
    return (this.watchFaceElementType == that.watchFaceElementType);
  }

  public final int getProperties() {
    return this.properties;
  }

  public final int getVisibleFlags() {
    // Rotating types get the low three bits, e.g. properties 13 gives 13 & 7 = 5; every other type
    // gets 0.
    if (this.watchFaceElementType.isRotate()) {
      return this.properties & 7;
    }
    return 0;
  }

  @Override
  public int hashCode() {
    // Hashes only the element type, matching what equals compares.
    return this.watchFaceElementType.hashCode();
  }

  public final boolean isVisible() {
    return this.visible;
  }

  public final WatchElement getWatchFaceElementType() {
    return this.watchFaceElementType;
  }

  public final void setColor(WatchFaceColor color) {
    this.color = color;
  }

  public boolean equalsFields(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;

    WatchFaceElement that = (WatchFaceElement) obj;

    if (this.visible != that.visible) return false;
    // Float.compare counts NaN as equal to itself and tells 0.0 apart from -0.0, unlike ==.
    if (Float.compare(that.x, this.x) != 0) return false;
    if (Float.compare(that.y, this.y) != 0) return false;
    if (this.properties != that.properties) return false;
    if (this.watchFaceElementType != that.watchFaceElementType) return false;

    return this.color != null ? this.color.equals(that.color) : that.color == null;
  }

  public final void setProperties(int properties) {
    this.properties = properties;
  }

  public int computeFullHashCode() {
    int result = (this.watchFaceElementType != null ? this.watchFaceElementType.hashCode() : 0);
    result = 31 * result + (this.visible ? 1 : 0);
    // A zero coordinate, positive or negative, adds 0, since -0.0 != +0.0 is false; any other
    // value adds its raw float bits.
    result = 31 * result + (x != +0.0f ? Float.floatToIntBits(x) : 0);
    result = 31 * result + (y != +0.0f ? Float.floatToIntBits(y) : 0);
    result = 31 * result + (this.color != null ? this.color.hashCode() : 0);
    result = 31 * result + this.properties;
    return result;
  }

  /**
   * Same as computeFullHashCode without x and y, so moving an element leaves this hash unchanged.
   */
  public int computeBaseHashCode() {
    int result = (this.watchFaceElementType != null ? this.watchFaceElementType.hashCode() : 0);
    result = 31 * result + (this.visible ? 1 : 0);
    result = 31 * result + (this.color != null ? this.color.hashCode() : 0);
    result = 31 * result + this.properties;
    return result;
  }

  public final int getDialFlags() {
    if (this.watchFaceElementType == WatchElement.dial) {
      // Mask 0x70 keeps bits 4 to 6, e.g. properties 0x35 gives 0x30 for the dial type and 0 for
      // any other type.
      return this.properties & 0x70;
    }
    return 0;
  }

  public final void setVisible(boolean visible) {
    this.visible = visible;
  }

  public final int getTransientFlags() {
    // Same 0x70 mask as getDialFlags, applied only to types whose isTextAlignment returns true.
    if (this.watchFaceElementType.isTextAlignment()) {
      return this.properties & 0x70;
    }
    return 0;
  }

  /**
   * Unlike getVisibleFlags, applies the low-three-bit mask for every element type.
   */
  public final int getPropertyFlags() {
    return this.properties & 7;
  }
}
