/*
 * Each call builds a new AdStateController from the owner's state holder, context and keyed value
 * plus this config. It throws if the context is null.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.AdStateController
import ads.model.AdUnitConfig2

class CreateInteractorLambda(private val owner: AdController2, private val config: AdUnitConfig2) : () -> Any {
    override fun invoke(): Any {
        return AdStateController(
            owner.stateHolder,
            owner.context!!,
            owner.keyed.value,
            config
        )
    }
}
