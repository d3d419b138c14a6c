package unnamed;

import android.app.Service;
import android.content.res.Configuration;

import app.device.AppContext;
import app.device.AppPreferences;

/** Gives a service the app's language and theme, as the screens have them. */
public final class ServiceConfigurator {
    private ServiceConfigurator() {
    }

    @SuppressWarnings("deprecation")
    public static void configure(Service service, Configuration configuration) {
        if (configuration != null) {
            service.getResources().updateConfiguration(configuration, service.getResources().getDisplayMetrics());
        }
    }

    public static void applyThemeAndLanguage(Service service, AppPreferences preferences) {
        service.setTheme(service.getApplicationInfo().theme);
        configure(service, AppContext.instance.loadConfiguration());
    }

    /**
     * The screens' background colour: the window background the user picked
     * (pref_theme_window_background), else the theme's surface colour (0 when the theme has none).
     */
    public static int getBackgroundColor(android.content.Context context, android.content.SharedPreferences preferences) {
        String background = preferences.getString("pref_theme_window_background", null);
        return background != null ? android.graphics.Color.parseColor(background)
                : com.google.android.material.color.MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurface, 0);
    }

    /** The colour theme the user picked (pref_theme; BEIGE_TEAL until set, as the theme is applied). */
    public static String getThemeName(android.content.SharedPreferences preferences) {
        return preferences.getString("pref_theme", hu.selronia.tibowa.uimanager.ColorTheme.BEIGE_TEAL.name());
    }

    /** The day/night mode the user picked (pref_theme_day_night: DAY_NIGHT until set, LIGHT or DARK). */
    public static String getDayNightMode(android.content.SharedPreferences preferences) {
        return preferences.getString("pref_theme_day_night", "DAY_NIGHT");
    }

    /** A screen's root view (the DND editor's, the settings list) takes the screens' background colour (getBackgroundColor). */
    public static void prepareRootView(android.view.View root) {
        root.setBackgroundColor(getBackgroundColor(root.getContext(), AppContext.instance.getPreferences(root.getContext())));
    }
}
