package app.config;

import static org.junit.Assert.assertEquals;

import events.ErrorEventSource;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import rf.Logger;

public class HttpFacadeTest {

    /** Records what the facade forwards; lazy messages are kept unbuilt. */
    private static final class Recorder implements Logger {
        final List<Object> calls = new ArrayList<>();

        @Override public void debugLazy(Object tag, ErrorEventSource message) { calls.add(tag); calls.add(message); }
        @Override public void debugLazy(ErrorEventSource message) { calls.add(message); }
        @Override public void errorLazy(ErrorEventSource message) { calls.add("error"); calls.add(message); }
        @Override public void d(String message) { calls.add(message); }
        @Override public void d(Object tag, String message) { calls.add(tag); calls.add(message); }
        @Override public void warn(String message) { calls.add("warn:" + message); }
        @Override public void warnThrowable(Throwable error) { calls.add(error); }
    }

    private final Logger original = HttpFacade.delegate;

    @After
    public void restore() {
        HttpFacade.delegate = original;
    }

    @Test
    public void callsGoToTheDelegateHeldAtCallTime() {
        Recorder first = new Recorder();
        Recorder second = new Recorder();
        HttpFacade.delegate = first;
        HttpFacade.logDebug("one");
        HttpFacade.delegate = second;
        HttpFacade.logError("two");

        assertEquals(List.of("one"), first.calls);
        assertEquals(List.of("warn:two"), second.calls);
    }

    @Test
    public void lazyMessagesArePassedUnbuilt() {
        Recorder recorder = new Recorder();
        HttpFacade.delegate = recorder;
        int[] built = {0};
        ErrorEventSource message = () -> {
            built[0]++;
            return "built";
        };

        HttpFacade.dispatch("tag", message);
        HttpFacade.unsubscribe(message);

        assertEquals(List.of("tag", message, "error", message), recorder.calls);
        assertEquals(0, built[0]);
    }

    @Test
    public void theDefaultLoggerIsTheNetworkCallbacks() {
        assertEquals(HttpFacade.networkCallbacks, original);
    }
}
