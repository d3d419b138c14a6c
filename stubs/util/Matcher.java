/* Stand-in for a bundled BidMachine internal (a JSON value test); called members only. */
package util;

import json.writer.JsonStreamWriter;

public interface Matcher {
    boolean matches(JsonStreamWriter writer, Object value);
}
