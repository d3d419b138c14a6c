/*
 * Holds two arguments read from a Bundle: a label string resource id and an optional preference
 * screen key. Each one falls back to a default when the key is absent. Equality, hashing and
 * toString all work on the two values held in the map.
 */
package app.common;

import android.os.Bundle;

import hu.selronia.haylou.hello.R;

import java.util.HashMap;

public final class SettingsFragmentArgs {
  /**
   * After fromBundle, both keys are always present. getLabel unboxes, so it fails on an instance
   * whose map lacks "label".
   */
  public final HashMap values = new HashMap();

  public static SettingsFragmentArgs fromBundle(Bundle bundle) {
    SettingsFragmentArgs __result = new SettingsFragmentArgs();
    // The class loader is set before any value is read from the bundle.
    bundle.setClassLoader(SettingsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("label")) {
      int label;
      label = bundle.getInt("label");
      __result.values.put("label", label);
    } else {
      // With no label in the bundle, the settings action title is used.
      __result.values.put("label", R.string.action_settings);
    }
    if (bundle.containsKey("pref_screen_key")) {
      String prefScreenKey;
      prefScreenKey = bundle.getString("pref_screen_key");
      __result.values.put("pref_screen_key", prefScreenKey);
    } else {
      // An absent screen key is stored as an explicit null, so containsKey still reports it.
      __result.values.put("pref_screen_key", null);
    }
    return __result;
  }

  public final int getLabel() {
    return (int) values.get("label");
  }

  public final String getPrefScreenKey() {
    return (String) values.get("pref_screen_key");
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SettingsFragmentArgs that = (SettingsFragmentArgs) object;
    if (values.containsKey("label") != that.values.containsKey("label")) {
      return false;
    }
    if (getLabel() != that.getLabel()) {
      return false;
    }
    if (values.containsKey("pref_screen_key") != that.values.containsKey("pref_screen_key")) {
      return false;
    }
    // Null-safe comparison: two null keys are equal, and null never equals a non-null key.
    if (getPrefScreenKey() != null ? !getPrefScreenKey().equals(that.getPrefScreenKey()) : that.getPrefScreenKey() != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = 1;
    // Standard 31-multiplier combination; a null key adds 0, so the result is 31 * (31 + label).
    result = 31 * result + getLabel();
    result = 31 * result + (getPrefScreenKey() != null ? getPrefScreenKey().hashCode() : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "SettingsFragmentArgs{"
        + "label=" + getLabel()
        + ", prefScreenKey=" + getPrefScreenKey()
        + "}";
  }
}
