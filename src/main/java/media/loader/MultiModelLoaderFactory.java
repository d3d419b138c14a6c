package media.loader;

/**
 * Hands a LoaderFactory the loaders it builds on, by model and data class.
 */
public interface MultiModelLoaderFactory {
    ModelLoader getModelLoader(Class modelClass, Class dataClass);
}
