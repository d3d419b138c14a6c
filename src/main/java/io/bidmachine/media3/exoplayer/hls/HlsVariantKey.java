/*
 * Immutable key made of a variant's width, height and four strings, for use in hash-based
 * collections. equals and hashCode use the same six fields, so equal keys always hash alike.
 */
package io.bidmachine.media3.exoplayer.hls;

import android.text.TextUtils;

public final class HlsVariantKey {
    public final int width;
    public final int height;
    public final String codecs;
    public final String language;
    public final String groupId;
    public final String label;

    public HlsVariantKey(int width, int height, String codecs, String language, String groupId, String label) {
        this.width = width;
        this.height = height;
        this.codecs = codecs;
        this.language = language;
        this.groupId = groupId;
        this.label = label;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class; together with TextUtils.equals below, two null strings count
        // as equal.
        if (obj == null || obj.getClass() != HlsVariantKey.class) {
            return false;
        }
        HlsVariantKey o = (HlsVariantKey) obj;
        return width == o.width
                && height == o.height
                && TextUtils.equals(codecs, o.codecs)
                && TextUtils.equals(language, o.language)
                && TextUtils.equals(groupId, o.groupId)
                && TextUtils.equals(label, o.label);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field, and a null string adds 0. For
        // 1280x720 the start value is 1280*31+720 = 40400. Overflow just wraps.
        int hash = (width * 31) + height;
        hash = (hash * 31) + (codecs == null ? 0 : codecs.hashCode());
        hash = (hash * 31) + (language == null ? 0 : language.hashCode());
        hash = (hash * 31) + (groupId == null ? 0 : groupId.hashCode());
        hash = (hash * 31) + (label == null ? 0 : label.hashCode());
        return hash;
    }
}
