package io.bidmachine;

import events.ErrorEventSource;

/**
 * The log line of one step of an ad response's life, built only when the logger asks for it;
 * kind names the step.
 */
public final class AdResponseTask implements ErrorEventSource {
    public final AdResponse response;
    public final int kind;

    public AdResponseTask(AdResponse response, int kind) {
        this.response = response;
        this.kind = kind;
    }

    @Override
    public Object get() {
        String step;
        switch (kind) {
            case 2: step = "expire requests"; break;
            case 3: step = "remove request"; break;
            case 4: step = "expire"; break;
            case 6: step = "destroy"; break;
            case 7: step = "impression"; break;
            case 8: step = "process destroy"; break;
            case 9: step = "load success"; break;
            case 10: step = "expired"; break;
            case 11: step = "clicked"; break;
            case 12: step = "show"; break;
            case 13: step = "fill ad"; break;
            case 14: step = "finished"; break;
            case 15: step = "broken creative"; break;
            default: step = "event " + kind; break;
        }
        return step + " - " + response;
    }
}
