package app.ads2

/**
 * Stateless singleton; every call returns the Base64Utils object.
 */
object ObjectFactory : () -> Any {
    override fun invoke(): Any {
        return Base64Utils
    }
}
