package ads.model;

/**
 * Border width and colour are stored as given, with no range enforced.
 */
public final class BorderStyle
{
    public final int width;
    public final int color;
    
    public BorderStyle(final int width, final int color) {
        this.width = width;
        this.color = color;
    }
}
