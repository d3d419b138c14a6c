package app.compat;

import listener.SuccessHandler;

/**
 * Interface for the components that support adding and removing
 * {@link SuccessHandler} for onTrimMemory updates.
 */
public interface TrimMemoryListeners
{
    /**
     * @param callback {@link SuccessHandler} to add for onTrimMemory updates
     */
    void addOnTrimMemoryListener(final SuccessHandler callback);
    
    /**
     * @param callback {@link SuccessHandler} to remove from onTrimMemory updates
     */
    void removeOnTrimMemoryListener(final SuccessHandler callback);
}
