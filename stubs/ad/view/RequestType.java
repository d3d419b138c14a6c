/* Stand-in for the ad SDK's JS bridge method handler (named so in the tree); called members only. */
package ad.view;

import java.util.HashMap;

/** Handles the methods of one bridge scheme: names them, checks their parameters, says which it supports. */
public interface RequestType {
    String toMethodName(String uri);

    boolean validateParams(String method, HashMap params);

    boolean isSupported(String method);
}
