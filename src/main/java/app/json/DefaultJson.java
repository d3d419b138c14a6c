/*
 * Concrete JsonFormat that only passes its configuration and module to the base constructor.
 */
package app.json;

import binding.MainLayoutBinding;

public final class DefaultJson extends JsonFormat {

    public DefaultJson(JsonConfiguration configuration, MainLayoutBinding serializersModule) {
        super(configuration, serializersModule);
    }
}
