/* Stand-in for Media3's data source input stream (DataSourceInputStream): the loaded data as an InputStream. */
package app.path;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class SourceInputStream extends FilterInputStream {
    public SourceInputStream(InputStream in) {
        super(in);
    }
}
