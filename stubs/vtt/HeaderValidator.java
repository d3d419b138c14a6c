/* Stand-in for a bundled Media3 internal (the WebVTT header check, named so in the tree); called members only. */
package vtt;

import androidx.media3.common.ParserException;

import com.google.common.base.Charsets;

import json.writer.ParsableBytes;

public final class HeaderValidator {
    private HeaderValidator() {
    }

    /** The first line must start with WEBVTT; it is consumed. */
    public static void validateHeader(ParsableBytes buffer) throws ParserException {
        int start = buffer.position;
        String line = buffer.readLine(Charsets.UTF_8);
        if (line == null || !line.startsWith("WEBVTT")) {
            buffer.setPosition(start);
            throw new ParserException("Expected WEBVTT. Got " + line);
        }
    }
}
