/*
 * Builds a new AdLoaderHolder on each call. It takes a context and a Base64Utils from the event
 * handler, an identity provider and the current reference from the package source, and a
 * repository from the impression marker.
 */
package app.ads2

import app.ads2.AdEventHandler2
import app.ads2.AdLoaderHolder
import app.ads2.Base64Utils
import app.ads2.LazyServices
import app.ads2.PackageSource
import app.ads2.PreferencesProvider
import app.ads2.VideoRepository

class SessionStateProvider(
    val source: AdEventHandler2,
   val dependencies: PackageSource,
  val settings: ImpressionMarker
) : () -> AdLoaderHolder {
    override fun invoke(): AdLoaderHolder {
        // This one provider supplies both the context and the object factory.
        val preferencesProvider = source as PreferencesProvider
        // Each cast throws ClassCastException if a source holds another type; reading
        // objectFactory.value forces its initialization.
        return AdLoaderHolder(preferencesProvider.context, (preferencesProvider.objectFactory.value as Base64Utils), (dependencies as VideoRepository).getIdentityProvider(), (dependencies as VideoRepository).currentRef(), (settings as LazyServices).getRepository())
    }
}
