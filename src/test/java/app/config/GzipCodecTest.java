package app.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class GzipCodecTest {

    private static URLConnection withEncoding(final String encoding) throws IOException {
        return new URLConnection(new URL("http://localhost/")) {
            @Override
            public void connect() {
            }

            @Override
            public String getContentEncoding() {
                return encoding;
            }
        };
    }

    @Test
    public void gzipResponseInflatesWhatCompressMade() throws IOException {
        byte[] body = new byte[2500];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) (i * 31);
        }
        GzipCodec codec = new GzipCodec();

        byte[] packed = codec.compress(body);

        assertNotEquals(body.length, packed.length);
        assertArrayEquals(body, codec.decodeResponse(withEncoding("gzip"), packed));
    }

    @Test
    public void otherOrMissingEncodingLeavesTheBodyAsIs() throws IOException {
        GzipCodec codec = new GzipCodec();
        byte[] packed = codec.compress("{\"a\":1}".getBytes(StandardCharsets.UTF_8));

        assertSame(packed, codec.decodeResponse(withEncoding(null), packed));
        assertSame(packed, codec.decodeResponse(withEncoding("GZIP"), packed));
        assertSame(packed, codec.decodeResponse(withEncoding("deflate"), packed));
    }

    @Test(expected = IOException.class)
    public void gzipHeaderOnPlainBytesFails() throws IOException {
        new GzipCodec().decodeResponse(withEncoding("gzip"), Arrays.copyOf(new byte[] {1, 2, 3}, 3));
    }
}
