/*
 * Passes one of two fixed phase lists, chosen by type, to the base pipeline constructor in order;
 * finally_ answers with the enabled flag.
 */
package http;

import io.ktor.util.pipeline.com5_2;

import phases.AdContext;

/**
 * A pipeline describing the flow of request execution.
 */
public final class HttpRequestPipeline extends com5_2 {

    public final boolean enabled;
    public final int type;

    /**
     * [HttpRequestPipeline] phases: Before -> State -> Transform -> Render -> Send.
     */
    public static final AdContext beforePhase = new AdContext("Before", 3);
    public static final AdContext statePhase = new AdContext("State", 3);
    public static final AdContext transformPhase = new AdContext("Transform", 3);
    public static final AdContext renderPhase = new AdContext("Render", 3);
    public static final AdContext sendPhase = new AdContext("Send", 3);

    /**
     * Phases used when the type is 1: Before -> State -> Monitoring -> Engine -> Receive.
     */
    public static final AdContext initBeforePhase = new AdContext("Before", 3);
    public static final AdContext initStatePhase = new AdContext("State", 3);
    public static final AdContext monitoringPhase = new AdContext("Monitoring", 3);
    public static final AdContext enginePhase = new AdContext("Engine", 3);
    public static final AdContext receivePhase = new AdContext("Receive", 3);

    public HttpRequestPipeline(int type) {
        // Each argument tests type == 1 on its own; for example type 0 or type 2 both yield
        // Before, State, Transform, Render, Send.
        super(
                type == 1 ? initBeforePhase : beforePhase,
                type == 1 ? initStatePhase : statePhase,
                type == 1 ? monitoringPhase : transformPhase,
                type == 1 ? enginePhase : renderPhase,
                type == 1 ? receivePhase : sendPhase);
        this.type = type;
        this.enabled = true;
    }

    @Override
    public final boolean finally_() {
        // Both branches return the same field, which the constructor sets to true and nothing
        // reassigns, so the result is true for every type.
        switch (this.type) {
            case 0:
                return this.enabled;
            default:
                return this.enabled;
        }
    }
}
