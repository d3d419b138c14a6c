/* Stand-in for a class of the Yandex Div kit (not in the app); called members only. */
package com.yandex.div.json;

/** Where the kit's templates are parsed; none are, as the kit is not in the app. */
public class TemplateParsingEnvironment {

    /** Makes the kit's templates (the app's delegates name it; nothing calls it). */
    public interface TemplateFactory {
    }
}
