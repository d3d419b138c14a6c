/*
 * Holds one shared default map entry for string-keyed FlagValue maps, typed as a STRING key with a
 * MESSAGE value defaulting to FlagValue's default instance.
 */
package mitenex;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import org.chromium.net.httpflags.FlagValue;

public abstract class MiteNexDefaults {
  public static final MapEntryLite<String, FlagValue> defaultFlagEntry =
          MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, FlagValue.getDefaultInstance());
}
