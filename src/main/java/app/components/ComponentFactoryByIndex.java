/*
 * Maps a fixed integer index to one of several Firebase registrar factory methods, so one
 * ComponentFactory class can serve many components. The index is set once at construction and read
 * on every create call. Each call forwards the given container to the chosen registrar method and
 * returns whatever that method builds.
 */
package app.components;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class ComponentFactoryByIndex implements ComponentFactory {
    /**
     * Chooses the registrar call in create: values 0 to 6 pick specific branches, and any other
     * value, negatives included, falls to the last branch.
     */
    public final int componentIndex;

    public ComponentFactoryByIndex(int componentIndex) {
        this.componentIndex = componentIndex;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        Object object;
        // Index 7 and, say, 42 both land in default, so a new factory needs its own case before
        // default rather than just a higher number.
        switch (componentIndex){
            case 0: {
                object = FirebasePerfRegistrar.throws_(componentContainer);
                break;
            }
            case 1: {
                object = FirebaseInstallationsRegistrar.throws_(componentContainer);
                break;
            }
            case 2: {
                object = FirebaseSessionsRegistrar.default_(componentContainer);
                break;
            }
            case 3: {
                object = FirebaseSessionsRegistrar.throws_(componentContainer);
                break;
            }
            case 4: {
                object = AbtRegistrar.throws_(componentContainer);
                break;
            }
            case 5: {
                object = TransportRegistrar.extends_(componentContainer);
                break;
            }
            case 6: {
                object = TransportRegistrar.default_(componentContainer);
                break;
            }
            default: {
                object = TransportRegistrar.throws_(componentContainer);
                break;
            }
        }
        return object;
    }
}
