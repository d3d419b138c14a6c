/*
 * Supplies one shared ResponseProcessor that forwards every process call, unchanged, to a delegate
 * taken from ResponseProcessorHolder's lazy value.
 */
package com.appodeal.ads.networking.processors;

import com.appodeal.ads.network.NetworkResponse;
import com.appodeal.ads.networking.NetworkRequest2;

public final class DefaultResponseProcessor implements ResponseProcessor {

    public static final DefaultResponseProcessor instance = new DefaultResponseProcessor();

    /**
     * Read when the static instance is built, so loading this class forces the holder's lazy
     * value; a value that is not a ResponseProcessor fails this cast.
     */
    public final ResponseProcessor delegate = (ResponseProcessor) ResponseProcessorHolder.processorLazy.getValue();

    @Override
    public final void process(NetworkRequest2 request, NetworkResponse.JsonResult response) {
        delegate.process(request, response);
    }
}
