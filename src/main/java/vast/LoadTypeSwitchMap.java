/*
 * Maps each LoadMode ordinal to a switch case number from 1 to 3.
 */
package vast;

import load.LoadMode;

public abstract class LoadTypeSwitchMap {
  public static final int[] $SwitchMap;
  
  static {
    $SwitchMap = new int[LoadMode.values().length];
    // Catching NoSuchFieldError lets a missing constant leave its slot at 0 without breaking class
    // initialization.
    try {
      $SwitchMap[LoadMode.FullLoad.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap[LoadMode.Stream.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap[LoadMode.PartialLoad.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
