package hu.selronia.tibowa.uimanager;

import app.common.DispatchHolder;

/**
 * Holder of a shared {@link DispatchHolder} instance.
 */
public abstract class Caches {
    
    /**
     * This instance is created once, at class initialization, and shared by every user.
     */
    public static final DispatchHolder cache = new DispatchHolder(15);
}
