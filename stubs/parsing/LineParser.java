/* Stand-in for Media3's loadable parser (ParsingLoadable.Parser): turns a loaded stream into a value. */
package parsing;

import android.net.Uri;

import java.io.IOException;

public interface LineParser {
    Object parse(Uri uri, app.path.SourceInputStream stream) throws IOException;
}
