/*
 * Creates Com1_2 objects from an action number and a ValueProvider, pairing each with a new
 * FormatterFactory for that action and the shared LISTENER.
 */
package security.token;

import formatting.FormatterFactory;

import io.bidmachine.util.network.Com1_2;

import io.ktor.client.engine.lpt2;

public abstract class ResponseFactory {

    /**
     * A single instance that every object returned by create shares.
     */
    public static final lpt2 LISTENER = new lpt2(28);

    public static Com1_2 create(int action, ValueProvider value) {
        FormatterFactory rule = new FormatterFactory(action);
        return new Com1_2(false, rule, value, LISTENER);
    }

}
