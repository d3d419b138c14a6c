/*
 * Immutable description of one ad component: its ComponentType id, a key, style, text labels,
 * Decoration insets, AdSettings, extra and action maps, a listener, an item list and
 * AnimationTiming. The short constructor fills defaults from a bit mask and delegates to the full
 * one, which derives key and label.
 */
package ads.model;

import app.ads2.AdDefaults;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AdCreative {
    public final String key;
    public final String label;
    public final ads.model.ComponentType id;
    public final androidx.compose.ui.semantics.com7 style;
    public final String title;
    public final String closeLabel;
    public final ads.model.Decoration insets;
    public final AdSettings animation;
    public final Map extras;
    /**
     * Keyed by Visibility when built by the short constructor, which supplies an empty EnumMap.
     */
    public final AbstractMap actions;
    public final AdDefaults listener;
    public final List items;
    public final ads.model.AnimationTiming timing;

    public AdCreative(final ads.model.ComponentType id, final String key, final androidx.compose.ui.semantics.com7 style, final ads.model.Decoration insets, final AdSettings animation, final int defaultsMask) {
        // Bit 0x4 drops style and bit 0x10 drops the "close" label; title, label, listener, items
        // and timing start null. E.g. mask 0x14 gives null style and null closeLabel.
        this(id, key, (defaultsMask & 4) != 0 ? null : style, null, (defaultsMask & 0x10) == 0 ? "close" : null, null, insets, animation, new HashMap(), new EnumMap(ads.model.Visibility.class), null, null, null);
    }

    public AdCreative(final ads.model.ComponentType id, final String rawKey, final androidx.compose.ui.semantics.com7 style, final String title, final String closeLabel, final String rawLabel, final ads.model.Decoration insets, final AdSettings animation, final Map extras, final AbstractMap actions, final AdDefaults listener, final ArrayList items, final ads.model.AnimationTiming timing) {
        this.id = id;
        this.style = style;
        this.title = title;
        this.closeLabel = closeLabel;
        this.insets = insets;
        this.animation = animation;
        this.extras = extras;
        this.actions = actions;
        this.listener = listener;
        this.items = items;
        this.timing = timing;
        final Locale locale = Locale.ENGLISH;
        this.key = com.applovin.impl.Com1_2.transient_(locale, rawKey, locale);
        // Label falls back to title when rawLabel is null, so both may end up null.
        String label = rawLabel;
        if (label == null) {
            label = title;
        }
        this.label = label;
    }
}
