/*
 * Creates a new PacketCodec from the context and the ContentResolver held by the AppDependencies
 * behind config.scope.
 */
package app.ads2

import android.content.ContentResolver
import kotlin.jvm.internal.Lambda

class ResolverProvider(val config: VideoRepository) : Lambda<PacketCodec>(0), Function0<PacketCodec> {

    override fun invoke(): PacketCodec {
        val appDependencies = config.scope as AppDependencies
        val context = appDependencies.context
        // Throws ClassCastException if contextProvider2 holds anything other than a
        // ContentResolver.
        val resolver = appDependencies.contextProvider2.value as ContentResolver
        return PacketCodec(context, resolver)
    }
}
