/*
 * Fill variant holding a single int value, set once.
 */
package ads.model;

public final class IntValue implements ads.model.Fill
{
    public final int value;
    
    public IntValue(final int value) {
        this.value = value;
    }
}
