package app.ads2

/**
 * Stateless singleton; every call returns a new Base64Utils instance.
 */
object ObjectFactory : () -> Any {
    override fun invoke(): Any {
        return Base64Utils()
    }
}
