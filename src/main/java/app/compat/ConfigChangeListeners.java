package app.compat;

import listener.SuccessHandler;

/**
 * Interface for the components that support adding/removing {@link SuccessHandler} for
 * onConfigurationChanged updates.
 */
public interface ConfigChangeListeners
{
    void addOnConfigurationChangedListener(final SuccessHandler callback);
    
    void removeOnConfigurationChangedListener(final SuccessHandler callback);
}
