package vast;

import caching.LoadType;

public abstract class LoadTypeSwitchMap {
  /**
   * Indexed by LoadType ordinal; unlisted constants stay 0, and a missing constant is skipped
   * through NoSuchFieldError.
   */
  public static final int[] $SwitchMap;
  
  static {
    $SwitchMap = new int[LoadType.values().length];
    try {
      $SwitchMap[LoadType.FullLoad.ordinal()] = 1;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap[LoadType.Stream.ordinal()] = 2;
    } catch (NoSuchFieldError noSuchFieldError) {}
    try {
      $SwitchMap[LoadType.PartialLoad.ordinal()] = 3;
    } catch (NoSuchFieldError noSuchFieldError) {}
  }
}
