/* Stand-in for Media3's caption reader (SeiReader) as the sample callback reads it: its track outputs. */
package hu.selronia.tibowa.db;

import app.media.seek.TrackOutput;

public final class OutputHolder {
    public final TrackOutput[] outputs;

    public OutputHolder(TrackOutput[] outputs) {
        this.outputs = outputs;
    }
}
