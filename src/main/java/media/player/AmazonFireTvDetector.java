/*
 * Fixes, once at class load, whether the device reports manufacturer Amazon with model AFTM or
 * AFTB.
 */
package media.player;

import json.writer.DeviceInfo;

public abstract class AmazonFireTvDetector {
  public static final boolean IS_AMAZON_FIRE_TV = "Amazon".equals(DeviceInfo.MANUFACTURER) && ("AFTM".equals(DeviceInfo.MODEL) || "AFTB".equals(DeviceInfo.MODEL));
}
