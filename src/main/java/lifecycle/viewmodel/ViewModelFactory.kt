/*
 * Implements a view-model factory whose kind field chooses one of three creation paths for the
 * same source object. Kind 1 takes a provider or an assisted factory and a creation callback from
 * CreationExtras, then attaches a LifecycleCloseable to the new model's resources. Kind 0 treats
 * source as an array of ViewModelInitializer and runs the first one registered for the requested
 * class. Any other kind treats source as a Context, finds its Application and builds a
 * TaskViewModel from the root component. The extras-less create entry point always throws.
 */
package lifecycle.viewmodel

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.lpt7_2
import androidx.lifecycle.a1_2
import androidx.lifecycle.q0_2
import androidx.lifecycle.y0_2
import app.di.ComponentMarker
import app.di.RootComponent
import app.di.ScopedComponent
import app.engine.SharedStateWrapper
import app.errors.Failures
import app.factories.CallbackKeys
import app.factories.LifecycleCloseable
import app.factories.LifecycleHolder
import app.factories.ViewModelMapsEntryPoint
import app.inject.InstanceProvider
import app.transport.Transport
import app.viewmodel.Action
import app.viewmodel.TaskViewModel
import com.google.common.collect.ImmutableMap
import com.google.gson.internal.com2_2
import com.mbridge.msdk.playercommon.exoplayer2.util.Com1_2
import lifecycle.resources.ViewModelResources
import kotlin.reflect.KClass

/**
 * kind decides how source is cast, so pairing a kind with the wrong source type fails with
 * ClassCastException on the first create call.
 */
class ViewModelFactory(@JvmField val source: Any, @JvmField val kind: Int) : a1_2 {
    /**
     * Every kind ends in the same UnsupportedOperationException, so callers must use the overload
     * that takes CreationExtras.
     */
    override fun <T : y0_2> default_(modelClass: Class<T>): T {
        when (kind) {
            0 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
            1 -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
            else -> throw UnsupportedOperationException("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.")
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : y0_2> throws_(modelClass: KClass<T>, extras: DefaultCreationExtras): T {
        // The KClass overload hands the work to lpt7_2.default_, passing this factory along.
        return lpt7_2.default_(this, modelClass, extras) as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : y0_2> extends_(modelClass: Class<T>, extras: DefaultCreationExtras): T {
        // Dispatches on kind; kind 0 converts the Java class to a KClass, because initializers are
        // matched by KClass.
        when (kind) {
            1 -> return resolve(modelClass, extras) as T
            0 -> return factory_by_annotation(source, modelClass.kotlin, extras) as T
            else -> return concrete(source as Context, extras) as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun resolve(modelClass: Class<*>, extras: DefaultCreationExtras): y0_2? {
        // The holder is created before the model so the closeable made after creation can wrap it.
        val lifecycleHolder = LifecycleHolder()
        q0_2.extends_(extras)
        val component = ComponentMarker()
        Transport.getEntryPoint(ViewModelMapsEntryPoint::class.java, component) as ComponentMarker
        // Both the plain provider and the assisted factory are looked up by the requested Class;
        // which of them is present selects the branch below.
        val provider = ImmutableMap.of<Any, Any>()[modelClass] as InstanceProvider?
        val callback = extras.extras[CallbackKeys.creationCallback] as ((Any?) -> Any?)?
        Transport.getEntryPoint(ViewModelMapsEntryPoint::class.java, component) as ComponentMarker
        val assistedFactory: Any? = ImmutableMap.of<Any, Any>()[modelClass]

        // Without an assisted factory, a creation callback counts as an error and the plain
        // provider is required. With one, a plain provider is a conflict that throws
        // AssertionError, and the callback builds the model from the factory. The other error
        // cases pass their message parts to com2_2.interface_ and return null.
        val viewModel: y0_2 =
            when {
                assistedFactory == null ->
                    when {
                        callback != null -> {
                            com2_2.interface_(modelClass.name, " does not have an assisted factory specified in @HiltViewModel.", "Found creation callback but class ")
                            return null
                        }
                        else ->
                            (
                                provider
                                    ?: run {
                                        com2_2.interface_(modelClass.name, " to be available in the multi-binding of @HiltViewModelMap but none was found.", "Expected the @HiltViewModel-annotated class ")
                                        return null
                                    }
                            ).get() as y0_2
                    }
                else ->
                    when {
                        provider != null ->
                            throw AssertionError(
                                "Found the @HiltViewModel-annotated class ${modelClass.name} " +
                                    "in both the multi-bindings of @HiltViewModelMap and " +
                                    "@HiltViewModelAssistedMap.",
                            )
                        callback == null -> {
                            com2_2.interface_(modelClass.name, " using @AssistedInject but no creation callback was provided in CreationExtras.", "Found @HiltViewModel-annotated class ")
                            return null
                        }
                        else -> callback(assistedFactory) as y0_2
                    }
            }

        // The closeable is registered on the new model so the lifecycle holder is released
        // together with the model.
        val closeable = LifecycleCloseable(lifecycleHolder)
        val resources: ViewModelResources? = viewModel.throws_

        // Close right away when the view model is already cleared, else keep it for later.
        if (null != resources) {
            if (resources.isCleared) {
                ViewModelResources.closeResource(closeable)
                return viewModel
            }
            // Adding under resources.lock keeps the addition from interleaving with another
            // thread's use of the same closeables collection.
            synchronized(resources.lock) {
                resources.closeables.add(closeable)
                return viewModel
            }
        }

        return viewModel
    }

    @Suppress("UNCHECKED_CAST")
    private fun factory_by_annotation(source: Any, modelClass: KClass<*>, extras: DefaultCreationExtras): y0_2? {
        val kClass = modelClass
        var match: ViewModelInitializer<*>? = null
        // Scans the initializers in array order and takes the first one whose clazz equals the
        // requested class, so a later duplicate is never used.
        for (entry in source as Array<ViewModelInitializer<*>>) {
            if (entry.clazz == kClass) {
                match = entry
                break
            }
        }

        var instance: y0_2? = null
        if (match != null) {
            // The initializer gets the whole extras object and may return null.
            instance = match.initializer(extras) as y0_2?
        }
        if (instance == null) {
            // A missing initializer and an initializer that returned null take the same path,
            // passing the class's qualified name to Failures.throwIllegalArgument.
            Failures.throwIllegalArgument(kClass.qualifiedName, "No initializer set for given class ")
        }
        return instance
    }

    private fun concrete(source: Context, creationExtras: DefaultCreationExtras): y0_2? {
        val stateHandle = SharedStateWrapper(creationExtras)
        val applicationContext: Context = source.applicationContext
        val application: Application
        // Some contexts return a wrapper from applicationContext, so the code walks the
        // baseContext chain until it reaches an Application.
        if (applicationContext !is Application) {
            // Unwrap context wrappers until the application is found.
            var context: Context = applicationContext
            do {
                if (context !is ContextWrapper) {
                    // The chain reached a context that is not a ContextWrapper before any
                    // Application, so no Application can be found; the failure goes to
                    // Com1_2.package__2 and the method returns null.
                    Com1_2.package__2(applicationContext, "Could not find an Application in the given context: ")
                    return null
                }
                context = context.baseContext
            } while (context !is Application)
            application = context as Application
        } else {
            application = applicationContext
        }

        // The application's root component is wrapped in a ScopedComponent for the new
        // TaskViewModel, together with the state wrapper built from the extras at the start.
        val component = (Transport.getEntryPoint(Action::class.java, application) as RootComponent).component
        val scopedComponent = ScopedComponent(component)
        return TaskViewModel(scopedComponent, stateHandle)
    }
}
