package com.moloco.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.moloco.sdk.config.EventBuffer;
import com.moloco.sdk.internal.services.init.InitError;
import com.moloco.sdk.internal.services.init.InitErrorSwitchMap;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.AppHolder;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.CacheEntry;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaErrorKind;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.EventTypeMapping;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.ContainerType;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.junit.Test;

/** The ad SDK's rules that stand without its core: media failure kinds, creative switch, init errors, event tags. */
public class RendererRulesTest {

    @Test
    public void mediaFailuresMapToTheirMostSpecificKind() {
        // subclasses of IOException are told apart before the IOException catch-all
        assertSame(MediaErrorKind.hostUnknown, AppHolder.toErrorKind(new UnknownHostException("h")));
        assertSame(MediaErrorKind.socketError, AppHolder.toErrorKind(new ConnectException("refused")));
        assertSame(MediaErrorKind.sslHandshake, AppHolder.toErrorKind(new SSLHandshakeException("bad cert")));
        assertSame(MediaErrorKind.io, AppHolder.toErrorKind(new FileNotFoundException("gone")));
        assertSame(MediaErrorKind.security, AppHolder.toErrorKind(new SecurityException()));
        assertSame(MediaErrorKind.protocol, AppHolder.toErrorKind(new CacheEntry("truncated")));
        assertSame(MediaErrorKind.numberFormat, AppHolder.toErrorKind(new NumberFormatException()));
        assertSame(MediaErrorKind.unknown, AppHolder.toErrorKind(new IllegalStateException()));
        assertSame(MediaErrorKind.unknown, AppHolder.toErrorKind(null));
    }

    @Test
    public void creativeSwitchSendsMraidAndVideoToTheirCasesAndStaticToDefault() {
        int[] map = EventTypeMapping.$SwitchMap$com$moloco$sdk$xenoss$sdkdevkit$android$adrenderer$internal$templates$renderer$events$handlers$CreativeType;
        assertEquals(1, map[ContainerType.MRAID.ordinal()]);
        assertEquals(2, map[ContainerType.VIDEO.ordinal()]);
        assertEquals(0, map[ContainerType.STATIC.ordinal()]);
    }

    @Test
    public void initErrorsFollowSwitchOrderNotDeclarationOrder() {
        int[] map = InitErrorSwitchMap.$SwitchMap$com$moloco$sdk$internal$services$init$InitError;
        assertEquals(1, map[InitError.Unknown.ordinal()]);
        assertEquals(2, map[InitError.RequestTimeout.ordinal()]);
        assertEquals(6, map[InitError.PersistentHttpUnavailableError.ordinal()]);
    }

    @Test
    public void eventTagsStopAtTenAndRefuseOverlongText() {
        EventBuffer buffer = new EventBuffer("load");
        String fifty = "n".repeat(50);
        buffer.add(fifty, "v");
        buffer.add("name", "v".repeat(51));
        buffer.add("n".repeat(51), "v");
        assertEquals(1, buffer.entries.size());
        for (int i = 0; i < 12; i++) {
            buffer.add("tag" + i, "value");
        }
        assertEquals(10, buffer.entries.size());
    }
}
