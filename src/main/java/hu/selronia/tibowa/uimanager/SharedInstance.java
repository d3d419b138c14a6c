/*
 * Holds the application's color-theme table and applies the stored theme and night-mode
 * preferences. The constructor pairs nine ColorTheme values with styles and indexes the pairs in a
 * map. applyStoredTheme and applyPreferredTheme turn preference strings into an AppCompat night
 * mode and a theme name. applyTheme then sets the night mode, looks the theme up through the
 * instance held by SharedInstanceHolder, sets it on the context, applies dynamic colors and, on
 * Android 12 and later, the UiModeManager application night mode. Each applyTheme call ends by
 * clearing pendingThemeChanges and notifying BaseChartView.
 */
package hu.selronia.tibowa.uimanager;

import android.app.UiModeManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.collection.SimpleArrayMap;

import com.google.android.material.color.DynamicColors;
import com.google.android.material.color.MaterialColors;

import hu.selronia.haylou.hello.R;

import app.device.AppContext;
import app.device.AppPreferences;
import chart.BaseChartView;


public final class SharedInstance {
    /**
     * Cleared to zero at the end of each applyTheme call.
     */
    public static int pendingThemeChanges;
    /** colorSurface at elevation 1, resolved once by the first fragment that needs it. */
    public static int surfaceColor;
    public final ThemeSelection[] themes;
    /**
     * Filled from themes in the constructor; applyTheme passes the entry's index to setTheme, so
     * any ColorTheme that can reach applyTheme needs an entry in the array below.
     */
    public final SimpleArrayMap<ColorTheme, ThemeSelection> themesById;

    public SharedInstance() {
        SimpleArrayMap<ColorTheme, ThemeSelection> byTheme = new SimpleArrayMap<>(0);
        this.themesById = byTheme;
        this.themes = new ThemeSelection[]{
                new ThemeSelection(ColorTheme.DYNAMIC_COLOR, R.style.AppTheme),
                new ThemeSelection(ColorTheme.BEIGE_TEAL, R.style.AppTheme_Beige_Teal),
                new ThemeSelection(ColorTheme.BLUE_GRAY_TEAL, R.style.AppTheme_BlueGray_Teal),
                new ThemeSelection(ColorTheme.GREEN_CYAN, R.style.AppTheme_Green_Cyan),
                new ThemeSelection(ColorTheme.TEAL, R.style.AppTheme_Teal),
                new ThemeSelection(ColorTheme.TEAL_BLUE, R.style.AppTheme_TealBlue),
                new ThemeSelection(ColorTheme.LIGHT_BLUE, R.style.AppTheme_LightBlue),
                new ThemeSelection(ColorTheme.BLUE, R.style.AppTheme_Blue),
                new ThemeSelection(ColorTheme.BURGUNDY, R.style.AppTheme_Burgundy)
        };
        // A repeated ColorTheme in the array would replace the earlier entry in the map.
        for (ThemeSelection theme : this.themes) {
            byTheme.put(theme.theme, theme);
        }
    }

    /**
     * Modes are AppCompatDelegate constants: DARK gives 2 (MODE_NIGHT_YES), LIGHT gives 1
     * (MODE_NIGHT_NO), and the default DAY_NIGHT gives -1 (MODE_NIGHT_FOLLOW_SYSTEM) on API 29 and
     * later or 3 (MODE_NIGHT_AUTO_BATTERY) below; a missing pref_theme falls back to BEIGE_TEAL.
     */
    public static void applyStoredTheme(ContextWrapper contextWrapper, AppPreferences appPreferences) {
        String str = appPreferences.getString("pref_theme_day_night", "DAY_NIGHT");
        // DARK and LIGHT are fixed; anything else follows the system where supported
        int mode = str.equals("DARK") ? 2 : str.equals("LIGHT") ? 1 : Build.VERSION.SDK_INT >= 29 ? -1 : 3;
        applyTheme(mode, contextWrapper, appPreferences.getString("pref_theme", ColorTheme.BEIGE_TEAL.name()));
    }

    /**
     * Same mapping as applyStoredTheme, read from SharedPreferences and applied to the activity
     * itself.
     */
    public static void applyPreferredTheme(AppCompatActivity appCompatActivity, SharedPreferences sharedPreferences) {
        String str = sharedPreferences.getString("pref_theme_day_night", "DAY_NIGHT");
        int mode = str.equals("DARK") ? 2 : str.equals("LIGHT") ? 1 : Build.VERSION.SDK_INT >= 29 ? -1 : 3;
        applyTheme(mode, appCompatActivity, sharedPreferences.getString("pref_theme", ColorTheme.BEIGE_TEAL.name()));
    }

    /**
     * With z false and no stored color the window keeps its current background; otherwise the
     * stored string is parsed by Color.parseColor, which throws IllegalArgumentException on an
     * unrecognised string, or colorSurface is used, with 0 when the attribute cannot be resolved.
     */
    public static void applyWindowBackground(AppCompatActivity appCompatActivity, SharedPreferences sharedPreferences, boolean z) {
        String preferredWindowBackground = sharedPreferences.getString("pref_theme_window_background", null);
        if (!z && preferredWindowBackground == null) {
            return;
        }
        appCompatActivity.getWindow().setBackgroundDrawable(new ColorDrawable(preferredWindowBackground != null ? Color.parseColor(preferredWindowBackground) : MaterialColors.getColor(appCompatActivity, com.google.android.material.R.attr.colorSurface, 0)));
    }

    public static void applyTheme(int defaultNightMode, Context contextWrapper, String str) {
        // Dynamic colors need platform support, so without it the name is swapped for BEIGE_TEAL
        // before both the lookup and the dynamic-color branches below.
        if (ColorTheme.DYNAMIC_COLOR.toString().equals(str) && !DynamicColors.isDynamicColorAvailable()) {
            str = ColorTheme.BEIGE_TEAL.toString();
        }
        // Store the new default night mode; AppCompat notifies every live delegate when it changes.
        // Values outside -1 to 3 are not stored, but the theme is still applied.
        AppCompatDelegate.setDefaultNightMode(defaultNightMode);
        ColorTheme theme;
        // An unknown theme name is logged and replaced by BEIGE_TEAL instead of failing.
        try {
            theme = ColorTheme.valueOf(str);
        } catch (IllegalArgumentException e) {
            Log.e("TiBoWa", ".getThemeResource() ", e);
            theme = ColorTheme.BEIGE_TEAL;
        }
        contextWrapper.setTheme(SharedInstanceHolder.sharedInstance.themesById.get(theme).index);
        // After the fallback above, this branch is only taken when dynamic colors are available;
        // a non-activity context registers dynamic colors for all activities of the application.
        if (ColorTheme.DYNAMIC_COLOR.toString().equals(str) && contextWrapper instanceof AppCompatActivity) {
            DynamicColors.applyToActivityIfAvailable((AppCompatActivity) contextWrapper);
        } else if (ColorTheme.DYNAMIC_COLOR.toString().equals(str)) {
            DynamicColors.applyToActivitiesIfAvailable(AppContext.instance);
        }
        // From Android 12 the night mode is also handed to UiModeManager: modes 1 and 2 pin the
        // application to light or dark, while -100, -1, 0 and 3 copy the system's current
        // getNightMode value. Example: defaultNightMode 2 with the system at 1 sets 2, and
        // defaultNightMode 3 with the system at 3 sets 3. A system value outside 0 to 3, or any
        // other default mode, leaves the application setting unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            UiModeManager manager = (UiModeManager) contextWrapper.getSystemService("uimode");
            int currentModeType = manager.getNightMode();
            contextWrapper.getResources().getConfiguration().isNightModeActive();
            contextWrapper.getResources().getBoolean(R.bool.night_mode);
            if (defaultNightMode == -100 || defaultNightMode == -1 || defaultNightMode == 0) {
                if (currentModeType != 0) {
                    if (currentModeType == 1) {
                        manager.setApplicationNightMode(1);
                    } else if (currentModeType == 2) {
                        manager.setApplicationNightMode(2);
                    } else if (currentModeType == 3) {
                        manager.setApplicationNightMode(3);
                    }
                } else {
                    manager.setApplicationNightMode(0);
                }
            } else if (defaultNightMode == 1) {
                if (currentModeType == 0) {
                    manager.setApplicationNightMode(1);
                } else if (currentModeType == 1) {
                    manager.setApplicationNightMode(1);
                } else if (currentModeType == 2) {
                    manager.setApplicationNightMode(1);
                } else if (currentModeType == 3) {
                    manager.setApplicationNightMode(1);
                }
            } else if (defaultNightMode == 2) {
                if (currentModeType == 0) {
                    manager.setApplicationNightMode(2);
                } else if (currentModeType == 1) {
                    manager.setApplicationNightMode(2);
                } else if (currentModeType == 2) {
                    manager.setApplicationNightMode(2);
                } else if (currentModeType == 3) {
                    manager.setApplicationNightMode(2);
                }
            } else if (defaultNightMode == 3) {
                if (currentModeType == 0) {
                    manager.setApplicationNightMode(0);
                } else if (currentModeType == 1) {
                    manager.setApplicationNightMode(1);
                } else if (currentModeType == 2) {
                    manager.setApplicationNightMode(2);
                } else if (currentModeType == 3) {
                    manager.setApplicationNightMode(3);
                }
            }
        }
        // The reset and chart notification come last, after the theme and night mode have been
        // set.
        pendingThemeChanges = 0;
        BaseChartView.onThemeChanged();
    }
}
