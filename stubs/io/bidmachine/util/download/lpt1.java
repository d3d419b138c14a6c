/* Stand-in for a BidMachine SDK download internal (machine-made name): a download that describes itself for the log. */
package io.bidmachine.util.download;

import kotlin.jvm.functions.Function0;

public interface lpt1 extends Function0 {
}
