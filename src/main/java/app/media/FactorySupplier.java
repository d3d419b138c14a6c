/*
 * Builds a new factory each time get is called. Kind 0 gives a DefaultMediaSourceFactory2 and any
 * other kind a DefaultComponentFactory, each made from the dependency and the owner's config.
 */
package app.media;

import app.component.DefaultComponentFactory;
import app.extract.ExtractorSet;
import app.parse.ParserSet;
import app.path.PathSourceProvider;
import app.source.DataSourceProvider;

import com.google.common.base.Supplier;

public final class FactorySupplier implements Supplier {
    public final int kind;
    public final Object owner, dependency;

    public FactorySupplier(int i, Object owner, Object dependency) {
        this.kind = i;
        this.owner = owner;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        // The owner's config is read on every get. The casts throw ClassCastException if owner,
        // dependency or config do not match the types the chosen kind expects.
        switch (this.kind) {
            case 0:
                AdBindingHolder adBindingHolder = (AdBindingHolder) this.owner;
                return new DefaultMediaSourceFactory2((PathSourceProvider) this.dependency, (ExtractorSet) adBindingHolder.config);
            default:
                AdBindingHolder adBindingHolder2 = (AdBindingHolder) this.owner;
                return new DefaultComponentFactory((DataSourceProvider) this.dependency, (ParserSet) adBindingHolder2.config);
        }
    }
}
