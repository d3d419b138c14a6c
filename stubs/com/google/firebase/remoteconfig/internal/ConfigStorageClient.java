/* Stand-in for a Firebase Remote Config internal (the SDK is not in the app); called members only. */
package com.google.firebase.remoteconfig.internal;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads a stored config file (JSON); null when there is none. */
public class ConfigStorageClient {
    private final File file;

    public ConfigStorageClient(File file) {
        this.file = file;
    }

    public synchronized JSONObject read() throws IOException {
        if (!file.exists()) {
            return null;
        }
        try {
            return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return null;
        }
    }
}
