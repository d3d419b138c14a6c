package io.bidmachine.analytics.internal.sources;

import com.google.protobuf.ByteString;
import com.google.protobuf.BytesValue;

import io.bidmachine.analytics.internal.codec.NameEncoder;
import io.bidmachine.analytics.internal.keys.SourceKey;
import io.bidmachine.analytics.internal.providers.ByteSourceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import app.callbacks2.MultiHandler;
import kotlin.io.CloseableKt;

/**
 * Reads the whole file named by the encoded key, resolved inside the given directory.
 */
public final class FileBytesSource implements ByteSourceProvider.ByteSource {
    private final File directory;

    public FileBytesSource(File directory) {
        this.directory = directory;
    }

    @Override
    public BytesValue readBytes(SourceKey.Key key) throws IOException {
        // Only NamedKey is accepted. Other keys go to MultiHandler.fail.
        if(key instanceof SourceKey.Key.NamedKey) {
            BytesValue.Builder builder = BytesValue.newBuilder();
            // If opening fails, the exception propagates and there is nothing to close.
            FileInputStream file = new FileInputStream(new File(this.directory, NameEncoder.encode(((SourceKey.Key.NamedKey) key).getName())));
            ByteString bytes;
            try {
                bytes = ByteString.readFrom(file);
            } catch(Throwable thrown) {
                try {
                    throw thrown;
                } finally {
                    // Closes the stream while keeping the read failure as the thrown exception.
                    CloseableKt.closeFinally(file, thrown);
                }
            }
            file.close();
            return builder.setValue(bytes).build();
        } else {
            MultiHandler.fail("Check failed.");
            return null;
        }
    }
}
