package watchface;

public abstract class ElementTypeMapping {
  // Case labels for switches over WatchElement, indexed by ordinal.
  public static final int[] watchElementSwitchMap = new int[WatchElement.values().length];

  static {
    try {
      watchElementSwitchMap[WatchElement.battery.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      watchElementSwitchMap[WatchElement.weatherTemperature.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
