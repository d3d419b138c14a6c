/*
 * Provides one DispatchHolder, created with 16, through a public static field.
 */
package hu.selronia.tibowa.uimanager;

import app.common.DispatchHolder;

public abstract class UiConstants {
    public static final DispatchHolder sharedCache = new DispatchHolder(16);
}
