/*
 * Load types for AdRequest2, keyed full_load, partial_load and stream_load through Keyed.getKey.
 */
package ads.model;

import io.bidmachine.util.Keyed;

public enum LoadType implements Keyed
{
    FullLoad("full_load"), 
    PartialLoad("partial_load"), 
    StreamLoad("stream_load");
    
    private final String key;
    
    private LoadType(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
