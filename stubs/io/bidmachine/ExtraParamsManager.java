package io.bidmachine;

import android.content.Context;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;

/**
 * Stand-in for the BidMachine SDK's extra parameters: the private values the SDK's start answer
 * carries (none arrive here, as there is no ad server), read by key with a default.
 */
public final class ExtraParamsManager {
    private static final ExtraParamsManager INSTANCE = new ExtraParamsManager();

    private volatile Struct privateStruct;

    private ExtraParamsManager() {
    }

    public static ExtraParamsManager get() {
        return INSTANCE;
    }

    public Struct getPrivateStruct(Context context) {
        return privateStruct;
    }

    public DataRetriever getInternalDataRetriever(Context context) {
        return new DataRetriever(privateStruct);
    }

    /** Reads one value of the private parameters. */
    public static final class DataRetriever {
        private final Struct struct;

        DataRetriever(Struct struct) {
            this.struct = struct;
        }

        /** The boolean under key, or fallback when it is absent or not a boolean. */
        public boolean while_(String key, boolean fallback) {
            Value value = struct != null ? struct.getFieldsMap().get(key) : null;
            return value != null && value.getKindCase() == Value.KindCase.BOOL_VALUE ? value.getBoolValue() : fallback;
        }
    }
}
