/*
 * Lets an ArrayList travel as a Binder; it has no equality or hashing of its own.
 */
package com.appodeal.ads.networking.binders;

import java.util.ArrayList;

public final class ArrayListBinder implements Binder {
    public final ArrayList<?> items;

    public ArrayListBinder(ArrayList<?> items) {
        this.items = items;
    }
}
