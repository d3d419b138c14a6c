/*
 * Serializable, cloneable base for models with a start time, an end time and an ad flag; equality
 * and hashing use only the two times, not the flag.
 */
package watchface;

import java.io.Serializable;

public abstract class TimedModel implements Serializable, Cloneable {
  public long timeStart;
  public long timeEnd;
  public boolean ad;

  public TimedModel() {
  }

  @Override
  public TimedModel clone() {
    try {
      // A shallow copy: fields declared by subclasses are copied as well.
      return (TimedModel) super.clone();
    } catch (CloneNotSupportedException e) {
      // Cannot happen, because this class implements Cloneable and Object.clone therefore
      // succeeds; the catch only satisfies the checked exception.
      throw new AssertionError("Clone error", e);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Because getClass must match, instances of two different subclasses with the same times are
    // never equal.
    if (o == null || getClass() != o.getClass()) return false;
    TimedModel that = (TimedModel) o;
    if (this.timeStart != that.timeStart) return false;
    return this.timeEnd == that.timeEnd;
  }

  @Override
  public int hashCode() {
    // Same formula as Long.hashCode for each time field, combined with factor 31.
    int result = 0;
    result = 31 * result + (int) (timeStart ^ (timeStart >>> 32));
    result = 31 * result + (int) (timeEnd ^ (timeEnd >>> 32));
    return result;
  }
}
