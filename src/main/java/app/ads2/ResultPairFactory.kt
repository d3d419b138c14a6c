/*
 * Pairs the cache policy from playerFactory with the marker from newInstanceFactory, with the
 * policy first; a stored value of the wrong type fails its cast.
 */
package app.ads2

class ResultPairFactory(
    private val `source`: VideoRepository,
) : Function0<Pair<VideoCachePolicy, Marker2>> {
    public override fun invoke(): Pair<VideoCachePolicy, Marker2> {
        val marker = source.newInstanceFactory.value as Marker2
        val cachePolicy = source.playerFactory.value as VideoCachePolicy
        return Pair(
            first = cachePolicy,
            second = marker,
        )
    }
}
