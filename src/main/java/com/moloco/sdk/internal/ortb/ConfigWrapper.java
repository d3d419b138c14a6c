/*
 * Holds the JsonFormat passed in at construction in a public final field.
 */
package com.moloco.sdk.internal.ortb;

import app.json.JsonFormat;

public final class ConfigWrapper {

    public final JsonFormat json;

    public ConfigWrapper(JsonFormat config) {
        this.json = config;
    }
}
