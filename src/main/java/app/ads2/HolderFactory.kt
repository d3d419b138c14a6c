/*
 * Assembles a DelegatingController by running each DefaultSettings factory on the impression
 * state, plus the view group for the presenter.
 */
package app.ads2

import android.view.ViewGroup

internal class HolderFactory(private val factories: DefaultSettings) : Function2<ImpressionDependency, ViewGroup, DelegatingController> {
    override fun invoke(state: ImpressionDependency, group: ViewGroup): DelegatingController {
        // Each cast throws on a wrong type; only the listener may come back null.
        return DelegatingController(
            state,
            factories.stateCopier.invoke(state) as AdCallback,
            factories.configMapper.invoke(state) as Listener?,
            factories.stateToRecordMapper.invoke(state) as Tracker,
            factories.viewHolderFactory.invoke(state, group) as AdPresenter
        )
    }
}
