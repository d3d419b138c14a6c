package ads.model;

import io.bidmachine.util.com4_2;

/**
 * Transition style used by TransitionConfig.
 */
public enum TransitionType implements com4_2
{
    Fade("fade"), 
    Slide("slide");
    
    private final String key;
    
    private TransitionType(final String key) {
        this.key = key;
    }
    
    @Override
    public final String getKey() {
        return this.key;
    }
}
