/* Stand-in for a bundled protobuf internal (machine-made name); called members only. */
package com.ralrero.protobuf;

import java.util.List;

/** A message's repeated text field, read as a list of its entries. */
public interface s6_2 extends List<String> {
}
