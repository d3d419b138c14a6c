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
}
