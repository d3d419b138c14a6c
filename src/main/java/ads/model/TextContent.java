/*
 * Content variant holding a single text string, set once.
 */
package ads.model;

public final class TextContent implements ads.model.Content
{
    public final String text;
    
    public TextContent(final String text) {
        this.text = text;
    }
}
