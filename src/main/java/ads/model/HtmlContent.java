/*
 * Content variant holding a single text string, set once.
 */
package ads.model;

public final class HtmlContent implements ads.model.Content
{
    public final String text;
    
    public HtmlContent(final String text) {
        this.text = text;
    }
}
