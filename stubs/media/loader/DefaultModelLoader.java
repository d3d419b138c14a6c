/* Stand-in for a bundled image loader's model loader (renamed package); called members only. */
package media.loader;

import app.imageload.Options;

/**
 * The bundled loader this kind builds is not in the app: it handles no model, and buildLoadData turns
 * every request down.
 */
public final class DefaultModelLoader implements ModelLoader {
    public final AdController2 opener;
    public final int kind;

    public DefaultModelLoader(AdController2 opener, int kind) {
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public LoadData buildLoadData(Object model, int width, int height, Options options) {
        return null;
    }

    @Override
    public boolean handles(Object model) {
        return false;
    }
}
