/* Stand-in for the bundled VAST library's wrapper resolver (machine-made name, filed under a Compose package); called members only. */
package androidx.compose.runtime.snapshots;

import app.vast.ResultCode;

import model.Analytics;

import processor.ProcessorOptions;
import processor.VastProcessor;

import shared.AppContext2;

import java.util.Stack;

/**
 * Resolves a VAST document for a request: super_ holds the documents met so far, default_ the wrapper depth,
 * extends_ the request, finally_ the processor, throws_ the deepest wrapper chain allowed. The app has no media
 * player the library picks files for, so no document gives an ad: a valid one ends with the media error.
 */
public final class lpt2 {
    public Stack super_;
    public int default_;
    public Object extends_;
    public VastProcessor finally_;
    public int throws_;

    public AppContext2 throws_(Object parent, Analytics document, ProcessorOptions options) {
        AppContext2 result = new AppContext2(4);
        if (super_ != null) {
            super_.push(document);
        }
        result.errorCode = default_ > throws_ ? ResultCode.wrapperError : ResultCode.mediaError;
        return result;
    }
}
