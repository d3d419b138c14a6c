/*
 * Wraps one string; toString returns it unchanged, or null if it is null.
 */
package ads.model;

public final class StringValue2
{
    public final String value;
    
    public StringValue2(final String value) {
        this.value = value;
    }
    
    @Override
    public final String toString() {
        return this.value;
    }
}
