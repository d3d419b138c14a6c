/*
 * Builds the shared factory once, when the companion object is initialized: w(1) yields a builder,
 * throws_ adds NavigationLambda(2) under NavController's class, and extends_ produces the factory.
 */
package app.dispatch

import androidx.room.w
import lifecycle.viewmodel.ViewModelFactory

public abstract class ModuleRegistry {
    public companion object {
        /**
         * Factory with an initializer registered for [NavController].
         */
        @JvmField
        public val factory: ViewModelFactory

        init {
            val builder = w(1)
            builder.throws_(NavController::class, NavigationLambda(2))
            factory = builder.extends_()
        }
    }
}
