/*
 * Supplies an object made by AppHolder.instantiate from the stored class and PathSourceProvider.
 * Kind 0, kind 1 and every other kind all make the same call.
 */
package app.media;

import app.path.PathSourceProvider;

import com.google.common.base.Supplier;

public final class RendererSupplier implements Supplier {
    public final int kind;
    public final Class type;
    public final PathSourceProvider factory;

    /**
     * Unlike the other suppliers here, this constructor takes the kind as its last argument.
     */
    public RendererSupplier(Class type, PathSourceProvider provider, int i) {
        this.kind = i;
        this.type = type;
        this.factory = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return AppHolder.instantiate(this.type, this.factory);
            case 1:
                return AppHolder.instantiate(this.type, this.factory);
            default:
                return AppHolder.instantiate(this.type, this.factory);
        }
    }
}
