package app.banner;

/**
 * The shared logger of the ad utilities (AppUtils) and the calendar deeplink handler.
 */
public final class AppLogHolder {

    public static final TagLogger logger = new TagLogger("CommonLog");

    private AppLogHolder() {
    }
}
