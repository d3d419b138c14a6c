/* Stand-in for a bundled mediation SDK internal (its dependency container's instance kinds); called members only. */
package org.bidon.sdk.utils.di;

import kotlin.jvm.functions.Function0;

public class InstanceType {
    /** One instance for the whole container, made by its factory on first use. */
    public static final class Singleton<T> extends InstanceType {
        public final Function0<T> factory;

        public Singleton(Function0<T> factory) {
            this.factory = factory;
        }

        /** The lazy instance's initializer: the factory's product. */
        public static Object throws_(Singleton<?> singleton) {
            return singleton.factory.invoke();
        }
    }
}
