package com.iabtcf.utils;

/**
 * Description: Constants used across TCF string classes
 */
public abstract class TcfConstants {

    public static final int DEFAULT_OFFSET = 0;

    static {
        // Reading this constant makes OffsetSupplier initialize whenever this class initializes.
        FieldDefs.OffsetSupplier notSupported = FieldDefs.OffsetSupplier.NOT_SUPPORTED;
    }

}
