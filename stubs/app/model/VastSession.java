/* Stand-in for a bundled ad SDK internal (the name the code gives it); called members only. */
package app.model;

import io.bidmachine.iab.vast.activity.lpt5;

/** A VAST ad's session: the skip check it runs while the video plays (none once stopped). */
public class VastSession {
    public lpt5 skipCheck;
}
