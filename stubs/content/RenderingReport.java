/* Stand-in for a bundled BidMachine internal (renamed name); called members only. */
package content;

import java.util.List;

/** What adaptive rendering reported: the algorithms used, the result, phase, component and duration. */
public final class RenderingReport {
    public final List<Object> algorithms;
    public final String result;
    public final String phase;
    public final String component;
    public final Long duration;

    public RenderingReport(List<Object> algorithms, String result, String phase, String component, Long duration) {
        this.algorithms = algorithms;
        this.result = result;
        this.phase = phase;
        this.component = component;
        this.duration = duration;
    }
}
