package app.ads2

class PackageGetter(private val source: PackageSource) : () -> Any {
    override fun invoke(): Any {
        // Throws ClassCastException unless source is a DownloadConfig.
        return (source as DownloadConfig).videoRepository
    }
}
