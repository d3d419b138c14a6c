/*
 * Single-method factory that builds a ModelLoader from a MultiModelLoaderFactory.
 */
package media.loader;

public interface LoaderFactory {
    ModelLoader createLoader(MultiModelLoaderFactory request);
}
