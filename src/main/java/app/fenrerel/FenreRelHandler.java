package app.fenrerel;

import ad.view.RequestType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class FenreRelHandler implements RequestType {
    public static final List SUPPORTED_METHODS;

    @Override
    public final String toMethodName(String uri) {
        return uri.substring("fenrerel://".length());
    }

    @Override
    public final boolean validateParams(String method, HashMap params) {
        switch (method) {
            case "readFile": return params.containsKey("path");
            case "readDefaults": return params.containsKey("path");
            case "writeDefaults": return params.containsKey("path") && params.containsKey("data");
            case "writeFile": return params.containsKey("path") && params.containsKey("data");
        }
        // Names outside the switch pass here; isSupported rejects them separately.
        return true;
    }

    @Override
    public final boolean isSupported(String method) {
        return SUPPORTED_METHODS.contains(method);
    }

    static {
        SUPPORTED_METHODS = Arrays.asList(
            "readFile",
            "writeFile",
            "readDefaults",
            "writeDefaults"
        );
    }
}
