/*
 * Creates a new instance of the stored class through its public no-argument constructor on each
 * get. The result is typed as a MediaSourceFactory for kind 0 and as a ComponentFactory otherwise.
 */
package app.media;

import app.callbacks2.MultiHandler;
import app.component.ComponentFactory;

import com.google.common.base.Supplier;

public final class ReflectiveSupplier implements Supplier {
    public final int kind;
    public final Class type;

    public ReflectiveSupplier(int i, Class type) {
        this.kind = i;
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                MediaSourceFactory mediaSourceFactory = null;
                // Any failure is passed to MultiHandler.report and get returns null. This includes
                // a missing constructor, a constructor that throws, or a class of the wrong type,
                // since the cast sits inside the try.
                try {
                    mediaSourceFactory = (MediaSourceFactory) this.type.getConstructor(null).newInstance(null);
                } catch (Exception e) {
                    MultiHandler.report(e);
                }
                return mediaSourceFactory;
            default:
                ComponentFactory componentFactory = null;
                try {
                    componentFactory = (ComponentFactory) this.type.getConstructor(null).newInstance(null);
                } catch (Exception error) {
                    MultiHandler.report(error);
                }
                return componentFactory;
        }
    }
}
