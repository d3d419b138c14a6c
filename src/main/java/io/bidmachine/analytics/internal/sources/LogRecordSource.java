package io.bidmachine.analytics.internal.sources;

import com.google.protobuf.BytesValue;
import com.yandex.div2.oa0;

import hu.selronia.tibowa.uimanager.BinaryFormat;

import io.bidmachine.analytics.internal.codec.TimestampConverter;
import io.bidmachine.analytics.internal.keys.SourceKey;
import io.bidmachine.analytics.internal.providers.ByteSourceProvider;
import io.bidmachine.analytics.internal.reader.LineCache;
import io.bidmachine.analytics.internal.reader.LogLineParser;
import io.bidmachine.protobuf.sdk.OSLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.sequences.Sequence;

import text.Charsets2;

import app.callbacks2.MultiHandler;
import streams.Closeables;

/**
 * Turns the log lines cached under a key into one serialized OSLog, with records in line order.
 */
public final class LogRecordSource implements ByteSourceProvider.ByteSource {

    private final LineCache provider;
    private final LogLineParser parser;

    public LogRecordSource(LineCache provider) {
        this.provider = provider;
        parser = new LogLineParser();
    }

    @Override
    public BytesValue readBytes(SourceKey.Key key) throws IOException, ParseException {
        if(key instanceof SourceKey.Key.NamedKey) {
            ArrayList records = new ArrayList();
            // A null stream adds no records, so the result below is null.
            InputStream stream = provider.drainStream(((SourceKey.Key.NamedKey) key).getName());
            if(stream != null) {
                InputStreamReader ir = new InputStreamReader(stream, Charsets2.UTF_8);
                // The stream is decoded as UTF-8 and buffered 8192 characters at a time.
                BufferedReader reader = new BufferedReader(ir, 8192);
                try {
                    Iterator lines = ((Sequence) BinaryFormat.readLines(reader)).iterator();

                    while (lines.hasNext()) {
                        String line = (String) lines.next();
                        LogLineParser.ParsedLine parsed = parser.parse(line);
                        // Lines the parser returns null for are skipped rather than failing the
                        // read.
                        if (parsed != null) {
                            OSLog.Record record = OSLog.Record.newBuilder().setTimestamp(TimestampConverter.toTimestamp(parsed.getTimestamp())).setTag(parsed.getTag()).setLevel(parsed.getLevel()).setMessage(parsed.getMessage()).setSource("").build();
                            records.add(record);
                        }
                    }
                } catch(Throwable thrown) {

                    try {
                        throw thrown;
                    } finally {
                        // Closes the reader while keeping the original failure as the thrown
                        // exception.
                        Closeables.closeWithSuppressed(reader, thrown);
                    }
                }

                reader.close();
            }

            // Both a missing stream and a stream where no line parsed end here with null, not an
            // empty OSLog.
            if(records.isEmpty()) {
                oa0.continue_("No records found");
                return null;
            }

            BytesValue.Builder builder = BytesValue.newBuilder();
            OSLog.Builder osLog = OSLog.newBuilder();
            osLog.addAllRecords((Iterable) records);
            OSLog osLogIstance = osLog.build();
            BytesValue bv = builder.setValue(osLogIstance.toByteString()).build();
            return bv;
        } else {
            // Only NamedKey is accepted. Other keys go to MultiHandler.fail.
            MultiHandler.fail("Check failed.");
            return null;
        }
    }
}
