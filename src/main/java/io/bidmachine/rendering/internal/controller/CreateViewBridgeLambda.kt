/*
 * Each call wraps the owner's context and keyed value in a new ComponentContext. It throws if the
 * context is null.
 */
package io.bidmachine.rendering.internal.controller

import app.adview.ComponentContext

class CreateViewBridgeLambda(private val owner: AdController2) : () -> Any {
    override fun invoke(): Any {
        return ComponentContext(owner.context!!, owner.keyed.value)
    }

}
