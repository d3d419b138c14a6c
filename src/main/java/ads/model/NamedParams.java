/*
 * Immutable pairing of a name with a parameter map stored as passed.
 */
package ads.model;

import java.util.Map;

public final class NamedParams
{
    public final String name;
    public final Map params;
    
    public NamedParams(final String name, final Map params) {
        this.name = name;
        this.params = params;
    }
}
