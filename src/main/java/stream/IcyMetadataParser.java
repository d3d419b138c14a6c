/*
 * Reads an ICY stream metadata block by decoding the bytes to text and pulling out the StreamTitle
 * and StreamUrl key='value'; pairs. It returns a ParseResult holding one IcyFrame with the raw
 * bytes and both values. The two decoders are kept on the instance and reset after every use, so
 * each call starts fresh.
 */
package stream;

import com.google.common.base.Ascii;

import app.model2.StampedValue;

import io.sentry.config.Com1_2;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import metadata.Chunk;
import metadata.ParseResult;

public final class IcyMetadataParser extends Com1_2 {
    /**
     * Flag 32 is DOTALL, so values may span line breaks. The lazy groups stop at the first "';",
     * so "StreamTitle='A - B';StreamUrl='u';" yields two matches.
     */
    public static final Pattern STREAM_TAG_PATTERN = Pattern.compile("(.+?)='(.*?)';", 32);
    public final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    public final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    public IcyMetadataParser() {
        super(0);
    }

    @Override
    public final ParseResult w(StampedValue stampedValue, ByteBuffer buffer) {
        CharsetDecoder latin1Decoder = this.latin1Decoder;
        CharsetDecoder utf8Decoder = this.utf8Decoder;
        String streamTitle = null;
        String value2;
        try {
            value2 = utf8Decoder.decode(buffer).toString();
        } catch (CharacterCodingException e) {
            value2 = null;
        } finally {
            // This runs even when decoding fails. The decoder is made reusable, and the buffer
            // goes back to position 0 for the fallback decode and the raw copy.
            utf8Decoder.reset();
            ((Buffer) buffer).rewind();
        }
        // Not valid UTF-8: fall back to ISO-8859-1, or give up on the text.
        if (value2 == null) {
            try {
                value2 = latin1Decoder.decode(buffer).toString();
            } catch (CharacterCodingException e) {
                value2 = null;
            } finally {
                latin1Decoder.reset();
                ((Buffer) buffer).rewind();
            }
        }
        // The whole block up to its limit is copied, so the raw bytes survive even when no text
        // could be decoded.
        byte[] buf = new byte[buffer.limit()];
        buffer.get(buf);
        if (value2 == null) {
            return new ParseResult(new Chunk[] {new IcyFrame(buf, null, null)});
        }
        Matcher matcher = STREAM_TAG_PATTERN.matcher(value2);
        String streamUrl = null;
        // Each search resumes where the last match ended. Keys are compared in lower case, so
        // "STREAMTITLE" also counts. A later duplicate key overwrites an earlier one, and other
        // keys are skipped.
        for (int start = 0; matcher.find(start); start = matcher.end()) {
            String group = matcher.group(1);
            String value3 = matcher.group(2);
            if (group != null) {
                String key = Ascii.toLowerCase(group);
                if (!key.equals("streamurl")) {
                    if (key.equals("streamtitle")) {
                        streamTitle = value3;
                    }
                } else {
                    streamUrl = value3;
                }
            }
        }
        // The title and URL stay null when their keys are absent.
        return new ParseResult(new Chunk[] {new IcyFrame(buf, streamTitle, streamUrl)});
    }
}
