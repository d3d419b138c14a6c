/*
 * Returns a freshly built DefaultSettings instance each time it is invoked.
 */
package app.ads2

internal class DefaultSettingsFactory() : Function0<DefaultSettings> {
    override fun invoke(): DefaultSettings {
        return DefaultSettings()
    }
}
