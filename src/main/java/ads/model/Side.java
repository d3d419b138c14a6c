/*
 * Four sides keyed left, top, right and bottom through Keyed.getKey, with no adapter.
 */
package ads.model;

import io.bidmachine.util.Keyed;

public enum Side implements Keyed
{
    Left("left"), 
    Top("top"), 
    Right("right"), 
    Bottom("bottom");
    
    private final String key;
    
    private Side(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
