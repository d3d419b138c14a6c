package com.google.android.exoplayer2.upstream.cache;

import java.io.File;
import java.util.Comparator;

import ads3.GamAdAdapter;
import ads3.AdUnitConfig;

/**
 * One comparator for several lists; kind picks what is compared: 6 orders cached files oldest
 * first, 14 loaded GAM ads and 15 GAM ad units by price, highest first.
 */
public final class Com1_2 implements Comparator<Object> {
    public final int kind;

    public Com1_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (kind) {
            case 6:
                return Long.compare(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 14:
                return -Double.compare(((GamAdAdapter) obj).config.price, ((GamAdAdapter) obj2).config.price);
            default:
                return -Double.compare(((AdUnitConfig) obj).price, ((AdUnitConfig) obj2).price);
        }
    }
}
