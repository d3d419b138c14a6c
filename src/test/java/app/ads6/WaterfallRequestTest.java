package app.ads6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import io.bidmachine.protobuf.Waterfall;
import io.bidmachine.util.taskmanager.coroutine.com3_2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import app.config.RequestState;
import app.config.ResponseCallback;

import org.junit.After;
import org.junit.Test;

public class WaterfallRequestTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Serves the given status and body, and hands over the Content-Type and body it was sent. */
    private String serve(final int status, final byte[] reply, final BlockingQueue<Object> received) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestHeaders().getFirst("Content-Type"));
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int b; (b = in.read()) != -1; ) {
                body.write(b);
            }
            received.add(body.toByteArray());
            exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/waterfall";
    }

    private static BlockingQueue<Object> outcomes(WaterfallRequest request) {
        final BlockingQueue<Object> outcome = new ArrayBlockingQueue<>(2);
        request.setCallback(new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                outcome.add(result == null ? "success" : result);
            }

            @Override
            public void onError(Object error) {
                outcome.add("error");
            }
        });
        return outcome;
    }

    @Test
    public void postsTheResultsAsProtobufAndHandsOnTheReply() throws Exception {
        Waterfall.Result result = Waterfall.Result.newBuilder().setWaterfallId("w-1").build();
        BlockingQueue<Object> received = new ArrayBlockingQueue<>(2);
        String url = serve(200, new byte[0], received);
        WaterfallRequest request = new WaterfallRequest(url, result, 5000);
        BlockingQueue<Object> outcome = outcomes(request);

        request.request(new com3_2());

        assertEquals("application/x-protobuf", received.poll(5, TimeUnit.SECONDS));
        byte[] sent = (byte[]) received.poll(5, TimeUnit.SECONDS);
        assertEquals("w-1", Waterfall.parseFrom(sent).getRequest().getWaterfallId());
        // An empty reply is a waterfall without a response.
        assertEquals("success", outcome.poll(5, TimeUnit.SECONDS));
        assertEquals(RequestState.Success, request.state);
    }

    @Test
    public void aServerErrorReachesTheCallbackAsAnError() throws Exception {
        BlockingQueue<Object> received = new ArrayBlockingQueue<>(2);
        String url = serve(500, "down".getBytes("UTF-8"), received);
        WaterfallRequest request = new WaterfallRequest(url, Waterfall.Result.newBuilder().build(), 5000);
        BlockingQueue<Object> outcome = outcomes(request);

        request.request(new com3_2());

        assertEquals("error", outcome.poll(5, TimeUnit.SECONDS));
        assertEquals(RequestState.Fail, request.state);
        assertTrue(received.size() > 0);
    }
}
