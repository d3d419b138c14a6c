package app.ads2

/**
 * 视图依赖工厂，将应用上下文与配置依赖聚合成 [ViewDependencies]。
 */
class ViewDependenciesFactory(
    private val owner: VideoRepository
) : () -> Any {

    /**
     * The cast throws unless appDependencies is an AppDependencies; the config is read again on
     * every call.
     */
    override fun invoke(): Any =
        ViewDependencies(
            (owner.scope as AppDependencies).context,
            owner.getConfig()
        )
}
