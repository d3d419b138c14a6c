package app.ads2

// Producer lambda that creates an EmptyHolder.
internal object EmptyHolderFactory : () -> EmptyHolder {
    /**
     * Each call returns a new instance; nothing is cached.
     */
    override fun invoke(): EmptyHolder = EmptyHolder()
}
