package ads.model;

/**
 * Style of an ad's progress view. Every field is optional; null leaves the view's own value.
 * strokeWidth is in dp.
 */
public final class ViewStyle
{
    public final FontStyle font;
    public final Integer backgroundColor;
    public final Float strokeWidth;
    public final Integer progressColor;
    
    public ViewStyle(final FontStyle font, final Integer backgroundColor, final Float strokeWidth, final Integer progressColor) {
        this.font = font;
        this.backgroundColor = backgroundColor;
        this.strokeWidth = strokeWidth;
        this.progressColor = progressColor;
    }
}
