/*
 * Transition kinds, fade or slide, keyed through Keyed.getKey for TransitionConfig.
 */
package ads.model;

import io.bidmachine.util.Keyed;

public enum TransitionType implements Keyed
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
