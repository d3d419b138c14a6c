package hu.selronia.tibowa.uimanager;

import interpolation.Interpolator;

public abstract class Interpolators {
    /**
     * Shared single instance built once when the class loads, with argument 1.
     */
    public static final Interpolator interpolator = new Interpolator(1);
}
