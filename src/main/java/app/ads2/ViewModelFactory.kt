/*
 * Builds a new IdentityProvider from the device identity plus the context, default-value holder
 * and Base64 utility of the app dependencies.
 */
package app.ads2

// Creates IdentityProvider from the app dependencies and the device identity.
internal class ViewModelFactory(private val components: VideoRepository) : () -> IdentityProvider {
    override fun invoke(): IdentityProvider {
        // The scope must be AppDependencies, because it supplies three of the four constructor
        // arguments.
        val appDependencies = components.scope as AppDependencies
        val context = appDependencies.context
        val emptyHolder = appDependencies.defaultValueProvider.value as EmptyHolder2
        val deviceIdentity = components.viewModelProvider.value as DeviceIdentity
        val base64 = appDependencies.objectFactory.value as Base64Utils
        return IdentityProvider(context, emptyHolder, deviceIdentity, base64)
    }
}
