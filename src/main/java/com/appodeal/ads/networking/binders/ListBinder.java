/*
 * Lets any List travel as a Binder, keeping the reference it was given.
 */
package com.appodeal.ads.networking.binders;

import java.util.List;

public final class ListBinder implements Binder {
    public final List<?> items;

    public ListBinder(List<?> items) {
        this.items = items;
    }
}
