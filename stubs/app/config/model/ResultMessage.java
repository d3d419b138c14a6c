/* Stand-in for a bundled ad SDK's copy of a Media3 player message (named so in the tree); called members only. */
package app.config.model;

import app.media.ResultWrapper;

/** A message that carries one result, which a handler may replace. */
public class ResultMessage implements Message2 {
    public ResultWrapper result;
}
