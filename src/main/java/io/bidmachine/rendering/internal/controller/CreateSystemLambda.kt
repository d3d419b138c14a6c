/*
 * Each call returns a new MuteEventHandler for the owner and its "system" lookup.
 */
package io.bidmachine.rendering.internal.controller

class CreateSystemLambda(private val owner: AdController2) : () -> Any {
    override fun invoke(): Any {
        return MuteEventHandler(owner, owner.lookup("system"))
    }
}
