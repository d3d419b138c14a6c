/*
 * Declares a handler contract: a name, a raw set of event names, and handle, which receives a
 * JSONObject and may throw JSONException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events;

import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public interface RendererEventHandler {
    Set getEventNames();

    void handle(JSONObject jSONObject) throws JSONException;

    String getName();
}
