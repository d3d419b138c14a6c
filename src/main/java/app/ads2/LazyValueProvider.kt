package app.ads2

class LazyValueProvider(
    private val lazyHolder: Lazy<PackageSource>
) : () -> Any {
    override fun invoke(): Any {
        // The first read initialises the lazy; the cast throws unless it yields a VideoRepository.
        return (lazyHolder.value as VideoRepository).scope
    }
}
