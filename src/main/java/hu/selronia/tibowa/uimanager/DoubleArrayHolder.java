package hu.selronia.tibowa.uimanager;

/** A colour key (L*a*b* values) of a colour cluster; each cluster is its own key. */
public final class DoubleArrayHolder {
    public double[] values;
}
