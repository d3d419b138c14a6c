package io.bidmachine.rendering.internal.controller

/**
 * Returns the id of the owner's current view, or null when there is no view.
 */
class ViewIdLookup(private val owner: AdController2) : () -> Any? {
    override fun invoke(): Any? {
        return owner.viewHolder().view?.id
    }

}
