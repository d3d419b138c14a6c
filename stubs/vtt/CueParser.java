/* Stand-in for a bundled Media3 internal (the WebVTT cue reader, named so in the tree); called members only. */
package vtt;

import com.google.common.base.Charsets;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import json.writer.ParsableBytes;

public final class CueParser {
    public static final Pattern CUE_HEADER_PATTERN = Pattern.compile("^(\\S+)\\s+-->\\s+(\\S+)(.*)?$");

    private CueParser() {
    }

    /** The cue whose timing line matched: its text is the lines up to the next blank one; null for a bad time. */
    public static CueInfo parseCue(String id, Matcher timing, ParsableBytes input, List styles) {
        long startUs;
        long endUs;
        try {
            startUs = parseTimestampUs(timing.group(1));
            endUs = parseTimestampUs(timing.group(2));
        } catch (NumberFormatException e) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        String line = input.readLine(Charsets.UTF_8);
        while (line != null && !line.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line.trim());
            line = input.readLine(Charsets.UTF_8);
        }
        return new CueInfo(id, startUs, endUs, text.toString());
    }

    /** [hh:]mm:ss.ttt in microseconds. */
    static long parseTimestampUs(String timestamp) {
        String[] parts = timestamp.split("\\.", 2);
        long seconds = 0;
        for (String part : parts[0].split(":")) {
            seconds = seconds * 60 + Long.parseLong(part);
        }
        long millis = seconds * 1000;
        if (parts.length == 2) {
            millis += Long.parseLong(parts[1]);
        }
        return millis * 1000;
    }
}
