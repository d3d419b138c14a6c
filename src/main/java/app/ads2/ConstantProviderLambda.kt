package app.ads2

/*
 * ConstantProviderLambda.kt
 *
 * Singleton lambda returning the shared DefaultProvider instance.
 */
object ConstantProviderLambda : () -> DefaultProvider {
    override fun invoke(): DefaultProvider {
        // Returns the same shared instance on every call; nothing new is built.
        return DefaultProvider.instance
    }

}
