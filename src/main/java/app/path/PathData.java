package app.path;

import codec.BindingListener;

import java.util.Locale;

import app.engine.SleepHistoryFragment;

import svg.Analytics;
import svg.CacheManager;
import svg.NetworkInitializer;
import path.PathSink;

/**
 * Holder whose four fields serve one of several roles, depending on the constructor:
 * a growable path buffer (command bytes plus float parameters), a scanner over a
 * trimmed string, an empty element array, or the settings passed on by
 * {@link #createDataSource()}.
 */
@SuppressWarnings("AccessingNonPublicFieldOfAnotherObject")
public class PathData implements PathSourceProvider, PathSink {
    /**
     * Command codes are stored one per byte in commands. replayTo switches on these exact values,
     * so changing one means changing both.
     */
    private static final byte COMMAND_MOVE = 0;
    private static final byte COMMAND_LINE = 1;
    private static final byte COMMAND_CUBIC = 2;
    private static final byte COMMAND_QUAD = 3;
    private static final byte COMMAND_ARC = 4;

    /**
     * An arc byte is COMMAND_ARC with these flag bits ORed in, which gives 4 to 7. The flags must
     * stay below bit 2, and COMMAND_CLOSE (8) must stay clear of bits 0 to 2, or arc bytes would
     * collide with the other codes.
     */
    private static final byte COMMAND_ARC_SWEEP = 1 << 0;
    private static final byte COMMAND_ARC_LARGE = 1 << 1;
    private static final byte COMMAND_CLOSE = 1 << 3;

    public Object commands; // byte[] commands, number parser, element array or reader options
    public int position; // command count, scan position or first setting
    public int end; // parameter count, scan end, element count or second setting
    public Object data; // float[] parameters or the scanned string

    /**
     * Constructs an instance holding the settings used by {@link #createDataSource()}.
     */
    public PathData() {
        // These values are read back only by createDataSource, as the reader options and the two
        // int settings.
        commands = new ReaderOptions(0);
        position = 8000;
        end = 8000;
    }

    /**
     * Constructs an empty element array of the given capacity; the type selects the element class.
     */
    public PathData(int capacity, int type) {
        // Type 2 selects SleepHistoryFragment. Every other value, negatives included, selects
        // BindingListener. end counts the stored elements and starts at zero.
        switch (type) {
            case 2:
                commands = new SleepHistoryFragment[capacity];
                end = 0;
                return;
            default:
                commands = new BindingListener[capacity];
                end = 0;
                return;
        }
    }

    /**
     * Constructs an instance with all fields left unset; the argument is ignored.
     */
    public PathData(int unused) {}

    /**
     * Constructs a PathData to parse from a path string.
     *
     * @param pathSpec the path specification string
     */
    public PathData(String pathSpec) {
        position = 0;
        end = 0;
        commands = new Analytics();

        // Scanning covers the whole trimmed string, from position 0 to its length. A null spec
        // throws NullPointerException here.
        String trimmed = pathSpec.trim();
        data = trimmed;
        end = trimmed.length();
    }

    /**
     * Creates a reader from the string, positions and options held by this instance.
     */
    @Override
    public PathReader createDataSource() {
        // Only instances whose commands holds a ReaderOptions get past the cast. After the
        // no-argument constructor, the string passed on is null.
        return new PathSegmentReader((String) data, position, end, (ReaderOptions) commands);
    }

    /** The reader of createDataSource, under the name the data source factories call. */
    @Override
    public PathReader createReader() {
        return createDataSource();
    }

//
// PathSink interface

    /**
     * {@inheritDoc}
     */
    @Override
    public void moveTo(float x, float y) {
        // Every sink call writes its code to commands and its parameters to data. Both arrays must
        // already exist with a length above zero, because growth only doubles.
        addCommand(COMMAND_MOVE);
        ensureCapacity(2);
        ((float[]) data)[end++] = x;
        ((float[]) data)[end++] = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void lineTo(float x, float y) {
        addCommand(COMMAND_LINE);
        ensureCapacity(2);
        ((float[]) data)[end++] = x;
        ((float[]) data)[end++] = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        addCommand(COMMAND_CUBIC);
        ensureCapacity(6);
        ((float[]) data)[end++] = x1;
        ((float[]) data)[end++] = y1;
        ((float[]) data)[end++] = x2;
        ((float[]) data)[end++] = y2;
        ((float[]) data)[end++] = x3;
        ((float[]) data)[end++] = y3;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void quadTo(float x1, float y1, float x2, float y2) {
        addCommand(COMMAND_QUAD);
        ensureCapacity(4);
        ((float[]) data)[end++] = x1;
        ((float[]) data)[end++] = y1;
        ((float[]) data)[end++] = x2;
        ((float[]) data)[end++] = y2;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @SuppressWarnings("PointlessBitwiseExpression")
    public void arcTo(float rx, float ry, float xAxisRotation, boolean largeArcFlag, boolean sweepFlag, float x, float y) {
        // Example: large true and sweep false give 2 | 4 = 6. Five floats follow, and the two
        // flags are kept only in the byte.
        byte s = largeArcFlag ? COMMAND_ARC_LARGE : 0;
        s |= COMMAND_ARC;
        s |= sweepFlag ? COMMAND_ARC_SWEEP : 0;
        addCommand(s);
        ensureCapacity(5);
        ((float[]) data)[end++] = rx;
        ((float[]) data)[end++] = ry;
        ((float[]) data)[end++] = xAxisRotation;
        ((float[]) data)[end++] = x;
        ((float[]) data)[end++] = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void close() {
        // Close carries no parameters, so data needs no extra room.
        addCommand(COMMAND_CLOSE);
    }

    /**
     * Sends the recorded commands and their parameters to the given handler, in order.
     */
    public void replayTo(PathSink handler) {
        int dataPos = 0;

        // Commands are read in recording order and their parameters are consumed in step, so after
        // the loop dataPos equals end.
        for (int cmdPos = 0; cmdPos < position; cmdPos++) {
            byte command = ((byte[]) commands)[cmdPos];
            switch (command) {
                case COMMAND_MOVE:
                    // Java evaluates arguments left to right, so the first dataPos++ yields x and
                    // the second yields y.
                    handler.moveTo(((float[]) data)[dataPos++], ((float[]) data)[dataPos++]);
                    break;
                case COMMAND_LINE:
                    handler.lineTo(((float[]) data)[dataPos++], ((float[]) data)[dataPos++]);
                    break;
                case COMMAND_CUBIC: {
                    float x1 = ((float[]) data)[dataPos++];
                    float y1 = ((float[]) data)[dataPos++];
                    float x2 = ((float[]) data)[dataPos++];
                    float y2 = ((float[]) data)[dataPos++];
                    float x3 = ((float[]) data)[dataPos++];
                    float y3 = ((float[]) data)[dataPos++];
                    handler.cubicTo(x1, y1, x2, y2, x3, y3);
                    break;
                }
                case COMMAND_QUAD: {
                    float x1 = ((float[]) data)[dataPos++];
                    float y1 = ((float[]) data)[dataPos++];
                    float x2 = ((float[]) data)[dataPos++];
                    float y2 = ((float[]) data)[dataPos++];
                    handler.quadTo(x1, y1, x2, y2);
                    break;
                }
                case COMMAND_CLOSE:
                    handler.close();
                    break;
                // Any byte other than the five codes above lands here. Only values 4 to 7 come
                // from arcTo.
                default: {
                    // arc; the low bits carry the large-arc and sweep flags
                    boolean large = (command & COMMAND_ARC_LARGE) != 0;
                    boolean sweep = (command & COMMAND_ARC_SWEEP) != 0;
                    float rx = ((float[]) data)[dataPos++];
                    float ry = ((float[]) data)[dataPos++];
                    float xar = ((float[]) data)[dataPos++];
                    float x = ((float[]) data)[dataPos++];
                    float y = ((float[]) data)[dataPos++];
                    handler.arcTo(rx, ry, xar, large, sweep, x, y);
                    break;
                }
            }
        }
    }

//
// Implementation helpers

    public void addCommand(byte command) {
        // The array grows by doubling when full. A zero-length array would double to zero, and the
        // write below would then fail.
        if (position == ((byte[]) commands).length) {
            byte[] newCommands = new byte[((byte[]) commands).length * 2];
            System.arraycopy(commands, 0, newCommands, 0, ((byte[]) commands).length);
            commands = newCommands;
        }
        ((byte[]) commands)[position++] = command;
    }

    public void ensureCapacity(int moreParameters) {
        // The array grows only once, by doubling. end never exceeds the length and at most 6
        // parameters are requested, so a length of at least 6 always leaves room. A shorter array
        // can still be too small after one doubling: with length 2, end 2 and a cubic, 8 is needed
        // but only 4 is available.
        if (((float[]) data).length < end + moreParameters) {
            float[] oldParameters = (float[]) data;
            data = new float[oldParameters.length * 2];
            System.arraycopy(oldParameters, 0, (float[]) data, 0, oldParameters.length);
        }
    }

//
// String parsing helpers

    public static boolean isWhitespace(int ch) {
        // Only these four ASCII characters count. Form feed and other Unicode spaces do not.
        return ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t';
    }

    /**
     * Returns true if this data source is positioned at the end of the data.
     */
    public boolean isAtEnd() {
        return position == end;
    }

    /**
     * Returns the next character in the data and moves past it, or null if there is no more data.
     */
    public Integer readChar() {
        // The character comes back boxed so that null can signal the end.
        if (position == end) {
            return null;
        }
        char ch = ((String) data).charAt(position++);
        return (int) ch;
    }

    /**
     * Moves one character ahead and returns the character there, or -1 if there is no more data.
     */
    public int nextChar() {
        if (position == end) {
            return -1;
        }
        // This advances first and then reads, so on the last character position becomes end and -1
        // is returned. Example: with "ab" at 0 it returns 'b' at 1, and the next call moves to 2
        // and returns -1.
        position++;
        if (position >= end) {
            return -1;
        }
        return ((String) data).charAt(position);
    }

    /**
     * If the next character in the data is the given value, it is skipped.
     *
     * @param ch the character to test for
     * @return true if the char was skipped
     */
    public boolean consumeChar(char ch) {
        boolean result = position < end && ((String) data).charAt(position) == ch;
        if (result) {
            position++;
        }
        return result;
    }

    /**
     * If the next substring in the data is the given string, then all characters through the end
     * of the string are skipped.
     *
     * @param str the string to test for
     * @return true if the string was consumed, or false if it wasn't found
     */
    public boolean consumeString(String str) {
        int len = str.length();
        // The bound check keeps substring within end. A match consumes exactly len characters.
        boolean result = position <= end - len && ((String) data).substring(position, position + len).equals(str);
        if (result) {
            position += len;
        }
        return result;
    }

    /**
     * Reads a number at the current position without skipping anything first,
     * and moves past it if one was read.
     * @return the parsed number, or NaN if there was no number.
     */
    public float nextFloat() {
        Analytics helper = (Analytics) commands;
        // The position is taken from the helper only when a number came back, so a failed read
        // leaves position where it was.
        float result = helper.parse((String) data, position, end);
        if (!Float.isNaN(result)) {
            position = helper.position;
        }
        return result;
    }

    /**
     * Skips a separator, then reads a number and moves past it if one was read.
     * @return the parsed number, or NaN if there was no number.
     */
    public float parseNumber() {
        // The separator is skipped even when no number follows, so position can move on a NaN
        // result.
        skipSeparator();
        Analytics helper = (Analytics) commands;
        float result = helper.parse((String) data, position, end);
        if (!Float.isNaN(result)) {
            position = helper.position;
        }
        return result;
    }

    /**
     * Returns Float.NaN if {@code previous} is NaN; otherwise skips a separator
     * and reads the next number.
     */
    public float parseFloatIfValid(float previous) {
        // NaN is passed on without consuming input, so a chain of calls stops at the first failed
        // read.
        if (Float.isNaN(previous)) {
            return Float.NaN;
        }

        skipSeparator();
        return nextFloat();
    }

    /**
     * If {@code previous} is not null, skips a separator and reads a '0' or '1' flag.
     *
     * @return true for '1', false for '0', or null if no flag was read
     */
    public Boolean parseFlag(Object previous) {
        // A null from an earlier read is passed on the same way. Only one character is read, so
        // "10" yields true and leaves '0' for the next flag.
        if (previous != null) {
            skipSeparator();
            if (position != end) {
                char ch = ((String) data).charAt(position);
                if (ch == '0' || ch == '1') {
                    position++;
                    return ch == '1';
                }
            }
        }
        return null;
    }

    /**
     * Skips whitespace and a single optional comma, and then more whitespace.
     *
     * @return true if a comma was skipped
     */
    public boolean skipSeparator() {
        skipWhitespace();

        if (position == end) {
            return false;
        }
        char ch = ((String) data).charAt(position);
        // Only one comma is taken. In ",," the second comma stays for the caller.
        if (ch != ',') {
            return false;
        }
        position++;
        skipWhitespace();
        return true;
    }

    /**
     * Skips any whitespace characters at the current position.
     */
    public void skipWhitespace() {
        while (position < end) {
            char ch = ((String) data).charAt(position);
            if (!isWhitespace(ch)) {
                break;
            }
            position++;
        }
    }

    /**
     * Reads a length value with optional unit suffix.
     * Does not skip any leading whitespace or separators, so call skipSeparator first.
     *
     * @return the parsed length, or null if no number could be parsed
     */
    public CacheManager parseLength() {
        float number = nextFloat();
        if (Float.isNaN(number)) {
            return null;
        }
        NetworkInitializer unit = parseUnit();
        // A number without a recognised unit is read as px. For example, "12" gives 12 px and
        // "50%" gives 50 percent.
        if (unit == null) {
            unit = NetworkInitializer.px;
        }
        return new CacheManager(number, unit);
    }

    /**
     * Reads an optional unit at the current position: '%' or a two-letter name,
     * matched after lower-casing.
     *
     * @return the unit, or null if none matched
     */
    public NetworkInitializer parseUnit() {
        String s = (String) data;
        if (isAtEnd()) {
            return null;
        }
        char firstChar = s.charAt(position);
        if (firstChar == '%') {
            position++;
            return NetworkInitializer.percent;
        }
        // A unit name needs two characters.
        if (position > end - 2) {
            return null;
        }
        try {
            // Lower-casing with Locale.US keeps the match independent of the default locale. If
            // valueOf throws IllegalArgumentException, null is returned and position stays before
            // the two characters.
            NetworkInitializer unit = NetworkInitializer.valueOf(s.substring(position, position + 2).toLowerCase(Locale.US));
            position += 2;
            return unit;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns the next token in the data.
     * Tokens are separated by whitespace.
     *
     * @return the next token in the data, or null at the end
     */
    public String nextToken() {
        // Whitespace is not allowed here, so the token stops at any whitespace, not only at a
        // space.
        return readUntil(' ', false);
    }

    /**
     * Reads a quoted string or returns null if a quote is not discovered at the start.
     */
    public String parseQuotedString() {
        String s = (String) data;
        if (isAtEnd()) {
            return null;
        }
        int start = position;
        char endQuote = s.charAt(start);
        if (endQuote != '\'' && endQuote != '"') {
            return null;
        }
        // This local end shadows the field and holds a character code, not a bound. There is no
        // escape handling, so the first matching quote ends the string.
        int end = nextChar();
        for (; end != -1; end = nextChar()) {
            if (end == endQuote) {
                break;
            }
        }
        // An unterminated quote rewinds position to the opening quote.
        if (end == -1) {
            position = start;
            return null;
        }
        // position sits on the closing quote, and the increment moves past it. Example: for 'ab'
        // with start 0, closing is 3, the result is ab and position ends at 4.
        int closing = position++;
        return s.substring(start + 1, closing);
    }

    /**
     * Reads up to {@code until}, and unless {@code allowWhiteSpace} also up to whitespace.
     *
     * @return the text read, or null if nothing could be read
     */
    public String readUntil(char until, boolean allowWhiteSpace) {
        String s = (String) data;
        if (isAtEnd()) {
            return null;
        }
        char first = s.charAt(position);
        // && binds tighter than ||, so a leading until character gives null even when whitespace
        // is allowed. An empty result comes back as null, never as "".
        if (!allowWhiteSpace && isWhitespace(first) || first == until) {
            return null;
        }
        int start = position;
        int end = nextChar();
        // Reading stops before until or whitespace without consuming it. The local end shadows the
        // field.
        while (end != -1 && end != until && (allowWhiteSpace || !isWhitespace(end))) {
            end = nextChar();
        }
        return s.substring(start, position);
    }
}
