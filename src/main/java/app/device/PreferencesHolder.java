/*
 * Exposes one shared PrefsAccessor, created when this class is first initialized.
 */
package app.device;

public abstract class PreferencesHolder
{
    public static final PrefsAccessor prefs = new PrefsAccessor();
}
