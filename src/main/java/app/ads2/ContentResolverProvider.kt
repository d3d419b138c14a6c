package app.ads2

import android.content.ContentResolver

/**
 * A provider that returns the ContentResolver of the owner's context
 */
internal class ContentResolverProvider(
    private val owner: PreferencesProvider
) : () -> ContentResolver {

    override fun invoke(): ContentResolver {
        // Read on every call, so it follows whatever context owner holds then.
        return owner.context.contentResolver
    }
}
