package ads.model;

/**
 * Style settings of one creative component, as its renderer reads them. Every field but alignment
 * is optional; null leaves the view's own value. Sizes and widths are in dp, colours are ARGB.
 */
public final class AdSettings
{
    public final Layout2 layout;
    public final Integer backgroundColor;
    public final Float cornerRadius;
    public final Integer textColor;
    public final Boolean hasOutline;
    public final Float outlineWidth;
    public final Float textSize;
    public final FontStyle fontStyle;
    public final Integer maxLines;
    public final Float lineSpacing;
    public final Alignment alignment;
    public final Integer shadowColor;

    public AdSettings(final Layout2 layout, final Integer backgroundColor, final Float cornerRadius, final Integer textColor, final Boolean hasOutline, final Float outlineWidth, final Float textSize, final FontStyle fontStyle, final Integer maxLines, final Float lineSpacing, final Alignment alignment, final Integer shadowColor) {
        this.layout = layout;
        this.backgroundColor = backgroundColor;
        this.cornerRadius = cornerRadius;
        this.textColor = textColor;
        this.hasOutline = hasOutline;
        this.outlineWidth = outlineWidth;
        this.textSize = textSize;
        this.fontStyle = fontStyle;
        this.maxLines = maxLines;
        this.lineSpacing = lineSpacing;
        this.alignment = alignment;
        this.shadowColor = shadowColor;
    }
}
