package app.ads2

class ResultPairFactory(
    private val `source`: VideoRepository,
) : Function0<ResultPair> {
    public override fun invoke(): ResultPair {
        // Unchecked casts throw ClassCastException if the lazies hold other types.
        val marker = source.newInstanceFactory.value as Marker2
        val cachePolicy = source.playerFactory.value as VideoCachePolicy
        // The cache policy goes first and the marker second.
        return ResultPair(
            first = cachePolicy,
            second = marker,
        )
    }
}
