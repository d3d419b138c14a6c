package app.ads2;

/**
 * Runs blocks on the main thread, now or after a delay (MainThreadRunner); also the type of
 * listener, callback and clock parameters.
 */
public interface ServiceProvider2 {

    void runOnMainThread(kotlin.jvm.functions.Function0 block);

    void runDelayed(long delayMillis, kotlin.jvm.functions.Function0 block);
}
