/*
 * Declares decoders: handles tests a source, and decode builds a Resource of a given size.
 */
package app.imageload;

import app.engine.Resource;

public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws java.io.IOException;

    Resource decode(
            Object source, int width, int height, Options options);
}
