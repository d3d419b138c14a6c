/* Stand-in for a bundled library helper (machine-made name); called members only. */
package com.bumptech.glide;

import com.google.protobuf.Struct;
import com.google.protobuf.Value;

/** Protobuf struct helpers. */
public final class com4_2 {
    private com4_2() {
    }

    /** Puts the value under the key: a number, a flag or else its text; null is left out. */
    public static void d(Struct.Builder builder, String key, Object value) {
        if (value == null) {
            return;
        }
        Value.Builder v = Value.newBuilder();
        if (value instanceof Number) {
            v.setNumberValue(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            v.setBoolValue((Boolean) value);
        } else {
            v.setStringValue(String.valueOf(value));
        }
        builder.putFields(key, v.build());
    }

    /** Hands each cue of the parsed subtitle to the output. */
    public static void g(vtt.AdController2 subtitle, subtitle.ActivityDao options, json.writer.Sink output) {
        for (Object cue : subtitle.cues) {
            output.accept(cue);
        }
    }

    /** The inline source of a "data:...;base64," text (the text after the comma, not decoded); null for any other text. */
    public static ads.model.MediaSource public__2(String value) {
        if (value == null || !value.startsWith("data:")) {
            return null;
        }
        int comma = value.indexOf(',');
        if (comma < 0 || !value.substring(0, comma).endsWith(";base64")) {
            return null;
        }
        return new ads.model.Base64MediaSource(value.substring(comma + 1));
    }

    /** A source loading the one address given; null when it is blank. */
    public static ads.model.MediaSource return_(String url) {
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        return new ads.model.UrlMediaSource(url, ads.model.LoadMode.PRELOAD);
    }

    /** A source loading the frames' addresses in order; null when there are none. */
    public static ads.model.MediaSource return_(java.util.List frames) {
        if (frames == null || frames.isEmpty()) {
            return null;
        }
        java.util.ArrayList<String> urls = new java.util.ArrayList<>();
        for (Object frame : frames) {
            urls.add(String.valueOf(frame));
        }
        return new ads.model.UrlMediaSource(urls, ads.model.LoadMode.PRELOAD);
    }
}
