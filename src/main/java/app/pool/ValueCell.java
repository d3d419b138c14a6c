/*
 * Extends ValidationResult; the constructor passes its argument up, leaving the long field at
 * zero.
 */
package app.pool;

import codec.ValidationResult;

public final class ValueCell extends ValidationResult {
  public long value;

  public ValueCell(int value) {
    super(value);
  }
}
