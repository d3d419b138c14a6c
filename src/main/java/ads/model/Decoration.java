/*
 * Box decoration for an ad element: four paddings, four per-edge backgrounds, corner and shadow
 * radii, shadow offsets, stroke width and elevation, all fixed at construction, plus mutable
 * placement fields set later. The three-argument constructor fills defaults from a bit mask and
 * delegates to the full one.
 */
package ads.model;

public final class Decoration
{
    public final float paddingLeft;
    public final float paddingTop;
    public final float paddingRight;
    public final float paddingBottom;
    public final androidx.paging.k_2 leftBackground;
    public final androidx.paging.k_2 topBackground;
    public final androidx.paging.k_2 rightBackground;
    public final androidx.paging.k_2 bottomBackground;
    public final float cornerRadius;
    public final float shadowRadius;
    public final float shadowOffsetX;
    public final float shadowOffsetY;
    public final float strokeWidth;
    public final float elevation;
    
    public Decoration(final float paddingLeft, final float paddingTop, final float paddingRight, final float paddingBottom, final androidx.paging.k_2 leftBackground, final androidx.paging.k_2 topBackground, final androidx.paging.k_2 rightBackground, final androidx.paging.k_2 bottomBackground, final float cornerRadius, final float shadowRadius, final float shadowOffsetX, final float shadowOffsetY, final float strokeWidth, final float elevation) {
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.leftBackground = leftBackground;
        this.topBackground = topBackground;
        this.rightBackground = rightBackground;
        this.bottomBackground = bottomBackground;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowOffsetX = shadowOffsetX;
        this.shadowOffsetY = shadowOffsetY;
        this.strokeWidth = strokeWidth;
        this.elevation = elevation;
    }
    
    public Decoration(final androidx.paging.k_2 topBackground, final androidx.paging.k_2 rightBackground, final int defaultsMask) {
        // Bits 0x1 and 0x2 zero the left and top paddings (else 30), 0x20 and 0x40 drop the top
        // and right backgrounds, 0x200 zeroes the shadow radius (else 10) and 0x400 zeroes the
        // shadow X offset (else -10). Every other value is 0 or null. E.g. mask 0x3 gives all
        // paddings 0, shadow radius 10 and X offset -10.
        this((defaultsMask & 1) != 0 ? 0.0f : 30.0f, (defaultsMask & 2) != 0 ? 0.0f : 30.0f, 0.0f, 0.0f, null, (defaultsMask & 0x20) != 0 ? null : topBackground, (defaultsMask & 0x40) != 0 ? null : rightBackground, null, 0.0f, (defaultsMask & 0x200) != 0 ? 0.0f : 10.0f, (defaultsMask & 0x400) == 0 ? -10.0f : 0.0f, 0.0f, 0.0f, 0.0f);
    }
    
    // Placement that the renderer's slide animation reads (app.engine.SharedStateWrapper): the anchors and
    // gravities hold their Side in b, the margins, size and translation are in dp; unset: null and 0.
    public androidx.paging.k_2 verticalGravity;
    public androidx.paging.k_2 verticalAnchor;
    public androidx.paging.k_2 horizontalGravity;
    public androidx.paging.k_2 horizontalAnchor;
    /**
     * Not final, unlike the decoration values above, so these can change after construction.
     */
    public float marginStart;
    public float marginEnd;
    public float marginTop;
    public float marginBottom;
    public float width;
    public float height;
    public float translationX;
    public float translationY;
}
