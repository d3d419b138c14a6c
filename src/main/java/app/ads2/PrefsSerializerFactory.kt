/*
 * Returns a new PrefsSerializer on every call, so nothing is shared between callers.
 */
package app.ads2

object PrefsSerializerFactory : () -> PrefsSerializer {
    override fun invoke(): PrefsSerializer {
        return PrefsSerializer()
    }
}
