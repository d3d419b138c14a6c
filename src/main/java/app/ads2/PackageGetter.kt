package app.ads2

class PackageGetter(private val source: PackageSource) : () -> Any {
    override fun invoke(): Any {
        // Throws ClassCastException unless source is a VideoRepository.
        return (source as VideoRepository).videoRepository
    }
}
