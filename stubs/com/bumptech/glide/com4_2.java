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
}
