package hu.selronia.tibowa.uimanager;

import com.google.common.util.concurrent.AtomicDouble;

import java.util.function.ToDoubleFunction;

// Reads the current value of an AtomicDouble.
public final class AtomicDoubleToDouble implements ToDoubleFunction {
    @Override
    public final double applyAsDouble(Object value) {
        return ((AtomicDouble) value).get();
    }
}
