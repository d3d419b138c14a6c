/*
 * One Provider class that stands for three dependencies, chosen by a selector fixed at
 * construction.
 */
package app.di;

import app.ads2.ViewUtils2;
import app.device.DeviceInfo;
import app.device.FormatterFactory;
import app.results.CallResultHolder;
import app.results.CallResultStore;

import di.Provider;

public final class SwitchProvider implements Provider {
    public final int selector;

    public SwitchProvider(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0: {
                // Reads the shared CallResultStore result and casts it to CallResultHolder; a
                // wrong stored type throws ClassCastException.
                CallResultHolder result = (CallResultHolder) CallResultStore.INSTANCE.result;
                ViewUtils2.requireNonNullProvides(result);
                return result;
            }
            case 1: {
                return new DeviceInfo();
            }
            case 2: {
                return new FormatterFactory();
            }
            default:
                // Any selector outside 0 to 2 is a wiring error and fails at once with an
                // AssertionError carrying the bad value.
                throw new AssertionError(selector);
        }
    }
}
