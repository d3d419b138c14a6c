package media.source;

import android.os.Build;

public abstract class FireTvDetector {

  /** Whether the device is an Amazon device of model AFTM or AFTB. */
  public static final boolean IS_FIRE_TV;

  static {
    boolean isFireTv = false;
    // Constant-first equals yields false instead of throwing if a Build field is null.
    if ("Amazon".equals(Build.MANUFACTURER)) {
      isFireTv = "AFTM".equals(Build.MODEL)
          || "AFTB".equals(Build.MODEL);
    }
    IS_FIRE_TV = isFireTv;
  }
  
}
