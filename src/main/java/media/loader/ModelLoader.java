/*
 * Contract for loaders that report whether they accept a model and build LoadData for it at a
 * target size with options.
 */
package media.loader;

import app.imageload.Options;

public interface ModelLoader {

    LoadData buildLoadData(Object model, int width, int height, Options options);

    boolean handles(Object model);
}
