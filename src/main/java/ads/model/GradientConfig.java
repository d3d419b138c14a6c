/*
 * Immutable gradient description: its GradientType, the Direction it runs in and the color list,
 * stored as passed.
 */
package ads.model;

import java.util.List;

public final class GradientConfig
{
    public final ads.model.GradientType type;
    public final ads.model.Direction direction;
    public final List colors;
    
    public GradientConfig(final ads.model.GradientType type, final ads.model.Direction direction, final List colors) {
        this.type = type;
        this.direction = direction;
        this.colors = colors;
    }
}
