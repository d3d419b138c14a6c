/*
 * Immutable bundle for one ad request: its LoadType, a LinkedList queue, Spacing, AdUnitConfig2,
 * Orientation and Layout2, each kept as the reference passed in.
 */
package ads.model;

import java.util.HashMap;
import java.util.LinkedList;

public final class AdRequest2
{
    public final ads.model.LoadType loadType;
    public final LinkedList queue;
    public final ads.model.Spacing spacing;
    public final ads.model.AdUnitConfig2 config;
    public final ads.model.Orientation orientation;
    public final ads.model.Layout2 layout;
    
    public AdRequest2(final ads.model.LoadType loadType, final LinkedList queue, final ads.model.Spacing spacing, final ads.model.AdUnitConfig2 config, final ads.model.Orientation orientation, final ads.model.Layout2 layout, final HashMap headers) {
        this.loadType = loadType;
        // The queue is stored, not copied, so later changes to the caller's list show through
        // here.
        this.queue = queue;
        this.spacing = spacing;
        this.config = config;
        this.orientation = orientation;
        this.layout = layout;
    }
}
