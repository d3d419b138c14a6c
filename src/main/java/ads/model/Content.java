package ads.model;

/**
 * Content of an ad component: HtmlContent, TextContent or AnimationContent.
 */
public interface Content {
}
