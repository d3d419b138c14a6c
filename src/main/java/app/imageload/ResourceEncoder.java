/*
 * Declares writing a resource to a file path under options, returning a boolean.
 */
package app.imageload;

import java.io.File;

public interface ResourceEncoder {
boolean encode(Object resource, File path, Options options);
}
