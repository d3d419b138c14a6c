/*
 * Holds two switchable callbacks, handler and state. CallbackDispatcher case 0 enables both
 * together, ViewDisabler disables both together, and onDispose is a public mutable field.
 */
package app.lazy.providers;

import app.dispatch.AdController2;

import app.handlers.EventCallback;

import kotlin.jvm.functions.Function0;

public final class ComposeHolder {
    public Function0 onDispose;
    public final EventCallback state;

    public ComposeHolder(BatteryDetailsViewHolder Debug) {
        this.state = new EventCallback(this, Debug);
    }

    public final AdController2 handler = new AdController2(this, 7);
}
