/*
 * Wraps one key, passed through Com1_2.transient_ with Locale.ENGLISH on construction.
 */
package ads.model;

import java.util.Locale;

public final class LocalizedString
{
    public final String key;
    
    public LocalizedString(final String key) {
        final Locale locale = Locale.ENGLISH;
        this.key = com.applovin.impl.Com1_2.transient_(locale, key, locale);
    }
}
