package app.signals;

import hu.selronia.tibowa.uimanager.AdFormat;

// Maps AdFormat ordinals to switch case numbers.
public abstract class AdFormatSwitchMap {
   public static final int[] $SwitchMap$app$adformat$AdFormat = new int[AdFormat.values().length];

   static {
      // Each entry has its own try, so a constant missing at runtime leaves only that slot at 0.
      try {
         $SwitchMap$app$adformat$AdFormat[AdFormat.BANNER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$adformat$AdFormat[AdFormat.INTERSTITIAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {
      }

      try {
         $SwitchMap$app$adformat$AdFormat[AdFormat.REWARDED.ordinal()] = 3;
      } catch (NoSuchFieldError e) {
      }
   }
}
