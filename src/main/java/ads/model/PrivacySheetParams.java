/*
 * Immutable privacy sheet content: a title, a subtitle and a list of actions, with value equality
 * over all three.
 */
package ads.model;

import java.util.ArrayList;

public final class PrivacySheetParams
{
    public final String title;
    public final String subtitle;
    public final ArrayList actions;
    
    public PrivacySheetParams(final String title, final String subtitle, final ArrayList actions) {
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PrivacySheetParams) {
                final PrivacySheetParams privacySheetParams = (PrivacySheetParams)o;
                // ArrayList.equals compares the actions element by element in order, so each pair
                // goes through that element's equals. A null title, subtitle or actions list on
                // this side throws NullPointerException.
                if (!this.title.equals(privacySheetParams.title) || !this.subtitle.equals(privacySheetParams.subtitle) || !this.actions.equals(privacySheetParams.actions)) {
                    return false;
                }
            }
            else {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines the title hash times 31 with the subtitle through Com1_2.extends_, then adds
        // the actions list hash.
        final int hash = android.support.v4.media.Com1_2.extends_(this.title.hashCode() * 31, 31, this.subtitle);
        return this.actions.hashCode() + hash;
    }
    
    @Override
    public final String toString() {
        return "PrivacySheetParams(title=" + this.title + ", subtitle=" + this.subtitle + ", actions=" + this.actions + ")";
    }
}
