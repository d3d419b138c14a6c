/*
 * Wraps a ComposeHolder and, on disable(), turns off both its handler and state callbacks, undoing
 * what CallbackDispatcher case 0 enabled.
 */
package app.lazy.providers;

public final class ViewDisabler {
    public final ComposeHolder owner;

    public ViewDisabler(androidx.lifecycle.compose.com6_2 scope, ComposeHolder composeHolder) {
        this.owner = composeHolder;
    }

    public final void disable() {
        ComposeHolder composeHolder = this.owner;
        composeHolder.handler.setEnabled(false);
        composeHolder.state.setEnabled(false);
    }
}
