/* Stand-in for a bundled Media3 internal (the WebVTT CSS tokenizer, named so in the tree); called members only. */
package vtt;

import java.util.regex.Pattern;

import json.writer.ParsableBytes;

/** The CSS reader's buffer and token builder, and its token helpers. */
public final class AdBindingHolder {
    public static final Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern FONT_SIZE_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

    public final ParsableBytes buffer = new ParsableBytes();
    public final StringBuilder builder = new StringBuilder();

    /** Skips blanks and comments. */
    public static void skipWhitespace(ParsableBytes input) {
        boolean skipped = true;
        while (input.bytesLeft() > 0 && skipped) {
            char c = (char) input.data[input.position];
            if (c == ' ' || c == '\t' || c == '\r' || c == '\n' || c == '\f') {
                input.setPosition(input.position + 1);
            } else if (c == '/' && input.bytesLeft() >= 2 && input.data[input.position + 1] == '*') {
                int position = input.position + 2;
                while (position + 1 < input.limit && !(input.data[position] == '*' && input.data[position + 1] == '/')) {
                    position++;
                }
                input.setPosition(Math.min(position + 2, input.limit));
            } else {
                skipped = false;
            }
        }
    }

    /** The next token: a name, or one other character; null at the end. */
    public static String nextToken(ParsableBytes input, StringBuilder builder) {
        skipWhitespace(input);
        if (input.bytesLeft() == 0) {
            return null;
        }
        String name = readIdentifier(input, builder);
        if (!"".equals(name)) {
            return name;
        }
        char c = (char) input.data[input.position];
        input.setPosition(input.position + 1);
        return String.valueOf(c);
    }

    /** Letters, digits and #-._ from the position on. */
    public static String readIdentifier(ParsableBytes input, StringBuilder builder) {
        builder.setLength(0);
        int position = input.position;
        while (position < input.limit) {
            char c = (char) input.data[position];
            if (!Character.isLetterOrDigit(c) && c != '#' && c != '-' && c != '.' && c != '_') {
                break;
            }
            builder.append(c);
            position++;
        }
        input.setPosition(position);
        return builder.toString();
    }
}
