/* Stand-in for the bundled IAB TCF decoder's field table (the decoder is not in the app); called members only. */
package com.zalbenix.utils;

public abstract class FieldDefs {
    /** Where a field's offset comes from; only the unsupported one is named. */
    public enum OffsetSupplier {
        NOT_SUPPORTED
    }
}
