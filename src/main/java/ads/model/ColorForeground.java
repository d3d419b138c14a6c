/*
 * Foreground that paints with a color held in a SharedStateWrapper.
 */
package ads.model;

import app.engine.SharedStateWrapper;

public final class ColorForeground implements ads.model.Foreground
{
    public final SharedStateWrapper color;
    
    public ColorForeground(final SharedStateWrapper color) {
        this.color = color;
    }
}
