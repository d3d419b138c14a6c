package hu.selronia.tibowa.uimanager;

import androidx.annotation.NonNull;

import app.adapter2.ListenerAdapter;

/**
 * Application-scoped holder of a shared {@link ListenerAdapter}.
 */
public abstract class RegistryHolder {

    /** Shared instance. */
    @NonNull
    public static final ListenerAdapter registry = new ListenerAdapter(26);
}
