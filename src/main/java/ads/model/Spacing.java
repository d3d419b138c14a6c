/*
 * Immutable spacing amount with flags for leading and trailing space, used by AdRequest2.
 */
package ads.model;

public final class Spacing
{
    public final float amount;
    public final boolean leading;
    public final boolean trailing;
    
    public Spacing(final float amount, final boolean leading, final boolean trailing) {
        this.amount = amount;
        this.leading = leading;
        this.trailing = trailing;
    }
}
