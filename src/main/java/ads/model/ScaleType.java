/*
 * Image scaling modes keyed none, to_fill, aspect_fill and aspect_fit through Keyed.getKey.
 */
package ads.model;

import io.bidmachine.util.Keyed;

public enum ScaleType implements Keyed
{
    None("none"), 
    ToFill("to_fill"), 
    AspectFill("aspect_fill"), 
    AspectFit("aspect_fit");
    
    private final String key;
    
    private ScaleType(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
