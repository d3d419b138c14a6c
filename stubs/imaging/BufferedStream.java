/* Stand-in for a bundled Glide internal (machine-made name); called members only. */
package imaging;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** A buffered stream that can go back to its mark while no more than markLimit bytes were read past it. */
public class BufferedStream extends FilterInputStream {
    public byte[] buffer = new byte[8192];
    public int markLimit;
    private int count;
    private int pos;
    private int markPos = -1;

    public BufferedStream(InputStream in) {
        super(in);
    }

    @Override
    public synchronized int read() throws IOException {
        if (pos >= count && !fill()) {
            return -1;
        }
        return buffer[pos++] & 0xff;
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        int n = 0;
        while (n < len) {
            int c = read();
            if (c < 0) {
                return n == 0 ? -1 : n;
            }
            b[off + n++] = (byte) c;
        }
        return n;
    }

    private boolean fill() throws IOException {
        if (markPos < 0 || pos - markPos >= markLimit) {
            markPos = -1;
            pos = 0;
            count = 0;
        } else if (count == buffer.length) {
            byte[] grown = new byte[buffer.length * 2];
            System.arraycopy(buffer, 0, grown, 0, count);
            buffer = grown;
        }
        int n = in.read(buffer, count, buffer.length - count);
        if (n <= 0) {
            return false;
        }
        count += n;
        return true;
    }

    @Override
    public synchronized void mark(int readLimit) {
        markLimit = Math.max(markLimit, readLimit);
        markPos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized void reset() throws IOException {
        if (markPos < 0) {
            throw new IOException("Mark has been invalidated");
        }
        pos = markPos;
    }
}
