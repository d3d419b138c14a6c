package com.yandex.varioqub.appmetricaadapter.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.yandex.varioqub.analyticadapter.AdapterIdentifiersCallback;

import io.appmetrica.analytics.StartupParamsCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class AppMetricaAdapterTest
{
    private final List<String> got = new ArrayList<>();

    private final AdapterIdentifiersCallback callback = new AdapterIdentifiersCallback()
    {
        @Override
        public void onSuccess(String identifier)
        {
            got.add("ok:" + identifier);
        }

        @Override
        public void onError(String reason)
        {
            got.add("error:" + reason);
        }
    };

    @Test
    public void startupCallbacksForwardTheirOwnIdentifierOrAnEmptyOne()
    {
        new a_2(callback).onReceive(new StartupParamsCallback.Result("device-1", "uuid-1"));
        new b_2(callback).onReceive(new StartupParamsCallback.Result("device-1", "uuid-1"));
        new a_2(callback).onReceive(null);
        new b_2(callback).onReceive(new StartupParamsCallback.Result("device-2", null));
        new a_2(callback).onRequestError(new StartupParamsCallback.Reason("NETWORK"), null);
        assertEquals(List.of("ok:device-1", "ok:uuid-1", "ok:", "ok:", "error:NETWORK"), got);
    }

    @Test
    public void messageRoundTripsAndAppendsRepeatedValues() throws Exception
    {
        k_2 message = new k_2();
        message.throws_ = "exp";
        message.default_ = new long[] {1L, 300L};
        byte[] bytes = MessageNano.toByteArray(message);

        k_2 target = new k_2();
        target.default_ = new long[] {7L};
        target.mergeFrom(CodedInputByteBufferNano.newInstance(bytes));
        assertEquals("exp", target.throws_);
        assertArrayEquals(new long[] {7L, 1L, 300L}, target.default_);
    }

    @Test
    public void packedValuesAreReadAndEmptyFieldsAreNotWritten() throws Exception
    {
        // field 2 packed: tag 18, length 3, varints 5 and 300
        byte[] packed = {18, 3, 5, (byte) 0xAC, 0x02};
        k_2 target = new k_2();
        target.mergeFrom(CodedInputByteBufferNano.newInstance(packed));
        assertArrayEquals(new long[] {5L, 300L}, target.default_);
        assertEquals("", target.throws_);

        assertEquals(0, MessageNano.toByteArray(new k_2()).length);
    }
}
