/*
 * Builds a component in one of two ways: it passes a stored qualified key and the container to a
 * Firebase registrar, or it returns the stored object itself as the component.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

public final class QualifiedComponentFactory implements ComponentFactory {
    public final int kind;
    public final Object payload;

    public QualifiedComponentFactory(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Kinds 0 and 1 cast payload to Qualified, so payload must be a Qualified for them or the
        // cast throws ClassCastException; any other kind returns payload unchanged and ignores the
        // container.
        switch (kind) {
            case 0:
                return FirebasePerfRegistrar.default_((Qualified) payload,
                        componentContainer);
            case 1:
                return RemoteConfigRegistrar.throws_((Qualified) payload,
                        componentContainer);
            default:
                return payload;
        }
    }
}
