package ads.model;

/**
 * Width and height are stored as given, with no range enforced.
 */
public final class Size2
{
    public final int width;
    public final int height;
    
    public Size2(final int width, final int height) {
        this.width = width;
        this.height = height;
    }
}
