package app.transport;

/**
 * Base of the app's holders, and the look-up of an entry point on a component.
 */
public class Transport {

    /** The component as the entry point type; a component that does not implement it throws ClassCastException. */
    public static Object getEntryPoint(Class<?> entryPoint, Object component) {
        return entryPoint.cast(component);
    }
}
