/*
 * A list that starts out holding one Utils added by its constructor.
 */
package vast;

import java.util.ArrayList;

import util.Utils;

public class TrackerList extends ArrayList {
  public TrackerList() {
    add(new Utils());
  }
}
