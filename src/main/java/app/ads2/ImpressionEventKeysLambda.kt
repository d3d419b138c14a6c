/*
 * Builds ImpressionEventKeys from the remote config of the holder's client, cast to
 * AppDependencies.
 */
package app.ads2

internal class ImpressionEventKeysLambda(
    private val holder: ClientHolder
) : () -> ImpressionEventKeys {
    override fun invoke(): ImpressionEventKeys = ImpressionEventKeys(
        (holder.client as AppDependencies).getRemoteConfig()
    )
}
