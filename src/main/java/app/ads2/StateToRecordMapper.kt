/*
 * Copies an ImpressionDependency's ad unit, type traits, completion request and renderer callback,
 * in that order, into a new ViewModelProviderImpl.
 */
package app.ads2


object StateToRecordMapper : (ImpressionDependency) -> ViewModelProviderImpl {
    override fun invoke(state: ImpressionDependency): ViewModelProviderImpl {
        return ViewModelProviderImpl(
            state.adUnit,
            state.adTypeTraits,
            state.completeRequest,
            state.adUnitRendererImpressionCallback
        )
    }
}
