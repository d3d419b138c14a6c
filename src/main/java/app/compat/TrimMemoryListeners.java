package app.compat;

import androidx.core.util.Consumer;

/**
 * Interface for the components that support adding and removing
 * {@link Consumer} for onTrimMemory updates.
 */
public interface TrimMemoryListeners
{
    /**
     * @param callback {@link Consumer} to add for onTrimMemory updates
     */
    void addOnTrimMemoryListener(final Consumer callback);
    
    /**
     * @param callback {@link Consumer} to remove from onTrimMemory updates
     */
    void removeOnTrimMemoryListener(final Consumer callback);
}
