package app.compat;

import androidx.core.util.Consumer;

/**
 * Interface for the components that support adding/removing {@link Consumer} for
 * onConfigurationChanged updates.
 */
public interface ConfigChangeListeners
{
    void addOnConfigurationChangedListener(final Consumer callback);
    
    void removeOnConfigurationChangedListener(final Consumer callback);
}
