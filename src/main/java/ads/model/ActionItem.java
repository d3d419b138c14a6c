/*
 * Immutable action entry pairing an ActionType with a title, a data string and an optional icon
 * bitmap. Equality and hashing use only type, title and data, so two items that differ just in
 * icon are equal.
 */
package ads.model;

import android.graphics.Bitmap;

public final class ActionItem
{
    public final ads.model.ActionType type;
    public final String title;
    public final String data;
    public final Bitmap icon;
    
    public ActionItem(final ads.model.ActionType type, final String title, final String data, final Bitmap icon) {
        this.type = type;
        this.title = title;
        this.data = data;
        this.icon = icon;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ActionItem) {
                final ActionItem actionItem = (ActionItem)o;
                // Type is compared by identity, which is enough for enum constants. Title and data
                // are dereferenced, so a null in this object throws NullPointerException.
                if (this.type != actionItem.type || !this.title.equals(actionItem.title) || !this.data.equals(actionItem.data)) {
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
        // Icon takes no part in the hash, in line with equals.
        final int hash = android.support.v4.media.Com1_2.extends_(this.type.hashCode() * 31, 31, this.title);
        return this.data.hashCode() + hash;
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Action(type=");
        sb.append(this.type);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", data=");
        return sb.append(this.data).append(')').toString();
    }
}
